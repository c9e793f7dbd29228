package com.privatra.autotools.core.shortcut;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import com.privatra.autotools.R;
import com.privatra.config.bean.config.ShortcutsItem;
import com.privatra.ui.scheme.SchemeFilterActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Installs the config's shortcuts as the app's launcher shortcuts. Each opens SchemeFilterActivity
 * with the item's script as its "url", which AppActionRunner runs (a script, a route or an appapi: command).
 */
@TargetApi(Build.VERSION_CODES.N_MR1)
public class ShortcutManager {

    public static void initSettingShortCut(Context context, List<ShortcutsItem> shortcuts) {
        android.content.pm.ShortcutManager manager = context.getSystemService(android.content.pm.ShortcutManager.class);
        if (manager == null || shortcuts == null) {
            return;
        }
        List<ShortcutInfo> infos = new ArrayList<>();
        for (ShortcutsItem item : shortcuts) {
            Intent intent = new Intent(context, SchemeFilterActivity.class)
                    .setAction(Intent.ACTION_VIEW)
                    .putExtra("url", item.getScript());
            String id = TextUtils.isEmpty(item.getId()) ? item.getName() : item.getId();
            ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, id)
                    .setShortLabel(item.getName())
                    .setIcon(Icon.createWithResource(context, iconOf(context, item.getIcon())))
                    .setIntent(intent);
            if (!TextUtils.isEmpty(item.getDesc())) {
                builder.setLongLabel(item.getDesc());
            }
            infos.add(builder.build());
        }
        // at most as many as the launcher shows
        int max = manager.getMaxShortcutCountPerActivity();
        manager.setDynamicShortcuts(infos.size() > max ? infos.subList(0, max) : infos);
    }

    /** A drawable name such as "@drawable/ic_x"; unknown names get the app's shortcut icon. */
    private static int iconOf(Context context, String icon) {
        if (!TextUtils.isEmpty(icon)) {
            int id = context.getResources().getIdentifier(icon.substring(icon.lastIndexOf('/') + 1), "drawable", context.getPackageName());
            if (id != 0) {
                return id;
            }
        }
        return R.drawable.ic_shortcut;
    }
}
