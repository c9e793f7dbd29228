package com.privatra.callback;

import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * 单个结果的回调；也可以直接用作图片选择的结果回调，选中的每一项都交给 call。
 */
public abstract class CallBack<T> implements OnResultCallbackListener<T> {

    public abstract void call(T t);

    @Override
    public void onResult(List<T> result) {
        if (result == null) {
            return;
        }
        for (T t : result) {
            call(t);
        }
    }

    @Override
    public void onCancel() {
    }
}
