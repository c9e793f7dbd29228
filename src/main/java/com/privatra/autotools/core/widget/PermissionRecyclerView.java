package com.privatra.autotools.core.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.core.permission.PermissionManage;
import com.privatra.config.bean.config.AppPermission;
import com.privatra.widget.permission.PermissionContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the permissions a script asks for, one switch row each showing whether it is granted;
 * turning a row on asks for that permission.
 */
public class PermissionRecyclerView extends RecyclerView {

    private final List<AppPermission> permissions = new ArrayList<>();

    public PermissionRecyclerView(Context context, List<AppPermission> permissions) {
        super(context);
        if (permissions != null) this.permissions.addAll(permissions);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                PermissionContentView view = new PermissionContentView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                final AppPermission permission = PermissionRecyclerView.this.permissions.get(position);
                PermissionContentView view = (PermissionContentView) holder.itemView;
                view.setTitle(permission.getName());
                view.setSummary(permission.getDesc());
                view.setCheckedChanged(null);
                view.setChecked(PermissionManage.isAllow(getContext(), permission.getName()));
                view.setCheckedChanged((buttonView, isChecked) -> {
                    if (isChecked && !PermissionManage.isAllow(getContext(), permission.getName())) {
                        PermissionManage.allowPermission(getContext(), permission.getName());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return PermissionRecyclerView.this.permissions.size();
            }
        });
    }
}
