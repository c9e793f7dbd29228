package com.privatra.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.privatra.autotools.R;
import com.privatra.autotools.execution.ScriptExecuteFragment;
import com.privatra.config.bean.config.FragmentItem;
import com.privatra.ui.cointask.ActivityFragment;
import com.privatra.ui.explorer.ScriptExplorerView;
import com.privatra.ui.fragment.HomeGuideFragment;
import com.privatra.ui.fragment.PermissionFragment;
import com.privatra.ui.market.ScriptMarketFragment;
import com.privatra.ui.task.TaskFloatFragment;
import com.privatra.ui.task.TaskManagerFragment;
import com.privatra.ui.user.DevelopUserFragment;
import com.privatra.ui.user.UserFragment;
import com.privatra.widget.message.NotificationFragment;

/**
 * Makes the pages of the main screen's tabs from the config's FragmentItem entries: an item with a
 * script is a script page, otherwise its type picks the page.
 */
public class FragmentCreater {
    public static final int TYPE_MARKET = 0;
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_GUIDE = 2;
    public static final int TYPE_TASK = 3;
    public static final int TYPE_USER = 4;
    public static final int TYPE_PERMISSION = 5;
    public static final int TYPE_TASK_FLOAT = 6;
    public static final int TYPE_MESSAGE = 7;
    public static final int TYPE_ACTIVITY = 8;
    public static final int TYPE_DEVELOP_USER = 9;

    public static Fragment createrNewFragment(FragmentItem item) {
        if (!TextUtils.isEmpty(item.getScript())) {
            return ScriptExecuteFragment.newInstance(item);
        }
        switch (item.getType()) {
            case TYPE_MARKET:
                return new ScriptMarketFragment();
            case TYPE_GUIDE:
                return new HomeGuideFragment();
            case TYPE_TASK:
                return new TaskManagerFragment();
            case TYPE_USER:
                return new UserFragment();
            case TYPE_PERMISSION:
                return new PermissionFragment();
            case TYPE_TASK_FLOAT:
                return new TaskFloatFragment();
            case TYPE_MESSAGE:
                return new NotificationFragment();
            case TYPE_ACTIVITY:
                return new ActivityFragment();
            case TYPE_DEVELOP_USER:
                return new DevelopUserFragment();
            case TYPE_LOCAL:
            default:
                return new LocalScriptsFragment();
        }
    }

    /** The item's icon is a drawable name such as "@drawable/ic_tab_home"; unknown names get the default icon. */
    public static int getIcon(FragmentItem item) {
        String icon = item.getIcon();
        if (!TextUtils.isEmpty(icon)) {
            String name = icon.substring(icon.lastIndexOf('/') + 1);
            int id = Utils.getApp().getResources().getIdentifier(name, "drawable", Utils.getApp().getPackageName());
            if (id != 0) {
                return id;
            }
        }
        return R.drawable.ic_tab_local;
    }

    /** The local scripts page: the script folders of ScriptExplorerView. */
    public static class LocalScriptsFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new ScriptExplorerView(getContext());
        }
    }
}
