package com.privatra.widget.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.privatra.autotools.R;
import com.privatra.utils.GlideUtils;
import com.privatra.widget.chat.base.ChatProvider;

/**
 * The message list of a chat. Adapter position 0 is an empty header, so message i sits at
 * position i + 1. Long-pressing a message, or tapping / long-pressing an icon or name, goes to the
 * OnItemClickListener; showItemPopMenu offers editing and deleting a message.
 */
public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onUserIconLongClick(View view, int position, MessageInfo messageInfo);

        void onUserNameLongClick(View view, int position, MessageInfo messageInfo);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    private ChatProvider chatProvider;
    private OnItemClickListener onItemClickListener;
    private final MessageAdapter adapter = new MessageAdapter();

    public MessageLayout(@NonNull Context context) {
        this(context, null);
    }

    public MessageLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        setAdapter(adapter);
    }

    public void setChatProvider(ChatProvider chatProvider) {
        this.chatProvider = chatProvider;
        chatProvider.setOnDataChangedListener(() -> {
            adapter.notifyDataSetChanged();
            scrollToEnd();
        });
        adapter.notifyDataSetChanged();
    }

    public ChatProvider getChatProvider() {
        return chatProvider;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void scrollToEnd() {
        if (adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Menu of the message at index (0-based in the conversation) anchored at view: edit it in a
     * MessageInfoEditPopup, or delete it.
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        if (chatProvider == null || messageInfo == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add(0, 1, 0, "编辑");
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                new XPopup.Builder(getContext())
                        .asCustom(new MessageInfoEditPopup(getContext(), chatProvider, index, messageInfo, null))
                        .show();
            } else {
                chatProvider.remove(index);
            }
            return true;
        });
        menu.show();
    }

    private class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View header = new View(parent.getContext());
                header.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
                return new ViewHolder(header) {
                };
            }
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof MessageHolder) {
                ((MessageHolder) holder).bind(chatProvider.getDataSource().get(position - 1));
            }
        }

        @Override
        public int getItemCount() {
            return chatProvider == null ? 0 : chatProvider.getDataSource().size() + 1;
        }
    }

    private class MessageHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final ImageView icon;
        final TextView name;
        final TextView content;
        final ImageView picture;

        MessageHolder(View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.ll_chat_row);
            icon = itemView.findViewById(R.id.im_chat_icon);
            name = itemView.findViewById(R.id.tv_chat_name);
            content = itemView.findViewById(R.id.tv_chat_content);
            picture = itemView.findViewById(R.id.im_chat_picture);
        }

        void bind(final MessageInfo info) {
            row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            row.setLayoutDirection(info.isSelf() ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
            name.setText(TextUtils.isEmpty(info.getFromUser()) ? (info.isSelf() ? "我" : "") : info.getFromUser());
            if (!TextUtils.isEmpty(info.getIcon())) {
                GlideUtils.setImage(getContext(), info.getIcon(), icon);
            } else {
                icon.setImageResource(R.drawable.bg_charge_low_ads);
            }
            if (info.getMsgType() == MessageInfo.MSG_TYPE_IMAGE && !TextUtils.isEmpty(info.getDataPath())) {
                content.setVisibility(GONE);
                picture.setVisibility(VISIBLE);
                GlideUtils.setImage(getContext(), info.getDataPath(), picture);
            } else {
                picture.setVisibility(GONE);
                content.setVisibility(VISIBLE);
                content.setText(info.getExtra() == null ? "" : String.valueOf(info.getExtra()));
            }
            content.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, getAdapterPosition(), info);
                }
                return true;
            });
            icon.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, getAdapterPosition(), info);
                }
            });
            icon.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconLongClick(v, getAdapterPosition(), info);
                }
                return true;
            });
            name.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserNameLongClick(v, getAdapterPosition(), info);
                }
                return true;
            });
        }
    }
}
