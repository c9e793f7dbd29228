package com.privatra.advice.toutiao;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

/**
 * The app's own "not interested" dialog of a Toutiao ad: one row per reason of the DislikeInfo and
 * a "why this ad" row. Choosing a row closes the dialog and reports it.
 */
public class DislikeDialog extends Dialog {
    private final DislikeInfo dislikeInfo;
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(32, 32, 32, 32);
        if (dislikeInfo != null && dislikeInfo.getFilterWords() != null) {
            for (final FilterWord word : dislikeInfo.getFilterWords()) {
                list.addView(row(word.getName(), v -> {
                    dismiss();
                    if (onDislikeItemClick != null) onDislikeItemClick.onItemClick(word);
                }));
            }
        }
        if (dislikeInfo != null && dislikeInfo.getPersonalizationPrompt() != null) {
            final PersonalizationPrompt prompt = dislikeInfo.getPersonalizationPrompt();
            list.addView(row(prompt.getName(), v -> {
                dismiss();
                if (onPersonalizationPromptClick != null) onPersonalizationPromptClick.onClick(prompt);
            }));
        }
        setContentView(list);
    }

    private TextView row(String text, View.OnClickListener listener) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setPadding(0, 24, 0, 24);
        row.setOnClickListener(listener);
        return row;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
