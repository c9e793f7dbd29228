/*
 * Shows notifications in a pull-to-refresh list that loads its first page when it becomes visible
 * and has no data. The type value picks the source: 1 goes to loadbmobmessage, and any other value
 * goes to loadwebdate. loadwebdate fetches from the configured URL on an io thread and appends the
 * results on the main thread. The list is one shared instance held by both the view and its
 * adapter, so the view mutates it and then notifies the adapter. Refresh clears it and loads page
 * 1, and detaching cancels any request still in flight.
 */
package com.privatra.widget.message;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.config.AndroidJsApiService;
import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.notification.Notification;
import com.privatra.event.EventMessage;
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout;
import com.privatra.utils.IntentUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotificationListView extends ThemeColorSmartRefreshLayout implements OnRefreshLoadMoreListener {

    RecyclerView recyclerView;

    MessageAdapter adapter;
    /**
     * This is the same instance MessageAdapter holds, so a change here shows only after a notify
     * call.
     */
    List<Notification> list;
    /**
     * Starts at 1 and changes only when a web response arrives.
     */
    int currentpage = 1;

    /**
     * Set when a response body is null; loadwebdate makes no request while it is true.
     */
    boolean nomore = false;
    /**
     * Stays true until the first non-null response; onWindowVisibilityChanged loads only while it
     * is true.
     */
    boolean nodata = true;

    /**
     * The default 2 selects the web source; the XML attribute can replace it.
     */
    private int type = 2;

    private String messagelisturl = null;

    /**
     * Holds the latest subscription so that onDetachedFromWindow can cancel it.
     */
    private Disposable disposable;

    public NotificationListView(Context context) {
        super(context);
        initattrs(null);
        initview();
    }

    public NotificationListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initattrs(attributeSet);
        initview();
    }

    /**
     * Reads index 0 of the messageview styleable, falling back to 2. recycle hands the TypedArray
     * back once it has been read.
     */
    private void initattrs(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.messageview);
            type = typedArray.getInt(0, 2);
            typedArray.recycle();
        }
    }

    private void initview() {
        list = new ArrayList<>();
        recyclerView = new RecyclerView(getContext());
        // A fixed id lets the RecyclerView's saved state match up when the view is restored.
        recyclerView.setId(R.id.rv_message);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams);
        addView(recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MessageAdapter(list);
        recyclerView.setAdapter(adapter);
        this.setOnRefreshLoadMoreListener(this);

        // This value is fetched again at the start of every loadwebdate call.
        messagelisturl = AppConfigManager.INSTANCE.getMessageListUrl();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // An empty view that becomes visible requests currentpage, which is 1 at first. After a
        // page arrives, nodata is false and later visibility changes do not fetch again.
        if (visibility == View.VISIBLE && nodata) {
            loadData(currentpage);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling means onNext never runs. If the list is still empty, nodata goes back to true
        // so the next visible state reloads. For example, a refresh clears the list and the view
        // is detached before the response arrives.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            if (list.isEmpty()) {
                nodata = true;
            }
        }
        super.onDetachedFromWindow();
    }

    private void loadData(int page) {
        if (type == 1) {
            loadbmobmessage(page);
        } else {
            loadwebdate(page);
        }
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The page is not sent with the request; it is stored in currentpage only when a non-null list
     * arrives. With a null URL nothing happens and no message is shown.
     */
    public void loadwebdate(int page) {
        if (!nomore) {
            messagelisturl = AppConfigManager.INSTANCE.getMessageListUrl();
            if (messagelisturl == null) {
                return;
            }
            AndroidJsApiService.getInstance().getMessages(messagelisturl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Notification>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(List<Notification> notifications) {
                    // A null body means the end of the data. An empty non-null list still counts
                    // as a success and sets nodata to false.
                    if (notifications != null) {
                        currentpage = page;
                        // Results are appended rather than replacing the list, so reloading from
                        // scratch relies on onRefresh clearing the list first.
                        list.addAll(notifications);
                        adapter.notifyDataSetChanged();
                        nodata = false;
                    } else {
                        nomore = true;
                        ToastUtils.getDefaultMaker();
                        ToastUtils.showLong("已经没有更多通知了");
                    }
                }

                // A failure leaves every field as it was, so nodata stays true and the next
                // visible state tries again.
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Makes no request; its only effect is a long toast when nomore is set, and any exception from
     * showing it is ignored.
     */
    private void loadbmobmessage(int page) {
        try {
            if (nomore) {
                ToastUtils.getDefaultMaker();
                ToastUtils.showLong("已经没有更多通知了");
            }
        } catch (Exception e) {
        }
    }

    public void top() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Goes to loadbmobmessage whatever the type is. The footer animation ends after 1000 ms.
        loadbmobmessage(currentpage + 1);
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The adapter is notified right after clearing, and again when the new page calls
        // notifyDataSetChanged.
        list.clear();
        adapter.notifyDataSetChanged();
        loadData(1);
        // The refresh indicator closes after one second whether or not the response has arrived.
        refreshLayout.finishRefresh(1000);
    }

    /**
     * An inner class, so it shares the outer list by reference.
     */
    public class MessageAdapter extends RecyclerView.Adapter<NotificationHolder> {

        private Context context;

        public List<Notification> messageList;

        public MessageAdapter(List<Notification> list) {
            this.messageList = list;
        }

        @NonNull
        @Override
        public NotificationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The parent's context is kept here for seemessage's popup. Clicks come only from rows
            // that already exist, so the context is set before it is used.
            context = viewGroup.getContext();
            View itemView = LayoutInflater.from(context).inflate(R.layout.holder_notification, viewGroup, false);
            return new NotificationHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {
            Notification message = this.messageList.get(position);
            this.bindMessage(holder, message);
        }

        /**
         * Listeners are set again on every bind so a recycled row opens its current message. An
         * exception leaves the row only partly filled.
         */
        public void bindMessage(NotificationHolder holder, Notification message) {
            try {
                holder.title.setText(message.getTitle());
                holder.summary.setText(message.getSummary());
                // Time is optional. When it is null, the day view is cleared.
                if (message.getTime() != null) {
                    // Parses the time string and shows it relative to now.
                    holder.day.setText(TimeUtils.getFriendlyTimeSpanByNow(message.getTime()));
                } else {
                    holder.day.setText("");
                }
                holder.title.setOnClickListener(view -> seemessage(message));
                holder.summary.setOnClickListener(view -> seemessage(message));
            } catch (Exception e) {
            }
        }

        private void seemessage(Notification message) {
            // Any URL starting with "http", https included, opens in a browser. A null or other
            // value takes the popup branch.
            if (message.getContenturl() != null && message.getContenturl().startsWith("http")) {
                IntentUtils.browse(message.getContenturl());
            } else {
                // The URL text is shown as the popup's message, and confirming does nothing more.
                new XPopup.Builder(context).asConfirm(message.getTitle(), message.getContenturl(), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }
                }).show();
                // Posted sticky so a subscriber that registers later still gets the most recent
                // viewed message.
                EventBus.getDefault().postSticky(new EventMessage(EventMessage.ACTION_MESSAGE_SEE, message));
            }
        }


        @Override
        public int getItemCount() {
            // Guards against a null list, though the constructor path always passes one.
            return messageList != null ? messageList.size() : 0;
        }
    }

    /**
     * The data argument becomes the time, num becomes the importance, and img is wrapped in a
     * one-element fixed-size list.
     */
    public static Notification createMessage(String title, String summary, String data, String url, String img, Integer level, Integer num, String script) {
        Notification message = new Notification();
        message.setTitle(title);
        message.setSummary(summary);
        message.setTime(data);
        message.setContenturl(url);
        message.setImg(Arrays.asList(img));
        message.setLevel(level);
        message.setImportance(num);
        message.setScript(script);
        return message;
    }

}
