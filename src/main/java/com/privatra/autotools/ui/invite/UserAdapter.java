/*
 * Supplies a RecyclerView with up to 50 users whose "parent" field equals the signed-in user's
 * objectId. loadUserData runs a Bmob query on an IO thread and observes it on the main thread,
 * where the shared users list is replaced before the view is told to redraw. The binding methods
 * read that same list, which starts empty, so no rows show until a query completes.
 */
package com.privatra.autotools.ui.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;

import com.blankj.utilcode.util.LogUtils;
import com.privatra.CommonApp;
import com.privatra.autotools.R;
import com.privatra.bmob.data.usermake.User;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<InviterUserHolder> {

    private Context mContext;
    /**
     * Shared between the query callbacks and the binding methods, and changed only on the main
     * thread because results are observed there.
     */
    public List<User> users=new ArrayList<>();

    public UserAdapter(Context context) {
        mContext = context;
    }

    public void loadUserData() {
        // When the Bmob flag is off, no query runs, the list keeps its current rows and only a
        // debug log is written.
        if (CommonApp.mBmobInit) {
            BmobQuery<User> bmobQuery1 = new BmobQuery<>();
            bmobQuery1.addWhereEqualTo("parent", User.getCurrentUser(User.class).getObjectId());
            bmobQuery1.setLimit(50);
            bmobQuery1.include("username,level,createdAt");
            bmobQuery1.findObjectsObservable(User.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<User>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<User> list) {
                            // Clearing before adding makes each load replace the rows rather than
                            // append them, so repeated refreshes do not duplicate users.
                            users.clear();
                            users.addAll(list);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed query keeps the previous rows and requests no redraw.
                            LogUtils.e("useradapter", "load invited users failed", e);

                        }

                        @Override
                        public void onComplete() {
                            notifyDataSetChanged();
                        }
                    });
        } else {
            LogUtils.d("useradapter","bmob not init ");
        }

    }

    @NonNull
    @Override
    public InviterUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InviterUserHolder(LayoutInflater.from(mContext).inflate(R.layout.holder_invite_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InviterUserHolder holder, int position) {
        User user = users.get(position);
        holder.tvname.setText(user.getUsername());
        // Puts a prefix before the level number, so a level of 3 shows as "Lv:3".
        holder.tvlevel.setText("Lv:"+user.level);
        holder.tvtime.setText(user.getCreatedAt());

    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
