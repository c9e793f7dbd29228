/*
 * Shows a list of File objects using two row layouts. getItemViewType returns 0 for a directory
 * and 1 for anything else. onCreateViewHolder turns 0 into a FileDirViewHolder and 1 into a
 * FileItemViewHolder, and binding hands each holder its file and position.
 */
package com.privatra.autotools.core.widget.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.holder.FileDirViewHolder;
import com.privatra.autotools.core.widget.holder.FileItemViewHolder;
import com.privatra.autotools.core.widget.holder.FileViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileManagerAdapter extends RecyclerView.Adapter<FileViewHolder> {
    private List<File> data=new ArrayList<>();

    public List<File> getData() {
        return data;
    }

    /**
     * Replaces the list reference and redraws every row. The list must not be null, because
     * getItemCount and getItemViewType read it directly.
     */
    public void setData(List<File> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // isDirectory asks the file system at each call, so a path that no longer exists is false
        // and gets the plain-file row.
        if(data.get(position).isDirectory()){
            return 0;
        }else {
            return 1;
        }
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType==0){
            return  new FileDirViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_file_dir, parent, false));
        }else {
            return  new FileItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_file, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        holder.bind(data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
