/*
 * Adapts a list of PropertiesItem entries to RecyclerView rows: each row is inflated from
 * holder_action into an ActionViewHolder, and binding passes the item at the row's position to the
 * holder. The list is kept by reference, so changes the owner makes to it show up once the
 * RecyclerView is notified.
 */
package com.privatra.ui.actionedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.ui.edit.model.indices.PropertiesItem;

import java.util.List;

public class ActionsAdapter extends RecyclerView.Adapter<ActionViewHolder> {
    private Context mContext;
    private List<PropertiesItem> mActionList;

    public ActionsAdapter(Context context, List<PropertiesItem> actionList) {
        this.mContext = context;
        this.mActionList = actionList;
    }

    @NonNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        return new ActionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.holder_action, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
        holder.bindData(mActionList.get(position));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null from construction onward, or this call throws.
        return mActionList.size();
    }
}
