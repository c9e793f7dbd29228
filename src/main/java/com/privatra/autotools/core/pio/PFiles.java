package com.privatra.autotools.core.pio;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers for scripts and the script folders. Reads and writes use UTF-8; read failures
 * surface as UncheckedIOException.
 */
public class PFiles {

    public static String read(File file) {
        try {
            return read(new FileInputStream(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String read(String path) {
        return read(new File(path));
    }

    /** reads the whole stream as UTF-8 text and closes it */
    public static String read(InputStream in) {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    public static byte[] readBytes(String path) {
        try {
            return readBytes(new FileInputStream(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static byte[] readBytes(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static String readAsset(AssetManager assets, String path) {
        try {
            return read(assets.open(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static boolean write(String path, String text) {
        createIfNotExists(path);
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** creates the file and its parent folders if the file is not there yet */
    public static boolean createIfNotExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static String join(String base, String... paths) {
        File file = new File(base);
        for (String path : paths) {
            file = new File(file, path);
        }
        return file.getPath();
    }

    /** the file name of the path, with its extension */
    public static String getName(String path) {
        if (path == null) {
            return null;
        }
        return new File(path.replace('\\', '/')).getName();
    }

    public static String getNameWithoutExtension(String fileName) {
        String name = getName(fileName);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** the part after the last dot, or "" */
    public static String getExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        String name = getName(fileName);
        int dot = name.lastIndexOf('.');
        return dot >= 0 && dot < name.length() - 1 ? name.substring(dot + 1) : "";
    }

    /** the full paths of the entries of the folder (empty when it is no folder) */
    public static String[] listDir(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return new String[0];
        }
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getPath();
        }
        return paths;
    }

    /** the path with the external storage folder left off, e.g. /Scripts/a.js */
    public static String getSimplifiedPath(String path) {
        if (path == null) {
            return null;
        }
        String sdcard = Environment.getExternalStorageDirectory().getPath();
        if (path.startsWith(sdcard)) {
            return path.substring(sdcard.length());
        }
        return path;
    }
}
