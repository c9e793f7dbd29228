package com.privatra.ui.media;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * The 剪辑 tab of VideoEditActivity: takes the path or address of a video and hands it to the
 * 播放 tab (a sticky EventMessage ACTION_PLAY_VIDEO, which also makes the activity switch tabs).
 */
public class VideoEditFragment extends Fragment {
    public static final int ACTION_PLAY_VIDEO = 844;

    private EditText pathEdit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_edit, container, false);
        pathEdit = view.findViewById(R.id.video_edit_path);
        view.findViewById(R.id.video_edit_play).setOnClickListener(v -> {
            String path = pathEdit.getText().toString().trim();
            if (TextUtils.isEmpty(path)) {
                ToastUtils.showShort(R.string.video_edit_path_empty);
                return;
            }
            EventBus.getDefault().postSticky(new EventMessage(ACTION_PLAY_VIDEO, path));
        });
        return view;
    }
}
