package com.privatra.autotools.core.room.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.privatra.constant.FloatAction;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An action bound to a trigger: a gesture of the floating button (source 0), a key (source 1), a
 * click-float (source 5) or a voice command (source 6). name is the trigger, actionname and
 * actiontype the action (0 system, 1/2 script, 3 accessibility click, 4 start an app), script the
 * script path and params its arguments. Also sent over EventBus when a binding changes.
 */
@Entity(tableName = "taskaction", indices = {@Index("name"), @Index("source"), @Index("actiontype"), @Index("run"), @Index("tag")})
public class TaskAction implements Serializable {
    public static final int SOURCE_FLOAT = 0;
    public static final int SOURCE_KEY = 1;
    public static final int SOURCE_CLICKFLOAT = 5;
    public static final int SOURCE_VOICE = 6;

    public static final int TYPE_SYSTEM = 0;
    public static final int TYPE_SCRIPT = 1;
    public static final int TYPE_ACCESSIBILITY = 3;
    public static final int TYPE_APP = 4;

    public static final String DEFAULT_FLOAT_TAG = "floatbutton";
    public static final String DEFAULT_KEY_TAG = "defualtkey";
    public static final String CLICK_FLOAT_ACTION = "连点";

    @PrimaryKey(autoGenerate = true)
    public int id;
    public int source;
    public boolean run;
    public int postion;
    public int actionid;
    public String tag;
    public int img;
    public String name;
    public String actionname;
    public int actiontype;
    public String script;
    public int color;
    public int width;
    public int height;
    public List<String> params;

    private static final String[] DEFAULT_NAMES = {"返回", "桌面", "电源", "设置", "通知栏", "截屏", "锁屏"};
    private static final int[] DEFAULT_COLORS = {0xFF3F51B5, 0xFF009688, 0xFFF44336, 0xFF607D8B, 0xFFFF9800, 0xFF4CAF50, 0xFF9C27B0};

    private static final String[] SHORT_ACTIONS = {"返回", "返回主页", "最近任务", "切换通知栏", "分屏", "截屏", "锁屏", "长按电源键", "清理通知栏"};
    private static final String[] SYSTEM_ACTIONS = {"打开wifi", "关闭wifi", "打开闪光灯", "关闭闪光灯", "调高亮度", "调低亮度",
            "进入系统设置", "进入wifi管理页", "进入蓝牙管理页", "进入显示设置页", "进入音量设置页", "进入通知管理设置",
            "进入飞行模式设置", "进入vpn管理页", "进入Apn管理页", "进入输入法管理页", "进入无障碍设置", "进入应用管理页", "进入开发者模式"};

    private static final String[] DEFAULT_KEYS = {"volume_up", "volume_down"};

    public TaskAction() {
    }

    private static TaskAction systemAction(String actionname, int img, int postion) {
        TaskAction taskAction = new TaskAction();
        taskAction.actiontype = TYPE_SYSTEM;
        taskAction.actionname = actionname;
        taskAction.img = img;
        taskAction.postion = postion;
        return taskAction;
    }

    /** Actions of the "快捷操作" page, in list order (highest postion first). */
    public static List<TaskAction> allshortAction() {
        List<TaskAction> list = new ArrayList<>();
        for (int i = 0; i < SHORT_ACTIONS.length; i++) {
            list.add(systemAction(SHORT_ACTIONS[i], android.R.drawable.ic_menu_send, SHORT_ACTIONS.length - i));
        }
        return list;
    }

    /** Actions of the "系统设置" page, in list order (highest postion first). */
    public static List<TaskAction> allSystemAction() {
        List<TaskAction> list = new ArrayList<>();
        for (int i = 0; i < SYSTEM_ACTIONS.length; i++) {
            list.add(systemAction(SYSTEM_ACTIONS[i], android.R.drawable.ic_menu_manage, SYSTEM_ACTIONS.length - i));
        }
        return list;
    }

