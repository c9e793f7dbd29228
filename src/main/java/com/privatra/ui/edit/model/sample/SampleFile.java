/*
 * Presents a bundled sample script or folder that lives in the app's assets, not on disk, through
 * the ScriptFile API. Each constructor stores the AssetManager and then measures the entry once,
 * so length() returns a cached value. list() and openInputStream() both resolve getPath() against
 * the assets. Names ending in ".js" count as files and everything else as a directory. toSource()
 * wraps a file as a JavaScriptSource that reads its script text and reader from the same asset
 * stream.
 */
package com.privatra.ui.edit.model.sample;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.privatra.autotools.core.pio.PFiles;
import com.privatra.autotools.core.pio.UncheckedIOException;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.autotools.core.script.ScriptFile;
import com.privatra.autotools.scriptsource.JavaScriptSource;
import com.privatra.autotools.scriptsource.ScriptSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class SampleFile extends ScriptFile {

    /**
     * Resolves getPath() for listing and opening, and must be assigned before init() runs because
     * init() opens the asset.
     */
    private AssetManager mAssetManager;
    /**
     * Cached once at construction, since assets cannot report their size without being opened.
     */
    private long mLength;

    public SampleFile(@NonNull String pathname, AssetManager assetManager) {
        super(pathname);
        mAssetManager = assetManager;
        init();
    }

    /**
     * Directories get length 0 without touching the assets. For a .js entry the asset is opened
     * once, and the byte count that available() reports on the fresh stream is cached. Any
     * IOException, such as a missing asset, leaves the length at 0 instead of failing
     * construction.
     */
    private void init() {
        if (isDirectory()) {
            mLength = 0;
            return;
        }
        try {
            InputStream inputStream = openInputStream();
            mLength = inputStream.available();
            inputStream.close();
        } catch (IOException ex) {
            mLength = 0;
        }
    }

    public SampleFile(String parent, String child, AssetManager assetManager) {
        super(parent, child);
        mAssetManager = assetManager;
        init();
    }

    public SampleFile(File parent, String child, AssetManager assetManager) {
        super(parent, child);
        mAssetManager = assetManager;
        init();
    }


    @Override
    public boolean isFile() {
        // Classification goes by name alone: "samples/demo.js" is a file, while "samples/ui" or
        // "readme.txt" is a directory.
        return getName().endsWith(".js");
    }

    @Override
    public boolean isDirectory() {
        return !isFile();
    }

    @Override
    public long length() {
        return mLength;
    }

    @Override
    public String[] list() {
        try {
            return mAssetManager.list(getPath());
        } catch (IOException ex) {
            // A failed listing returns null rather than an empty array, so callers must check for
            // null.
            return null;
        }
    }

    @NonNull
    @Override
    public ScriptSource toSource() {
        return new JavaScriptSource(getSimplifiedName()) {

            @NonNull
            @Override
            public String getScriptPath() {
               return SampleFile.this.getPath();
            }

            @Override
            public String getScript() {
                try {
                    // Reads the whole asset into a String on every call. I/O errors are rethrown
                    // unchecked because the overridden method declares no checked exception.
                    return PFiles.read(SampleFile.this.openInputStream());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            @NonNull
            @Override
            public Reader getScriptReader() {
                try {
                    // The returned reader owns the newly opened asset stream, so the caller must
                    // close it.
                    return new InputStreamReader(SampleFile.this.openInputStream());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public HistoryUsage getHistoryUsage() {
                return new HistoryUsage()
                        .setSource(getSource())
                        .setName(getName())
                        .setPath(getScriptPath());
            }

            @Override
            public int getInitModuleType() {
                return 0;
            }

            @Override
            public int getSource() {
                return 0;
            }

            @Override
            public String getInitModulePath() {
                // Fixed init module path used for every sample script.
                return "engine/init.js";
            }
        };
    }

    public InputStream openInputStream() throws IOException {
        return mAssetManager.open(getPath());
    }

}
