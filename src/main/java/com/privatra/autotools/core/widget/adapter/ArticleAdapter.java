/*
 * RecyclerView adapter that inflates holder_article rows. The row count is the size of
 * articlesItems, or zero while that list is null; onBindViewHolder leaves each row exactly as
 * inflated.
 */
package com.privatra.autotools.core.widget.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.config.bean.config.ArticlesItem;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleViewHolder> {

    private List<ArticlesItem> articlesItems;//内容
    private  String title;

    public ArticleAdapter() {


    }

    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_article, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return articlesItems == null ? 0 : articlesItems.size();
    }


}
