/*
 * Feeds a RecyclerView with the users the current account has invited. loadUserData asks
 * UserManager for the list, parses the JSON reply, stores the total and the user list, then
 * refreshes the view on the UI thread. The binding methods read that list and show a name and a
 * relative invite time for each row.
 */
package com.privatra.ui.invite;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.privatra.autotools.R;
import com.privatra.callback.StringCallback;
import com.privatra.config.UserManager;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.InviterUserHolder> {
    private Context mContext;
    /**
     * Stays null until a reply carrying an invitedUser array arrives; getItemCount treats null as
     * an empty list.
     */
    public List<InviteUser> users;
    private int total=0;
    public UserAdapter(Context context){
        mContext=context;
    }


    public void loadUserData(){
        UserManager.getInstance().getCurrentInvitedUser(new StringCallback() {
            @Override
            public void onData(String data) {
                JSONObject responseObj = JSON.parseObject(data);
                // Fields are read only when handlercode accepts the reply code; otherwise the
                // previous total and list are kept and no refresh happens.
                if (UserManager.getInstance().handlercode(responseObj.getIntValue("code"))) {
                    total=responseObj.getIntValue("total");
                    // A reply without the array keeps the earlier list but still updates total and
                    // refreshes the view.
                    if(responseObj.getJSONArray("invitedUser")!=null){
                        users=responseObj.getJSONArray("invitedUser").toJavaList(InviteUser.class);
                    }

                    // The notification is posted to the UI thread because RecyclerView adapter
                    // changes must happen there, and the callback is not assumed to run on it.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }

            }

        });
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @NonNull
    @Override
    public InviterUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InviterUserHolder(LayoutInflater.from(mContext).inflate(R.layout.holder_invite_user,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull InviterUserHolder holder, int position) {
        InviteUser user=users.get(position);
        // Falls back to username when nickname is null or empty.
        if(!TextUtils.isEmpty(user.nickname)){
            holder.tvname.setText(user.nickname);
        }else{
            holder.tvname.setText(user.username);
        }

        holder.tvtime.setText(TimeUtils.getFriendlyTimeSpanByNow(user.invite_time));
    }

    @Override
    public int getItemCount() {
        return users==null?0:users.size();
    }

    public class InviterUserHolder extends RecyclerView.ViewHolder{
         public TextView tvname;
         public TextView tvtime;

        public InviterUserHolder(View itemView) {
            super(itemView);
            tvname=itemView.findViewById(R.id.tv_name);
            tvtime=itemView.findViewById(R.id.tv_time);
        }
    }
}
