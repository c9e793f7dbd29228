package com.privatra.autotools.core.widget.appmanager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privatra.autotools.R;
import com.privatra.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog builder listing the installed apps by name; picking one (or ticking several) hands
 * the chosen apps to the callback set.
 */
public class AppChooserDialogBuilder extends MaterialDialog.Builder {

    public interface AppSingleChoiceCallback {
        void onSelected(AppUtils.AppInfo appInfo);
    }

    public interface AppMultiChoiceCallback {
        void onSelected(List<AppUtils.AppInfo> infos);
    }

    private final List<AppUtils.AppInfo> mApps;

    public AppChooserDialogBuilder(@NonNull Context context) {
        super(context);
        mApps = AppUtils.getAppsInfo(AppUtils.TYPE_ALL);
        List<String> names = new ArrayList<>();
        for (AppUtils.AppInfo app : mApps) {
            names.add(app.getName() + "  " + app.getPackageName());
        }
        title(R.string.text_select_app);
        items(names);
    }

    public AppChooserDialogBuilder setAppSingleChoiceCallback(final AppSingleChoiceCallback callback) {
        itemsCallback((dialog, itemView, position, text) -> callback.onSelected(mApps.get(position)));
        return this;
    }

    public AppChooserDialogBuilder setAppMultiChoiceCallback(final AppMultiChoiceCallback callback) {
        itemsCallbackMultiChoice(null, (dialog, which, text) -> {
            List<AppUtils.AppInfo> selected = new ArrayList<>();
            for (Integer i : which) selected.add(mApps.get(i));
            callback.onSelected(selected);
            return true;
        });
        positiveText(R.string.confirm);
        return this;
    }
}
