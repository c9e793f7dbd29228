/*
 * Binds each AppInviteConfig of a list shared with InviteCodeConfigActivity to a row. Each row
 * shows icon, name, package, rewards and description, plus one editable field for the item's
 * invite codes. Codes are shown joined by '-'. On every edit the text is split back on '-' into
 * new InviteurlsItem objects written into the same item, so the list holds the latest text.
 * saveconfig then serializes the whole list into the AppConfig and inserts or updates it through
 * Bmob. Each holder keeps the watcher it last attached so a later bind can detach it first.
 */
package com.privatra.autotools.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.privatra.autotools.R;
import com.privatra.bmob.UserManager;
import com.privatra.bmob.data.config.AppConfig;
import com.privatra.config.bean.inviteconfig.AppInviteConfig;
import com.privatra.config.bean.inviteconfig.InviteurlsItem;
import com.privatra.utils.GlideUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InviteCodeConfigAdapter extends RecyclerView.Adapter<InviteCodeConfigAdapter.InviteCodeConfigViewHolder> {
    /**
     * This is the activity's own list, not a copy, so its reloads and sorting show here once the
     * adapter is notified.
     */
    public List<AppInviteConfig> mInviteactions;
    public Context mContext;

    public InviteCodeConfigAdapter(Context context,List<AppInviteConfig> data) {
        mContext = context;
        this.mInviteactions = data;
    }

    @Override
    public InviteCodeConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InviteCodeConfigViewHolder(LayoutInflater.from(mContext).inflate(R.layout.holder_invitecodeconfig, parent, false));
    }

    @Override
    public void onBindViewHolder(InviteCodeConfigViewHolder holder, int position) {
       try{
           final AppInviteConfig inviteaction = mInviteactions.get(position);
           // The watcher of the item this holder showed before would take the texts set below.
           if (holder.watcher != null) {
               holder.etinvitecodes.removeTextChangedListener(holder.watcher);
           }
           holder.tvappname.setText(inviteaction.getName());
           holder.tvpkg.setText(inviteaction.getPkg());
           // Several codes are joined with '-'; for example, codes A, B and C show as A-B-C, which
           // matches the split in afterTextChanged.
           if (inviteaction.getInviteurls().size()>1){
               String sumcode="";
               for (InviteurlsItem urlduixiang:inviteaction.getInviteurls()){
                   if (TextUtils.isEmpty(sumcode)){
                       sumcode=urlduixiang.getCode();
                   }else {
                       sumcode+="-"+urlduixiang.getCode();
                   }
               }
               holder.etinvitecodes.setText(sumcode);
           }else if (inviteaction.getInviteurls().size()==1){
               holder.etinvitecodes.setText(inviteaction.getInviteurls().get(0).getCode());
           }
           holder.tvfirst.setText("前期收益:"+inviteaction.getFirstreward());
           holder.tvsum.setText("完整收益:"+inviteaction.getSumreward());
           holder.tvdesc.setText(inviteaction.getDesc()+"");
           // When an item has step text, it replaces the default input hint.
           if (!TextUtils.isEmpty(inviteaction.getStep())){
               holder.etinvitecodes.setHint(inviteaction.getStep());
           }else {
               holder.etinvitecodes.setHint(R.string.hint_input_invite);
           }

           // The watcher is attached only after the text above is set, so filling the field for
           // this item does not fire this item's watcher.
           holder.etinvitecodes.addTextChangedListener(holder.watcher = new TextWatcher() {
               @Override
               public void beforeTextChanged(CharSequence s, int start, int count, int after) {

               }

               @Override
               public void onTextChanged(CharSequence s, int start, int before, int count) {

               }

               @Override
               public void afterTextChanged(Editable s) {
                   String code=s.toString();
                   List<InviteurlsItem> urls=new ArrayList<>();
                   // Empty pieces are dropped. For example, A--B- splits into A, empty and B
                   // (split removes trailing empties), which yields codes A and B.
                   if (code.contains("-")){
                       String[] listcode=code.split("-");
                       for (int i=0;i<listcode.length;i++){
                           if (!TextUtils.isEmpty(listcode[i])){
                               urls.add(new InviteurlsItem().setCode(listcode[i]));
                           }
                       }
                   }else {
                       // Without a '-' the whole text becomes one code, even when the text is
                       // empty.
                       urls.add(new InviteurlsItem().setCode(code));
                   }
                    // Replaces the item's codes inside the shared list, so saveconfig sees the
                    // edits without reading any views.
                    inviteaction.setInviteurls(urls);

               }
           });
           if (inviteaction.getIcon()!=null){
               GlideUtils.setImage(mContext, inviteaction.getIcon(), holder.imicon);
           }

       }catch (Exception e){

       }




    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the count follows its clears and fills.
        return mInviteactions.size();
    }

    /**
     * Serializes every item into the invitecodes field and stores it: a config without an
     * objectId is saved as a new row, any other updates its row. With a null config, a new one is
     * made for the logged-in user's channel.
     */
    public void saveconfig(AppConfig config) {
        if (config==null){
            config=new AppConfig();
            config.setChannel(UserManager.getUser().getObjectId());
        }
        if (config.getObjectId()==null){
            // Only a successful insert shows a toast; a failed insert shows no message.
            config.setInvitecodes(JSON.toJSONString(mInviteactions)).save(new SaveListener<String>() {
                @Override
                public void done(String objectId, BmobException e) {
                    if (e==null){
                        ToastUtils.make().setBgColor(Color.GREEN).show("邀请配置更新成功");
                    }
                }
            });
            return;
        }
        // The update runs on a new thread and reports back on the main thread. A null
        // BmobException in onNext means the update succeeded.
        config.setInvitecodes(JSON.toJSONString(mInviteactions)).updateObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BmobException>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BmobException e) {
                if (e==null){
                    ToastUtils.make().setBgColor(Color.GREEN).show("邀请配置更新成功");

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Holds the row's views, looked up once for each inflated row.
     */
    public class InviteCodeConfigViewHolder extends RecyclerView.ViewHolder {
        public ImageView imicon;
        public TextView tvappname, tvdesc, tvpkg, tvfirst, tvsum;
        public TextInputEditText etinvitecodes;
        /**
         * Keeps the watcher last attached to etinvitecodes so onBindViewHolder can remove it
         * before binding another item.
         */
        TextWatcher watcher;

        public InviteCodeConfigViewHolder(View itemView) {
            super(itemView);
            imicon = itemView.findViewById(R.id.im_icon);
            tvappname = itemView.findViewById(R.id.tv_appname);
            tvdesc = itemView.findViewById(R.id.tv_desc);
            tvpkg = itemView.findViewById(R.id.tv_pkg);
            tvfirst = itemView.findViewById(R.id.tv_first);
            tvsum = itemView.findViewById(R.id.tv_sum);
            etinvitecodes = itemView.findViewById(R.id.et_invitecode);

        }
    }
}
