package com.privatra.autotools.core.widget.help;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.config.bean.config.ArticlesItem;
import com.privatra.event.AppActionRunner;

import java.util.List;

/**
 * Lists the articles that a help section carries itself; a click opens the article.
 */
public class HelpItemAdapter extends RecyclerView.Adapter<TextViewHolder> {
    private final List<ArticlesItem> articlesItems;
    private ColorStateList defaultTextColors;

    public HelpItemAdapter(List<ArticlesItem> articlesItems) {
        this.articlesItems = articlesItems;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setPadding(15, 15, 15, 15);
        if (defaultTextColors == null) {
            defaultTextColors = tv.getTextColors();
        }
        return new TextViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        ArticlesItem item = articlesItems.get(position);
        holder.textView.setText(item.getTitle());
        if (!TextUtils.isEmpty(item.getTextcolor())) {
            holder.textView.setTextColor(Color.parseColor(item.getTextcolor()));
        } else if (defaultTextColors != null) {
            holder.textView.setTextColor(defaultTextColors);
        }
        holder.textView.setOnClickListener(v -> AppActionRunner.seeArticle(holder.textView.getContext(), item));
    }

    @Override
    public int getItemCount() {
        return articlesItems != null ? articlesItems.size() : 0;
    }
}
