package com.privatra.network.download;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privatra.autotools.core.util.OkHttpUtils;
import com.privatra.utils.DialogUtils;
import com.privatra.utils.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载文件到本地。
 */
public class DownloadManager {

    private static DownloadManager sInstance;

    public static synchronized DownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        return sInstance;
    }

    /**
     * 从下载地址得出文件名（地址最后一段，已解码）。
     */
    public static String parseFileNameLocally(String url) {
        String name = UriUtils.getFileNameFromFileUrl(url);
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (Exception e) {
            return name;
        }
    }

    /**
     * 下载 url 到 path，依次发出下载进度（0~100），完成后结束。在 IO 线程下载。
     */
    public Observable<Integer> download(String url, String path) {
        return Observable.<Integer>create(emitter -> downloadTo(url, new File(path), emitter))
                .subscribeOn(Schedulers.io());
    }

    /**
     * 显示一个进度对话框下载 url 到 path，完成后发出下载好的文件。
     */
    public Observable<File> downloadWithProgress(Context context, String url, String path) {
        final File file = new File(path);
        // 对话框要在主线程建立和显示
        return Observable.defer(() -> {
            final MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .title("下载中")
                    .content(parseFileNameLocally(url))
                    .progress(false, 100)
                    .cancelable(false)
                    .build();
            DialogUtils.showDialog(dialog);
            return download(url, path)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(dialog::setProgress)
                    .doFinally(dialog::dismiss)
                    .ignoreElements()
                    .andThen(Observable.just(file));
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private void downloadTo(String url, File file, ObservableEmitter<Integer> emitter) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (Response response = OkHttpUtils.getInstance().getData(url)) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("下载失败：" + response.code());
            }
            long total = body.contentLength();
            long read = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    read += n;
                    if (total > 0) {
                        int progress = (int) (read * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            emitter.onNext(progress);
                        }
                    }
                }
            }
        }
        emitter.onNext(100);
        emitter.onComplete();
    }
}
