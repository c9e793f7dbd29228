/*
 * Abstract RecyclerView.ViewHolder base for the file-row holders: it gives each one a public File
 * field and a single abstract bind(File, int) that an adapter calls once per row.
 */
package com.privatra.autotools.core.widget.holder;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

@SuppressLint("NonConstantResourceId")
public abstract class FileViewHolder extends RecyclerView.ViewHolder {

    public File file;

    public FileViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Subclasses decide how a row shows its File; callers pass the File for the row and the
     * adapter position it is being bound at.
     */
    public abstract void bind(File file, int iPosition);



}
