/*
 * Shows chat messages as a vertical RecyclerView inside a pull-to-refresh layout, backed by the
 * shared `datas` list. Each added message is first inserted into the database on an io thread,
 * then appended to `datas` on the main thread, where the adapter is notified and the list scrolls
 * to the new row. The adapter picks a system or user row layout from each message's `user` field.
 * A long press offers deleting that message or clearing the whole list. The edit button on system
 * rows hands the message to `Scripts.INSTANCE.editVoiceCommand`.
 */
package com.privatra.autotools.core.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.aip.asrwakeup3.core.recog.RecogResult;
import com.blankj.utilcode.util.TimeUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.ChatContent;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.voicecontrol.recog.RecogEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatList extends SmartRefreshLayout {
  /**
   * The adapter reads this field on every call rather than holding its own copy, so whatever list
   * is stored here is what gets displayed.
   */
  public List<ChatContent> datas;
  RecyclerView recyclerView;

  public ChatList(Context context) {
    this(context, null);
  }

  public ChatList(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    if (attrs != null) {
      getContext().obtainStyledAttributes(R.styleable.ChatList).recycle();
    }
    datas = new ArrayList<>();
    // The RecyclerView is created in code and added as this layout's child; it is not taken from
    // XML.
    recyclerView = new RecyclerView(getContext());
    addView(recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(new ChatAdapter());
  }


  public List<ChatContent> getDatas() {
    return datas;
  }

  public void setDatas(List<ChatContent> datas) {
    this.datas = datas;
  }

  public void addUserChatData(String msg) {
    addChatData(ChatContent.getUserWord(msg));
  }

  /**
   * The list is changed only in the main-thread consumer, after the database insert has run,
   * because RecyclerView data and notifications must be handled on the UI thread.
   */
  public void addChatData(ChatContent data) {
    Observable.create(new ObservableOnSubscribe<ChatContent>() {
      @Override
      public void subscribe(@NonNull ObservableEmitter<ChatContent> e) throws Exception {
        AppDatabase.getInstance().chatContentDao().insert(data);
        e.onNext(data);
        e.onComplete();
      }
    }).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ChatContent>() {
      @Override
      public void accept(@NonNull ChatContent chatContent) throws Exception {
        datas.add(chatContent);
        // The new item is always at the end: a list of 3 becomes 4, so position 3 is reported as
        // inserted and scrolled to.
        recyclerView.getAdapter().notifyItemInserted(datas.size() - 1);
        recyclerView.scrollToPosition(datas.size() - 1);
      }
    });
  }

  public void addVoiceRecognData(RecogEvent recognEvent) {
    addChatData(ChatContent.fromRecognEvent(recognEvent));
  }

  public void addVoiceRecognData(RecogResult recognResult) {
    addChatData(ChatContent.fromRecognResult(recognResult));
  }

  private class SystemChatViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public ImageView edit;
    public TextView time;
    public TextView content;

    public SystemChatViewHolder(@NonNull View itemView) {
      super(itemView);
      this.icon = itemView.findViewById(R.id.icon);
      edit = itemView.findViewById(R.id.edit);
      time = itemView.findViewById(R.id.time);
      content = itemView.findViewById(R.id.content);
    }
  }

  private class UserChatViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView time;
    public TextView content;

    public UserChatViewHolder(@NonNull View itemView) {
      super(itemView);
      this.icon = itemView.findViewById(R.id.icon);
      time = itemView.findViewById(R.id.time);
      content = itemView.findViewById(R.id.content);
    }
  }

  public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
      // Only the exact string "system" gives type 0 (system layout); any other sender, such as a
      // user, gives type 1.
      if (!datas.get(position).user.equals("system")) {
        return 1;
      } else {
        return 0;
      }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      if (viewType == 0) {
        return new SystemChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_chat_system, parent, false));
      } else if (viewType == 1) {
        return new UserChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_chat_user, parent, false));
      }
      // Any view type other than 0 or 1 falls back to the system layout.
      return new SystemChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_chat_system, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      // The position is looked up again when the menu item is chosen, not taken from `position`,
      // because earlier removals can make the bound index stale.
      holder.itemView.setOnLongClickListener((View.OnLongClickListener) view -> {
        String[] strings = {
          "删除本条消息",
          "清空所有消息"
        };
        new XPopup.Builder(getContext()).asBottomList(null
          , strings, new OnSelectListener() {
          @Override
          public void onSelect(int index, String text) {
            // Index 0 is the first menu entry (delete this message); any other index is the second
            // entry (clear all).
            if (index == 0) {
              // remove the message that was long-clicked
              int adapterPosition = holder.getAdapterPosition();
              // NO_POSITION means the holder is no longer tied to an item, for example after its
              // row was removed, so nothing is deleted.
              if (adapterPosition != RecyclerView.NO_POSITION) {
                datas.remove(adapterPosition);
                notifyItemRemoved(adapterPosition);
              }
            } else {
              // Clearing everything invalidates every row, so a full data-set change is reported
              // instead of per-item removals.
              datas.clear();
              notifyDataSetChanged();
            }
          }
        });
        return true;
      });
      if (holder instanceof UserChatViewHolder) {
        ((UserChatViewHolder) holder).time.setText(TimeUtils.millis2String(datas.get(position).time));
        ((UserChatViewHolder) holder).content.setText(datas.get(position).content);
      } else if (holder instanceof SystemChatViewHolder) {
        ((SystemChatViewHolder) holder).time.setText(TimeUtils.millis2String(datas.get(position).time));
        ((SystemChatViewHolder) holder).content.setText(datas.get(position).content);
        ((SystemChatViewHolder) holder).edit.setOnClickListener((View.OnClickListener) view -> {
          // As with deletion, the current adapter position is resolved when clicked so the edit
          // opens the message the row shows now.
          int adapterPosition = holder.getAdapterPosition();
          if (adapterPosition != RecyclerView.NO_POSITION) {
            Scripts.INSTANCE.editVoiceCommand(datas.get(adapterPosition));
          }
        });
      }
    }

    @Override
    public int getItemCount() {
      if (datas != null) return datas.size();
      return 1;
    }
  }
}
