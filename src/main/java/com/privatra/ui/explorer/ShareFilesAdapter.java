package com.privatra.ui.explorer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.privatra.autotools.R;
import com.privatra.constant.Constants;

import java.io.File;
import java.util.List;

/**
 * The files in the share folder (Constants.sharepath), one row each with its name and size.
 */
public class ShareFilesAdapter extends RecyclerView.Adapter<ShareFilesAdapter.ShareFileViewHolder> {

    private final List<File> mFiles;

    public ShareFilesAdapter() {
        mFiles = FileUtils.listFilesInDir(Constants.sharepath);
    }

    @NonNull
    @Override
    public ShareFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareFileViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_share_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShareFileViewHolder holder, int position) {
        File file = mFiles.get(position);
        holder.name.setText(file.getName());
        holder.size.setText(FileUtils.getSize(file));
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    static class ShareFileViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView size;

        ShareFileViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            size = itemView.findViewById(R.id.tv_size);
        }
    }
}
