package com.privatra.autotools.scriptsource;

import com.privatra.autotools.core.pio.PFiles;
import com.privatra.autotools.core.room.entity.HistoryUsage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;

/**
 * A script kept in a local file; the text is read anew at each run.
 */
public class JavaScriptFileSource extends JavaScriptSource {

    private final File mFile;

    public JavaScriptFileSource(File file) {
        super(PFiles.getNameWithoutExtension(file.getName()));
        mFile = file;
    }

    public JavaScriptFileSource(String path) {
        this(new File(path));
    }

    public JavaScriptFileSource(String name, File file) {
        super(name);
        mFile = file;
    }

    public File getFile() {
        return mFile;
    }

    @Override
    public String getScript() {
        return PFiles.read(mFile);
    }

    @Override
    public Reader getScriptReader() {
        try {
            return new FileReader(mFile);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String getScriptPath() {
        return mFile.getPath();
    }

    @Override
    public int getSource() {
        return 0;
    }

    @Override
    public HistoryUsage getHistoryUsage() {
        return new HistoryUsage().setName(mName).setSource(getSource())
                .setPath(mFile.getPath()).setTime(System.currentTimeMillis());
    }
}
