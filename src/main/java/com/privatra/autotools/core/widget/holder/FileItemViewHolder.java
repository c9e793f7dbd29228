/*
 * Subclass of FileViewHolder that passes the inflated row view up to RecyclerView.ViewHolder and
 * provides the bind(File, int) override that adapters call per row.
 */
package com.privatra.autotools.core.widget.holder;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.File;

@SuppressLint("NonConstantResourceId")
public class FileItemViewHolder extends FileViewHolder {
    public FileItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    @Override
    public void bind(File file, int iPosition) {

    }
}
