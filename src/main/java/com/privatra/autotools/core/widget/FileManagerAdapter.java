/*
 * Lists files in a RecyclerView, using a directory layout for folders and a file layout for
 * everything else. Each File is bound to its holder together with its position.
 */
package com.privatra.autotools.core.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileManagerAdapter extends RecyclerView.Adapter<FileViewHolder> {
    private List<File> data = new ArrayList<>();

    public List<File> getData() {
        return data;
    }

    public void setData(List<File> data) {
        // Keeps a reference to the caller's list instead of copying it, then redraws everything.
        // Later changes the caller makes to that list send no notification.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 marks a directory and 1 marks any other file. onCreateViewHolder picks the
        // layout from this number.
        return data.get(position).isDirectory() ? 0 : 1;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new FileDirViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_file_dir, parent, false));
        }
        return new FileItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        holder.bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

}
