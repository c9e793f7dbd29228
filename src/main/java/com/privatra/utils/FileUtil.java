package com.privatra.utils;

import com.privatra.im.IMUIKit;

import java.io.File;

/**
 * IM 的文件目录。
 */
public class FileUtil {

    /**
     * 建立 IM 的缓存目录（在 GeneralConfig 给出的位置）。
     */
    public static void initPath() {
        File dir = new File(IMUIKit.getConfigs().getGeneralConfig().getAppCacheDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
