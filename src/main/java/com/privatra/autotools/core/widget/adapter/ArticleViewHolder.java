package com.privatra.autotools.core.widget.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One article row inflated from holder_article (ArticleAdapter binds nothing into it yet).
 */
public class ArticleViewHolder extends RecyclerView.ViewHolder {

    public ArticleViewHolder(View itemView) {
        super(itemView);
    }
}
