/*
 * Binds the locally saved tool-source tags, read through Pref.getLocalSelfTags, to
 * ScriptTagViewHolder rows. Each row shows a name, an optional icon, an optional author and a
 * description. A row's edit button opens a TagEditView dialog for that item. Its add button,
 * relabelled as delete, removes the item and saves the whole list back through Pref. The adapter
 * subscribes to EventBus in its constructor, appends each TagItem event to the end of the list,
 * and unsubscribes when detached from its RecyclerView.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.TagItem;
import com.privatra.constant.Pref;
import com.privatra.ui.scripts.ScriptTagViewHolder;
import com.privatra.utils.GlideUtils;
import com.privatra.widget.TagEditView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalTagsAdapter extends RecyclerView.Adapter<ScriptTagViewHolder> {
    Context mContext;

    List<TagItem> tagItemList;

    public LocalTagsAdapter(Context context) {
        mContext = context;
        EventBus.getDefault().register( this );

        // Reading the list here gives the adapter rows before any loadData call.
        tagItemList = Pref.getLocalSelfTags();
    }

    @NonNull
    @Override
    public ScriptTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScriptTagViewHolder( LayoutInflater.from( mContext ).inflate( R.layout.holder_scripttag, parent, false ) );
    }

    @Override
    public void onBindViewHolder(@NonNull ScriptTagViewHolder holder, int position) {
        TagItem scriptTag = tagItemList.get( position );
        holder.tvname.setText( scriptTag.getName() );
        // A null icon hides the image, and the other branch shows it again for recycled rows.
        if (scriptTag.getIcon() == null) {
            holder.imicon.setVisibility( View.GONE );
        } else {
            // recycled holders may still have the icon hidden
            holder.imicon.setVisibility( View.VISIBLE );
            GlideUtils.setImage( mContext, scriptTag.getIcon(), holder.imicon );
        }

        // Visibility is set in both branches so a recycled row never keeps another item's author
        // view state.
        if (scriptTag.getAuthor() != null) {
            holder.tvauthor.setVisibility( View.VISIBLE );
            holder.tvauthor.setText( scriptTag.getAuthor() );
        } else {
            holder.tvauthor.setVisibility( View.GONE );
        }

        holder.tvdesc.setText( scriptTag.getDesc() );

        holder.tvedit.setOnClickListener( v -> {
            edit( scriptTag );
        } );
        // The holder's add button is reused as the delete button for saved tags.
        holder.tvadd.setText( "删除" );
        holder.tvadd.setOnClickListener( v -> {
            // Removes by the position bound to this row, persists the shortened list, then redraws
            // every row.
            tagItemList.remove( position );
            saveConfig();
            notifyDataSetChanged();
        } );


    }

    private void edit(TagItem scriptTag) {
        new MaterialDialog.Builder( mContext ).customView( new TagEditView( mContext, scriptTag ), true ).title( "工具源编辑" ).show();
    }

    public void loadData() {
        // Replaces the list reference with a fresh read, then notifies on the UI thread, so
        // loadData can be called from any thread.
        tagItemList = Pref.getLocalSelfTags();

        ThreadUtils.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        } );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalTagChange(TagItem tagItem) {
        // The new item goes at the end, so only the last index is announced. With 3 rows, index 3
        // is inserted. The list is not saved here.
        tagItemList.add( tagItem );
        notifyItemInserted( tagItemList.size() - 1 );
    }

    private void saveConfig() {
        Pref.saveLocalTags( tagItemList );
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return tagItemList != null ? tagItemList.size() : 0;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView( recyclerView );
        // Pairs with the register in the constructor, ending event delivery once the adapter
        // leaves its list.
        EventBus.getDefault().unregister( this );
    }
}
