/*
 * Lists the articles of one help section, named by its title, as centered TextViews that open the
 * article when tapped. loadData requests the articles on an IO thread, stores a non-null result on
 * the main thread and redraws only when the stream completes. Until the first successful load the
 * list has no rows, and a failed request leaves the earlier articles in place.
 */
package com.privatra.autotools.core.widget.help;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.ArticlesItem;
import com.privatra.constant.Pref;
import com.privatra.event.AppActionRunner;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Help2ItemAdapter extends RecyclerView.Adapter<TextViewHolder> {
    /**
     * Null until a load succeeds; getItemCount treats null as an empty list.
     */
    private List<ArticlesItem> articlesItems;
    private String title;
    /**
     * Captured from the first TextView created, so rows without their own color can be set back to
     * the theme's default.
     */
    private ColorStateList defaultTextColors;

    public Help2ItemAdapter(String title) {
        this.title = title;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Padding is in pixels, not dp, so its visual size varies with screen density.
        tv.setPadding(15, 15, 15, 15);
        if (defaultTextColors == null) {
            defaultTextColors = tv.getTextColors();
        }
        return new TextViewHolder(tv);
    }

    /**
     * 加载数据
     */
    public void loadData() {
        /**
         * 已有数据时最多每两分钟刷新一次
         */
        if (Pref.isSuperTime("super_time_"+title,120000L, true) || articlesItems==null){
            // The throttle key includes the title, so each section has its own timer; the null
            // check forces a request for a section that has never loaded, whatever the throttle
            // returns.
            UserManager.getInstance().getHelpArticle(title)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ArticlesItem>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<ArticlesItem> articlesItems) {
                            LogUtils.d("help2", articlesItems);
                            // A null emission is ignored, so the previous list survives.
                            if (articlesItems != null) {
                                Help2ItemAdapter.this.articlesItems = articlesItems;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // The redraw happens here rather than in onNext, so a stream that ends
                            // in an error changes nothing on screen.
                            notifyDataSetChanged();
                        }
                    });
        }

    }

    public void refresh() {
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        ArticlesItem item = articlesItems.get(position);
        holder.textView.setText(item.getTitle());
        // Views are recycled, so a row without its own color is reset to the default; otherwise it
        // could keep a color set for an earlier article.
        if (!TextUtils.isEmpty(item.getTextcolor())) {
            holder.textView.setTextColor(Color.parseColor(item.getTextcolor()));
        } else if (defaultTextColors != null) {
            holder.textView.setTextColor(defaultTextColors);
        }
        // The listener captures this row's item at bind time, and rebinding the view replaces it.
        holder.textView.setOnClickListener(v -> AppActionRunner.seeArticle(holder.textView.getContext(), item));
    }

    @Override
    public int getItemCount() {
        return articlesItems != null ? articlesItems.size() : 0;
    }
}
