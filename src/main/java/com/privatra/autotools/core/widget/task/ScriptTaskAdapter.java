/*
 * Shows the script tasks held by AppDatabase as a RecyclerView list, reading each row by index on
 * bind and the row count from the same store. Each row lets the user run its task on an IO thread
 * with a long press, switch it open or closed through TaskManager, edit it, or delete it. The
 * adapter subscribes to EventBus for ScriptTaskDataChange events on the main thread and redraws
 * one row or the whole list. It registers in the constructor, unregisters when the list's window
 * detaches or the adapter leaves the RecyclerView, and registers again when the window reattaches.
 */
package com.privatra.autotools.core.widget.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.ScriptTaskDataChange;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.task.TaskManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:任务管理adapter
 */
public class ScriptTaskAdapter extends RecyclerView.Adapter<ScriptTaskViewHolder> {
    /**
     * Makes loadData ask the database for a refresh only once for each adapter instance.
     */
    boolean loaddata = false;
    Context mContext;
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // The check is needed because EventBus throws when a subscriber that is already
            // registered registers again. The full refresh afterwards picks up any changes posted
            // while the adapter was unregistered.
            if (!EventBus.getDefault().isRegistered(ScriptTaskAdapter.this)) {
                EventBus.getDefault().register(ScriptTaskAdapter.this);
                notifyDataSetChanged();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Events posted while the list is off screen are not delivered; the full refresh on
            // reattach makes up for them.
            EventBus.getDefault().unregister(ScriptTaskAdapter.this);
        }
    };

    public ScriptTaskAdapter(Context context) {
        mContext = context;
        EventBus.getDefault().register(this);
    }

    /**
     * 加载脚本任务
     */
    public void loadData() {
        // A second or later call returns without touching the database.
        if (loaddata) {
            return;
        }
        AppDatabase.getInstance().refreshScriptTaskData();
        loaddata = true;
    }


    @NonNull
    @Override
    public ScriptTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_scripttask, parent, false);
        return new ScriptTaskViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ScriptTaskViewHolder holder, int position) {
        // The task is looked up by adapter position on every bind, so positions and getItemCount
        // must both come from the same database list.
        ScriptTask scriptTask = AppDatabase.getInstance().getScriptTaskByIndex(position);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ToastUtils.showShort("运行任务:"+scriptTask.getName()+scriptTask.getUuid());
                runTaskOnIoThread(scriptTask);
                return true;
            }
        });
        holder.tvtitle.setText(scriptTask.getName());
        //清除复用holder上的旧监听，避免setChecked改动上一个任务
        holder.swopen.setOnCheckedChangeListener(null);
        holder.swopen.setChecked(scriptTask.isOpen());
        holder.swopen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes the bound task object in place before passing it to TaskManager, so the
                // row's data already matches the switch.
                scriptTask.setOpen(isChecked);
                TaskManager.getInstance().updateScriptTask(scriptTask);
            }
        });
        holder.tvset.setOnClickListener(v -> {
            Scripts.editScriptTask(mContext, scriptTask);
        });
        holder.imdelete.setOnClickListener(v -> deleteTask(scriptTask));

        // The next-run label shows only for timed tasks, formatted as month-day hour:minute;
        // otherwise the view is removed from layout with GONE.
        if (scriptTask.isTimeopen()) {
            holder.tvnexttime.setVisibility(View.VISIBLE);
            holder.tvnexttime.setText("下次运行：" + TimeUtils.millis2String(scriptTask.getNextTime(), TimeUtils.getSafeDateFormat("MM-dd HH:mm")));
        } else {
            holder.tvnexttime.setVisibility(View.GONE);
        }
    }

    /**
     * 在IO线程执行任务
     */
    private void runTaskOnIoThread(ScriptTask scriptTask){
        // Runs the script on the IO thread pool so the UI thread is not blocked while it executes.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                Scripts.runDaoScriptByUUId(scriptTask.getUuid(), null, null);
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });

    }

    /**
     * 删除任务
     */
    private void deleteTask(ScriptTask scriptTask) {
        TaskManager.getInstance().removeTask(scriptTask);
    }


    @Override
    public int getItemCount() {
        // Reads the count live from the database each time, with no copy kept in the adapter.
        return AppDatabase.getInstance().getScriptTaskSize();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChange(ScriptTaskDataChange dataChange) {
        // A position of -1 means the whole list changed; a position such as 3 redraws only row 3.
        if (dataChange.getChangePosition() != -1) {
            //指定位置刷新
            notifyItemChanged(dataChange.getChangePosition());
        } else {
            //整体刷新
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Ties EventBus registration to the RecyclerView's window through attachListener.
        recyclerView.addOnAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(attachListener);
        // Unregisters here as well, since the window listener is removed above and would no longer
        // do it.
        EventBus.getDefault().unregister(this);
    }
}