    /** One unbound action for each gesture of the default floating button. */
    public static List<TaskAction> createDefualtfloatActons() {
        List<TaskAction> list = new ArrayList<>();
        int postion = 0;
        for (FloatAction floatAction : FloatAction.values()) {
            if (floatAction == FloatAction.MOVE) {
                continue;
            }
            TaskAction taskAction = new TaskAction();
            taskAction.source = SOURCE_FLOAT;
            taskAction.tag = DEFAULT_FLOAT_TAG;
            taskAction.name = floatAction.getName();
            taskAction.postion = postion++;
            taskAction.run = true;
            list.add(taskAction);
        }
        return list;
    }

    /** One unbound action for each default key. */
    public static List<TaskAction> createDefualtKeyActions() {
        List<TaskAction> list = new ArrayList<>();
        for (int i = 0; i < DEFAULT_KEYS.length; i++) {
            TaskAction taskAction = new TaskAction();
            taskAction.source = SOURCE_KEY;
            taskAction.tag = DEFAULT_KEY_TAG;
            taskAction.name = DEFAULT_KEYS[i];
            taskAction.postion = i;
            list.add(taskAction);
        }
        return list;
    }

    /**
     * A new click-float, not yet stored: params are [interval ms, x, y, count].
     */
    public static TaskAction simpleclickfloat() {
        TaskAction taskAction = new TaskAction();
        taskAction.source = SOURCE_CLICKFLOAT;
        taskAction.actiontype = TYPE_ACCESSIBILITY;
        taskAction.actionname = CLICK_FLOAT_ACTION;
        taskAction.tag = "连点器";
        taskAction.name = "clickfloat" + System.currentTimeMillis();
        List<String> params = new ArrayList<>();
        params.add("1000");
        params.add("0");
        params.add("0");
        params.add("1");
        taskAction.params = params;
        return taskAction;
    }

    /** A copy of a click-float under a new name and id, switched off. */
    public static TaskAction cloneClickFloat(TaskAction action) {
        TaskAction taskAction = new TaskAction();
        taskAction.source = action.source;
        taskAction.actiontype = action.actiontype;
        taskAction.actionname = action.actionname;
        taskAction.actionid = action.actionid;
        taskAction.tag = action.tag;
        taskAction.img = action.img;
        taskAction.script = action.script;
        taskAction.color = action.color;
        taskAction.width = action.width;
        taskAction.height = action.height;
        taskAction.postion = action.postion;
        taskAction.name = "clickfloat" + System.currentTimeMillis();
        taskAction.run = false;
        taskAction.params = action.params == null ? null : new ArrayList<>(action.params);
        return taskAction;
    }

    /** An action that runs the given script file. */
    public static TaskAction fromFile(File file) {
        TaskAction taskAction = new TaskAction();
        taskAction.actiontype = TYPE_SCRIPT;
        taskAction.actionname = file.getName();
        taskAction.script = file.getPath();
        return taskAction;
    }

    /**
     * A button of the circular shortcut menu. The menu dispatches a button that has a script by
     * its name (a default button's script is its index); one without a script does nothing.
     */
    public static TaskAction circlefloatyaction(int id, int postion, int actiontype, String name, int actionid, String script, int color, int width, int height) {
        TaskAction taskAction = new TaskAction();
        taskAction.id = id;
        taskAction.postion = postion;
        taskAction.actiontype = actiontype;
        taskAction.name = name;
        taskAction.actionid = actionid;
        taskAction.script = script;
        taskAction.color = color;
        taskAction.width = width;
        taskAction.height = height;
        return taskAction;
    }

    public static String getDefaultName(int i) {
        return DEFAULT_NAMES[i % DEFAULT_NAMES.length];
    }

    public static int getDefaultColor(int i) {
        return DEFAULT_COLORS[i % DEFAULT_COLORS.length];
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getActionid() {
        return actionid;
    }

    public void setActionid(int actionid) {
        this.actionid = actionid;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActionname() {
        return actionname;
    }

    public void setActionname(String actionname) {
        this.actionname = actionname;
    }

    public int getActiontype() {
        return actiontype;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }
}
