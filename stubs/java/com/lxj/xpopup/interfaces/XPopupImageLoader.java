// Stand-in for XPopup (com.lxj.xpopup), which no Maven registry serves (JitPack only): the image loader
// the image viewer popup uses to show an image and to get its file for saving.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
