/*
 * Static accessors over several SharedPreferences stores holding user settings, one-shot flags,
 * timestamps and JSON-encoded voice-control and script-group data. Most values go through the
 * def() or getAppVersionSp() stores inherited from BasePref, while one-shot flags use a separate
 * DISPOSABLE_BOOLEAN file and slot data its own "slotdata" store. Static initialisation runs in
 * textual order: it copies the guard-mode flag into AccessibilityConfig, opens the disposable
 * store, then registers a listener that keeps AccessibilityConfig and GlobalKeyObserver in step
 * with later changes. Time gates compare System.currentTimeMillis() with per-tag stored values,
 * where -1 means never recorded.
 */
package com.privatra.constant;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.aip.asrwakeup3.core.wakeup.SlotData;
import com.baidu.aip.asrwakeup3.core.wakeup.VoiceControlConfig;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.autotools.core.inputevent.GlobalKeyObserver;
import com.privatra.autotools.core.runtime.accessibility.AccessibilityConfig;
import com.privatra.config.AppConfigManager;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.ScriptGroup;
import com.privatra.config.bean.config.TagItem;
import com.privatra.utils.FastSPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class Pref extends BasePref {

    private final static String KEY_FLOATING_MENU_SHOWN = "KEY_FLOATING_MENU_SHOWN";
    public static final String KEY_FLOATING_DEVELOPER_MENU_SHOWN = "KEY_FLOATING_DEVELOPER_MENU_SHOWN";
    public static final String KEY_FLOATING_SHORTCUT_MENU_SHOWN = "KEY_FLOATING_SHORTCUT_MENU_SHOWN";

    private static final String KEY_EDITOR_THEME = "editor.theme";
    private static final String KEY_EDITOR_TEXT_SIZE = "editor.textSize";
    /**
     * Absolute path of a fixed folder directly under the external storage root, built once at
     * class load and ending with a separator so file names can be appended directly.
     */
    public static final String scriptpath = Environment.getExternalStorageDirectory() + File.separator + "脚本" + File.separator;
    public static final String tmpscriptpath = Environment.getExternalStorageDirectory() + File.separator + "tmp" + File.separator;
    private static final String KEY_SERVER_ADDRESS="KEY_SERVER_ADDRESS";
    private final static String KEY_SHOULD_SHOW_ANNUNCIATION = "KEY_SHOULD_SHOW_ANNUNCIATION";
    static {
        AccessibilityConfig.setIsUnintendedGuardEnabled(
                def().getBoolean("key_guard_mode", false));
    }

    /**
     * Merges the given package names into the stored set; duplicates collapse because it is a Set,
     * and an empty argument list rewrites the existing set, or an empty one if nothing was stored,
     * unchanged.
     */
    public static void addFrozenApp(String... packageNames) {
        Set<String> strs = def().getStringSet("frozenapplist", null);
        if (strs == null) {
            strs = new HashSet<>();
        } else {
            // the set returned by SharedPreferences must not be modified in place
            strs = new HashSet<>(strs);
        }
        for (int i = 0; i < packageNames.length; i++) {
            strs.add(packageNames[i]);
        }
        // apply() writes asynchronously, so a read immediately afterwards in the same process sees
        // the in-memory value while the disk write may still be pending.
        def().edit().putStringSet("frozenapplist", strs).apply();
    }

    /**
     * Returns null when addFrozenApp has never stored a set, so callers must handle null.
     */
    public static Set<String> getFrozenAppSet() {
        return def().getStringSet("frozenapplist", null);
    }

    /**
     * The following variables are disposable,
     * thus a dedicated SharedPreferences is created.
     */
    private static final SharedPreferences DISPOSABLE_BOOLEAN = Utils.getApp()
            .getSharedPreferences("DISPOSABLE_BOOLEAN", Context.MODE_PRIVATE);

    /**
     * Returns defaultValue on the first call and stores its opposite, so every later call returns
     * !defaultValue. Example with true: first call reads true, equal to the default, writes false,
     * returns true; second call reads false, writes nothing, returns false.
     */
    private static boolean getDisposableBoolean(String key, boolean defaultValue) {
        boolean value = DISPOSABLE_BOOLEAN.getBoolean(key, defaultValue);
        if (value == defaultValue) {
            DISPOSABLE_BOOLEAN.edit()
                    .putBoolean(key, !defaultValue)
                    .apply();
        }
        return value;
    }

    public static boolean isFirstGoToAccessibilitySetting() {
        return getDisposableBoolean("isFirstGoToAccessibilitySetting", true);
    }

    public static boolean isRunningVolumeControlEnabled() {
        return def().getBoolean(getString(R.string.key_use_volume_control_running),
                true);
    }

    public static boolean shouldEnableAccessibilityServiceByRoot() {
        return def().getBoolean(getString(R.string.key_enable_accessibility_service_by_root),
                false);
    }

    public static boolean isFirstUsing() {
        return getDisposableBoolean("isFirstUsing", true);
    }

    public static boolean isEditActivityFirstUsing() {
        return getDisposableBoolean("first_edit", true);
    }

    /**
     * Kept in a static final field because SharedPreferences holds registered listeners only
     * weakly; without this strong reference the listener could be collected and stop firing.
     */
    private static final SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

                    // Guard-mode changes are pushed straight into AccessibilityConfig so the
                    // running accessibility code follows the setting without a restart.
                    if (key.equals(getString(R.string.key_guard_mode))) {
                        AccessibilityConfig.setIsUnintendedGuardEnabled(
                                sharedPreferences.getBoolean(getString(R.string.key_guard_mode),
                                        false));
                    } else if ((key.equals(getString(R.string.key_use_volume_control_record)) ||
                            key.equals(getString(R.string.key_use_volume_control_running)))
                            && sharedPreferences.getBoolean(key, false)) {
                        GlobalKeyObserver.init();
                    } else if (key.equals(getString(R.string.key_excludeselfinfo))) {

                    } else if (key.equals("key_engine_rhino_sandboxed")) {

                    }

                }
            };

    static {
        // Must stay after the listener field's initialiser, because static initialisers run top to
        // bottom and registering earlier would pass null.
        def().registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    /**
     * Reads the address from the app-version store, returning the caller's default when none has
     * been saved.
     */
    public static String getServerAddressOrDefault(String defaultAddress) {
        return getAppVersionSp().getString(KEY_SERVER_ADDRESS, defaultAddress);
    }

    public static void saveServerAddress(String address) {
        getAppVersionSp().put(KEY_SERVER_ADDRESS, address);
    }
    public static boolean isShouldShowAnnunciation() {
        return getDisposableBoolean(KEY_SHOULD_SHOW_ANNUNCIATION, true);
    }
    /**
     * The first call stores the current time and returns true; later calls return true until more
     * than one day has passed since that stored time.
     */
    private static boolean isFirstDay() {
        long value = getAppVersionSp().getLong("firstUsingMillis", -1);
        if (value == -1) {
            getAppVersionSp().put("firstUsingMillis", System.currentTimeMillis());
            return true;
        } else {
            // Example: first use at T; at T+23h the difference is under 86,400,000 ms, so true; at
            // T+25h it is over, so false. Exactly one day still gives true because the test is
            // strictly greater.
            return System.currentTimeMillis() - value > TimeUnit.DAYS.toMillis(1) ? false : true;
        }
    }

    public static boolean isRecordToastEnabled() {
        return def().getBoolean(getString(R.string.key_record_toast), true);
    }

    /**
     * An unset value defaults to "binary" and gives true; any other stored string gives false.
     */
    public static boolean rootRecordGeneratesBinary() {
        return def().getString(
                getString(R.string.key_root_record_out_file_type), "binary")
                .equals("binary");
    }

    public static boolean isObservingKeyEnabled() {
        return def().getBoolean(getString(R.string.key_enable_observe_key), false);
    }

    public static boolean isStableModeEnabled() {
        return def().getBoolean(getString(R.string.key_stable_mode), false);
    }

    /**
     * A missing value or "Local" selects the documentation bundled in assets; any other choice
     * uses the configured remote address, or a fixed address when the config has none.
     */
    public static String getDocumentationUrl() {
        String string = def().getString(getString(R.string.key_documentation_source), null);
        if (string == null || string.equals("Local")) {
            return "file:///android_asset/docs/";
        } else {
            String docurl = AppConfigManager.INSTANCE.getKeyValue("autotoolsdocurl");
            if (docurl != null) {
                return docurl;
            } else {
                return "http://docs.example/autotools-doc/";
            }
        }
    }

    public static boolean isFloatingMenuShown() {

        return getAppVersionSp().getBoolean(KEY_FLOATING_MENU_SHOWN, false);
    }

    public static void setFloatingMenuShown(boolean shown) {
        getAppVersionSp().put(KEY_FLOATING_MENU_SHOWN, shown);
    }

    public static String getCurrentTheme() {
        return getAppVersionSp().getString(KEY_EDITOR_THEME, null);
    }

    public static void setCurrentTheme(String name) {
        getAppVersionSp().put(KEY_EDITOR_THEME, name);
    }

    /**
     * Uses commit(), which writes synchronously, so the new size is on disk when this returns.
     */
    public static void setEditorTextSize(int size) {
        def().edit().putInt(KEY_EDITOR_TEXT_SIZE, size).commit();
    }

    public static int getEditorTextSize(int defaultSize) {
        return def().getInt(KEY_EDITOR_TEXT_SIZE, defaultSize);
    }

    /**
     * The stored value is a path relative to the external storage root, with a default from
     * resources; for example a stored "scripts" yields "<external root>/scripts".
     */
    public static String getScriptDirPath() {
        String scriptsFileDir = def().getString(
                getString(R.string.key_script_dir_path),
                getString(R.string.default_value_script_dir_path));
        return new File(Environment.getExternalStorageDirectory(), scriptsFileDir).getPath();
    }

    /**
     * Maps the three recognised source strings to 2, 1 and 0; any unrecognised value falls back to
     * 2, the same result as the default string.
     */
    public static int getScriptSource() {
        String s = def().getString("key_tool_source", "gitee");
        if (s.equals("gitee")) {
            return 2;
        }
        if (s.equals("bmob")) {
            return 1;
        }
        if (s.equals("local")) {
            return 0;
        }
        return 2;
    }
    public static String gethongshuyueduLocalStorageName() {
        return def().getString("hongshuyudu", "hongshuyuedu");
    }

    public static boolean isFloatingDeveloperMenuShown() {
        return getAppVersionSp().getBoolean(KEY_FLOATING_DEVELOPER_MENU_SHOWN, false);
    }

    public static boolean isFloatingShortCutMenuShown() {
        return getAppVersionSp().getBoolean(KEY_FLOATING_SHORTCUT_MENU_SHOWN, false);
    }

    /**
     * The getter and setter share this literal key, so both must change together or the setting
     * will appear lost.
     */
    public static boolean isForegroundServiceEnabled() {
        return getAppVersionSp().getBoolean("key_foreground_servie", false);
    }

    public static void setForgrounServiceEnable(boolean enable) {
        getAppVersionSp().put("key_foreground_servie", enable);
    }

    public static void setFloatingDeveloperMenuShown(boolean shown) {
        getAppVersionSp().put(KEY_FLOATING_DEVELOPER_MENU_SHOWN, shown);
    }

    public static void setFloatingShortCutMenuShown(boolean shown) {
        getAppVersionSp().put(KEY_FLOATING_SHORTCUT_MENU_SHOWN, shown);
    }

    /**
     * Gates update checks to at most once per half day: TimeUnit.DAYS.toMillis(1) / 2 is
     * 43,200,000 ms.
     */
    public static boolean canCheckAppUpdata() {
        return isSuperTime("appupdatatime", TimeUnit.DAYS.toMillis(1) / 2);
    }

    /**
     * Like getScriptDirPath, the stored name is resolved against the external storage root,
     * defaulting to "tmp".
     */
    public static String getTmpScriptDirPath() {
        String scriptsFileDir = getAppVersionSp().getString(
                "tmpscriptdir", "tmp");
        return new File(Environment.getExternalStorageDirectory(), scriptsFileDir).getPath();
    }

    public static boolean isFloatTaskEnabled() {
        return getAppVersionSp().getBoolean("floatytaskopen", false);
    }

    public static void setFloatTaskEnabled(boolean enabled) {

        getAppVersionSp().put("floatytaskopen", enabled, true);
    }

    /**
     * Uses the stored JSON when it is non-empty and parses to an object; otherwise builds a fresh
     * default config each call without saving it.
     */
    public static VoiceControlConfig getVoiceControlConfig() {
        String s = getAppSp().getString("voicecontrol");
        if (!TextUtils.isEmpty(s)) {
            VoiceControlConfig voiceControlConfig = JSON.parseObject(s, VoiceControlConfig.class);
            if (voiceControlConfig != null) {
                return voiceControlConfig;
            }
        }
        return getDefualtVoiceControl();

    }

    /**
     * Credentials come from AppConfigManager keys, so a missing key leaves that field as whatever
     * getKeyValue returns; the remaining fields are fixed defaults.
     */
    public static VoiceControlConfig getDefualtVoiceControl() {
        VoiceControlConfig voiceControlConfig = new VoiceControlConfig();
        voiceControlConfig.setBaiduappid(AppConfigManager.INSTANCE.getKeyValue("baiduappid"));
        voiceControlConfig.setBaiduappkey(AppConfigManager.INSTANCE.getKeyValue("baiduapikey"));
        voiceControlConfig.setBaidusecret(AppConfigManager.INSTANCE.getKeyValue("baidusecretkey"));
        voiceControlConfig.setAcceptaudiovolume(false);
        voiceControlConfig.setPid(1537);
        voiceControlConfig.setVad("dnn");
        voiceControlConfig.setAcceptaudiodata(false);//独立出来的语音二进制流
        voiceControlConfig.setDecoder(2); //0-内联纯语音识别；2-内联离线唤醒词识别；3-在线唤醒词识别

        voiceControlConfig.setWakeupfile("assets:///wk叮当叮当，叮当你好，叮当帮我.bin"); // 设置唤醒资源


        voiceControlConfig.setGrammarfile("assets:///baidu_speech_grammar.bsg");//assets目录下

        voiceControlConfig.setSoundalt(true);//是否播放声音

        voiceControlConfig.setStartsound(R.raw.bdspeech_recognition_start);//识别第一段声音提示
        voiceControlConfig.setEndsound(R.raw.bdspeech_speech_end);//语音识别结束提示音
        voiceControlConfig.setSuccesssound(R.raw.bdspeech_recognition_success);//识别结果提示音
        voiceControlConfig.setErrorsound(R.raw.bdspeech_recognition_error);//错误提示音
        voiceControlConfig.setCancelsound(R.raw.bdspeech_recognition_cancel);//录音被取消提示音

        voiceControlConfig.setWakeuprecogn(true);//是否使用唤醒引擎

        voiceControlConfig.setEndpointtimeout(2000);

        return voiceControlConfig;
    }

    public static void saveVoiceControlConfig(VoiceControlConfig voiceControlConfig) {
        getAppSp().put("voicecontrol", JSON.toJSONString(voiceControlConfig), true);
    }

    /**
     * Slot data is kept in its own "slotdata" store as one JSON array under "data", replacing the
     * whole list on each save.
     */
    public static void saveVoiceControlSlotDatas(List<SlotData> data) {
        SPUtils.getInstance("slotdata").put("data", JSON.toJSONString(data));
    }

    /**
     * Falls back to the defaults when nothing parses into a list; the defaults are computed on
     * each call, not stored.
     */
    public static List<SlotData> getVoiceControlSlotData() {
        String s = SPUtils.getInstance("slotdata").getString("data");
        if (s != null) {
            List<SlotData> list = JSON.parseArray(s, SlotData.class);
            if (list != null) {
                return list;
            }
        }
        return getVoiceControlDefualtSlotData();
    }

    /**
     * Builds two slots: "name" with no values and "appname" filled with the label of each
     * installed package.
     */
    private static List<SlotData> getVoiceControlDefualtSlotData() {
        List<SlotData> list = new ArrayList<>();
        list.add(new SlotData("name", null));
        list.add(new SlotData("appname", getAllAppName()));
        return list;
    }

    /**
     * Queries the package manager and loads a label for every installed package on each call, so
     * it grows with the number of installed apps; identical labels are kept as separate entries.
     */
    private static List<String> getAllAppName() {
        PackageManager pck = Utils.getApp().getPackageManager();
        List<String> string = new ArrayList<>();
        List<PackageInfo> packageInfos = pck.getInstalledPackages(PackageManager.GET_ACTIVITIES);
        for (int i = 0; i < packageInfos.size(); i++) {
            string.add(packageInfos.get(i).applicationInfo.loadLabel(pck).toString());
        }
        return string;
    }

    /**
     * The stored value is a pipe-separated list turned into a set, so "a|b|a" gives {a, b}; an
     * empty or missing value uses the configured defaults.
     */
    public static HashSet<String> getCloseWakeUpPackages() {
        String packages = getAppVersionSp().getString("closewakeuppackages");
        if (!TextUtils.isEmpty(packages)) {
            HashSet<String> hashSet = new HashSet<>();
            // The pipe is escaped because split() takes a regular expression, where a bare | would
            // mean alternation and split between every character.
            hashSet.addAll(Arrays.asList(packages.split("\\|")));
            return hashSet;
        }
        return getDefualtCloseWakeUpPackages();
    }

    private static HashSet<String> getDefualtCloseWakeUpPackages() {
        HashSet<String> hashSet = new HashSet<>();
        // Reads the same pipe-separated format from AppConfigManager's "closewakeuppackages"
        // value.
        hashSet.addAll(Arrays.asList(AppConfigManager.INSTANCE.getKeyValue("closewakeuppackages").split("\\|")));
        return hashSet;
    }

    public static String getTessDataFilePath() {
        return null;
    }

    public static String getTessLanguage() {
        return "chi";
    }

    /**
     * Like isSuperTime(tag, time), but the current time is stored only when record is true;
     * with record false the caller stores it later with recordTime(tag).
     */
    public static boolean isSuperTime(String tag, long time, boolean record) {
        // -1 marks a tag never recorded, which always counts as expired. Example with time =
        // 3,600,000 ms: last record 30 minutes ago gives false; two hours ago gives true and, when
        // record is true, stores the current time.
        long lastTime = getAppVersionSp().getLong(tag, -1);
        if (lastTime == -1 || System.currentTimeMillis() - lastTime >= time) {
            if (record) {
                recordTime(tag);
            }
            return true;
        }
        return false;
    }

    public static void recordTime(String tag) {
        getAppVersionSp().put(tag, System.currentTimeMillis());
    }

    /**
     * Appends a script group to the list kept under "scriptgroup" and returns the saved list.
     */
    public static List<Object> addGroup(String name) {
        // Typed as List<Object> so the loaded ScriptGroup entries and the new one can share one
        // list for serialisation; the returned list is the one just saved.
        List<Object> groups = new ArrayList<>();
        List<ScriptGroup> saved = FastSPUtils.getInstance().getList("scriptgroup", ScriptGroup.class);
        if (saved != null) {
            groups.addAll(saved);
        }
        ScriptGroup group = new ScriptGroup();
        group.name = name;
        group.open = true;
        groups.add(group);
        FastSPUtils.getInstance().put("scriptgroup", JSON.toJSONString(groups));
        return groups;
    }

    /**
     * Does nothing when either the stored tags or the argument is null; otherwise removes the
     * first element equal to tagItem by equals() and saves the list even when nothing matched.
     */
    public static void deleteLocalSelfTags(TagItem tagItem) {
        List<TagItem> tags = getLocalSelfTags();
        if (tags == null || tagItem == null) return;
        tags.remove(tagItem);
        saveLocalTags(tags);
    }

    public static int getDefualtBebugServerPort() {
        return 9317;
    }

    public static boolean isAccessibilityWhite() {
        return getAppVersionSp().getBoolean("accessibilitywhite", false);
    }

    public static void setAccessibilityWhite(boolean white) {
        getAppVersionSp().put("accessibilitywhite", white);
    }

    public static boolean isGroupWakeup() {
        return getAppVersionSp().getBoolean("groupwakeup", false);
    }

    public static void setGroupWakeUp(boolean groupWakeup) {
        getAppVersionSp().put("groupwakeup", groupWakeup);
    }

    /**
     * The address of the app's backend, read back by getBaseURL.
     */
    public static void setAppApiUrl(String url) {
        // Stored with the same extra flag as setFloatTaskEnabled and saveVoiceControlConfig, under
        // the key from Constants so the reader and writer share one name.
        getAppVersionSp().put(Constants.key_app_base_url, url, true);
    }
}
