// Stand-in for XPopup (com.lxj.xpopup), which no Maven registry serves (JitPack only): shows one image
// full-window through the caller's XPopupImageLoader; a tap closes it; the save button copies the
// loader's image file into the public Pictures folder.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageViewerPopupView extends FullScreenPopupView {
    protected ImageView srcView;
    protected Object url;
    protected XPopupImageLoader imageLoader;
    protected boolean isInfinite;
    protected int placeholderColor = -1, placeholderStroke = -1, placeholderRadius = -1;
    protected boolean isShowSaveBtn = true;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView isInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
        return this;
    }

    public ImageViewerPopupView setPlaceholderColor(int color) {
        this.placeholderColor = color;
        return this;
    }

    public ImageViewerPopupView setPlaceholderStrokeColor(int color) {
        this.placeholderStroke = color;
        return this;
    }

    public ImageViewerPopupView setPlaceholderRadius(int radius) {
        this.placeholderRadius = radius;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        this.isShowSaveBtn = show;
        return this;
    }

    @Override
    protected View onCreateContentView() {
        Context c = getContext();
        FrameLayout root = new FrameLayout(c);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(c);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (placeholderColor != -1) image.setBackgroundColor(placeholderColor);
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> dismiss());
        if (imageLoader != null && url != null) imageLoader.loadImage(0, url, image);
        if (isShowSaveBtn) {
            TextView save = new TextView(c);
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            int pad = XPopupUtils.dp2px(c, 12);
            save.setPadding(pad, pad, pad, pad);
            save.setOnClickListener(v -> save());
            root.addView(save, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        return root;
    }

    private void save() {
        final Context c = getContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            File src = imageLoader != null ? imageLoader.getImageFile(c, url) : null;
            if (src != null && src.isFile()) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File dst = new File(dir, System.currentTimeMillis() + "_" + src.getName());
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                    dir.mkdirs();
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                    ok = true;
                } catch (Exception ignored) {
                    ok = false;
                }
            }
            final boolean saved = ok;
            main.post(() -> Toast.makeText(c, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }
}
