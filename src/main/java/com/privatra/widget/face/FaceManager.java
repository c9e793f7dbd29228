package com.privatra.widget.face;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Emoji faces of the chat input: the file names under assets/emoji, loaded once.
 */
public class FaceManager {
    private static final String FACE_DIR = "emoji";
    private static final List<String> faceFiles = new ArrayList<>();

    public static synchronized void loadFaceFiles() {
        if (!faceFiles.isEmpty()) {
            return;
        }
        try {
            String[] names = Utils.getApp().getAssets().list(FACE_DIR);
            if (names != null) {
                for (String name : names) {
                    faceFiles.add(FACE_DIR + "/" + name);
                }
            }
        } catch (IOException ignored) {
        }
    }
}
