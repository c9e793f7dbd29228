/*
 * Binds one script row with an icon, name, description and a checkbox whose state is kept in a
 * caller-owned set of checked positions. bind loads the icon only when there is one and fills the
 * texts. It sets the checkbox from the set and installs a listener that updates the set and
 * reports the position to the SelectListener.
 */
package com.privatra.autotools.core.widget.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.callback.SelectListener;
import com.privatra.config.bean.config.Script;
import com.privatra.utils.GlideUtils;

import java.util.Set;

public class ScriptSelectViewHolder extends RecyclerView.ViewHolder{
    private ImageView icon;
    private TextView name;
    private TextView desc;
    private CheckBox checkBox;

    public ScriptSelectViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.icon);
        name = itemView.findViewById(R.id.name);
        desc = itemView.findViewById(R.id.desc);
        checkBox=itemView.findViewById(R.id.cb_select);
    }
    public void bind(final Script script , final int position , final Set<Integer> checked, final SelectListener selectListener)
    {
        // With no icon the ImageView is hidden rather than left showing an image from an earlier
        // bind of this holder.
        if (script.getIcon() != null) {
            icon.setVisibility(View.VISIBLE);
            GlideUtils.setImage(icon.getContext(), script.getIcon(), icon);
        } else {
            icon.setVisibility(View.GONE);
        }

        name.setText(script.getName());
        desc.setText(script.getDesc());

        // The box shows this position's state, set with no listener so that rebinding reports no
        // toggle. checked holds the checked positions of the list.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked.contains(position));
        // Runs only on user toggles, since the state above was set before the listener was
        // attached.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checked.add(position);
                } else {
                    // Set has only remove(Object), so the int is boxed and the position itself is
                    // removed, not an element at that index.
                    checked.remove(position);
                }
                // The listener is optional; a null one means only the set is updated.
                if(selectListener!=null){
                    selectListener.onSelect(position);
                }
            }
        });

    }
}
