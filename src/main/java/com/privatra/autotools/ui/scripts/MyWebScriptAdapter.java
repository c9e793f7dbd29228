/*
 * Feeds a recycler view with scripts whose author is the logged-in user, fetched from the Bmob
 * cloud in pages of 50. loadData runs the query on an IO thread. On the main thread it then
 * appends each result batch and advances the page counter, and refreshes the whole list once the
 * query completes. Every row shows as author the current user's name, read once when the adapter
 * is built.
 */
package com.privatra.autotools.ui.scripts;

import android.content.Context;
import android.widget.Toast;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;

import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.holder.SampleScriptViewHolder;
import com.privatra.bmob.data.usermake.BmobScript;
import com.privatra.bmob.data.usermake.User;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyWebScriptAdapter extends RecyclerView.Adapter<SampleScriptViewHolder> {

    Context mContext;
    List<BmobScript> scriptList;
    /**
     * Zero-based index of the next page to fetch; it grows by one after each batch, so repeated
     * loadData calls move forward through the results.
     */
    int page;

    public MyWebScriptAdapter(Context context){
        this.mContext = context;
        scriptList = new ArrayList<>();
        page = 0;
        // Read once here; onBindViewHolder uses it for every row.
        user = User.getCurrentUser(User.class);
    }

    User user;

    public void loadData(){
        BmobQuery<BmobScript> query = new BmobQuery<>();
        // Matches only records whose author pointer is the currently logged-in user.
        query.addWhereEqualTo("author",new BmobPointer(User.getCurrentUser(User.class)));
        query.setLimit(50);
        // The skip comes from the page: page 0 skips nothing, while page 2 skips 100 and returns
        // records 101 to 150.
        query.setSkip(50*page);
        query.findObjectsObservable(BmobScript.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BmobScript>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<BmobScript> bmobScripts) {
                        scriptList.addAll(bmobScripts);
                        // The page grows even when a batch comes back short or empty.
                        page++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the list and page stay as they were, so a later loadData
                        // asks for the same page again.
                        Toast.makeText(mContext, "Failed to load scripts: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // Rows refresh only here, after the batch has been added, so nothing
                        // appears until the query completes.
                        notifyDataSetChanged();
                    }
                });
    }

    @NonNull
    @Override
    public SampleScriptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SampleScriptViewHolder(LayoutInflater.from(mContext).inflate(R.layout.holder_script_sample,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SampleScriptViewHolder holder, int position) {
        BmobScript script = scriptList.get(position);
        holder.tv_name.setText(script.name);
        holder.tv_desc.setText(script.desc);
        // level is nullable, so String.valueOf takes the Object overload and an unset level shows
        // as the text null.
        holder.tv_level.setText(String.valueOf(script.level));
        holder.tv_author.setText(user.getUsername());
    }

    @Override
    public int getItemCount() {
        return scriptList.size();
    }
}
