/*
 * A settings panel that edits one VoiceControlConfig, loaded from Pref when the view is built and
 * written back through saveconfig. The switches and the three text fields update the config and
 * save at once. The two seek bars update it while dragging and save only when the touch ends.
 * loaddata copies config values into the widgets. resetData swaps in a default config carrying
 * credentials picked at random from a remotely fetched, filtered list. The open and close buttons
 * start and stop the wake-up service through VoiceControlManager.
 */
package com.privatra.autotools.core.voicecontrol;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.allen.library.SuperButton;
import com.baidu.aip.asrwakeup3.core.wakeup.VoiceControlConfig;
import com.google.android.material.textfield.TextInputEditText;
import com.privatra.autotools.R;
import com.privatra.config.AndroidJsApiService;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.BaiduConfig;
import com.privatra.constant.Pref;
import com.privatra.theme.widget.ThemeColorSwitch;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VoiceControlConfigSettingView extends FrameLayout {

    TextView tvtitle;
    TextView tvstate;

    SuperButton btsave;
    SuperButton btreset;

    SeekBar seekBar;
    ThemeColorSwitch soundalt;
    ThemeColorSwitch slotdata;

    TextInputEditText etappid;
    TextInputEditText etapikey;
    TextInputEditText etsecretkey;

    SeekBar seekBarendpointtime;
    TextView tvendpointtimeout;

    AppCompatTextView tvwakeup;

    /**
     * Shared config that every listener writes into. resetData replaces the instance, and
     * listeners read the field on each call, so later edits go to the new object.
     */
    VoiceControlConfig controlConfig;
    SuperButton btopen;
    SuperButton btclose;

    public VoiceControlConfigSettingView(Context context) {
        super(context);
        // Must be loaded before initview, which reads it to set the switches and fields.
        controlConfig = Pref.getVoiceControlConfig();
        initview(context, null);
    }

    public VoiceControlConfigSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controlConfig = Pref.getVoiceControlConfig();
        initview(context, attrs);
    }

    private void initview(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_voicecontrolconfigsetting, this);
        tvtitle = findViewById(R.id.tv_backtime);
        tvstate = findViewById(R.id.tv_state);
        seekBar = findViewById(R.id.seekBar);
        etappid = findViewById(R.id.etappid);
        etapikey = findViewById(R.id.etapikey);
        etsecretkey = findViewById(R.id.etsecretkey);
        seekBarendpointtime = findViewById(R.id.seekBar_endpoint_timeout);
        tvendpointtimeout = findViewById(R.id.tv_endpoint_timeout);

        tvwakeup = findViewById(R.id.tv_wakeupfile);

        soundalt = findViewById(R.id.soundalt);
        slotdata = findViewById(R.id.slotdata);

        // Set before the change listeners are attached, so this initial state does not trigger
        // saveconfig.
        soundalt.setChecked(controlConfig.isSoundalt());
        slotdata.setChecked(controlConfig.isSlotdata());

        tvwakeup.setOnClickListener(view -> {
            showWakeUpSelector();
        });


        soundalt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                controlConfig.setSoundalt(b);
                saveconfig();
            }
        });
        slotdata.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                controlConfig.setSlotdata(b);
                saveconfig();
            }
        });

        etappid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                controlConfig.setBaiduappid(editable.toString());
                saveconfig();
            }
        });
        etsecretkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                controlConfig.setBaidusecret(editable.toString());
                saveconfig();
            }
        });
        etapikey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                controlConfig.setBaiduappkey(editable.toString());
                saveconfig();
            }
        });


        tvstate.setText("语音回溯时间设置");
        // Progress steps are 100 ms, so the back-track time ranges over 0–5000 ms; progress 12
        // gives 1200 ms.
        seekBar.setMax(50);
        // setMin exists only from API 26; on older devices the default minimum is already 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.setMin(0);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                tvstate.setText(String.format(getContext().getString(R.string.text_recognbacktime_formata), progress * 100));
                // loaddata's setProgress also reaches this callback with fromUser false; that path
                // only refreshes the label and leaves the config value untouched.
                if (fromUser)
                    controlConfig.setBackTrakInMs(progress * 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving once when the touch ends avoids a write for every intermediate step while
                // dragging.
                saveconfig();
            }
        });

        // The endpoint timeout maps to progress * 100 + 800, covering 800–10800 ms; progress 22
        // gives 3000 ms.
        seekBarendpointtime.setMax(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBarendpointtime.setMin(0);
        }
        seekBarendpointtime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                tvendpointtimeout.setText(String.format(getContext().getString(R.string.text_endpoint_timeout), progress * 100 + 800));
                if (fromUser)
                    controlConfig.setEndpointtimeout(progress * 100 + 800);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                saveconfig();
            }
        });


        btsave = findViewById(R.id.btsave);
        btreset = findViewById(R.id.btreset);
        btsave.setOnClickListener(view -> saveconfig());
        btreset.setOnClickListener(view -> resetData());


        btopen = findViewById(R.id.btopen);
        btclose = findViewById(R.id.btclose);
        btopen.setOnClickListener(view -> open());
        btclose.setOnClickListener(view -> close());

        // Runs after all listeners are attached. The setText calls therefore fire the
        // TextWatchers, which save again with the loaded values. If a stored value maps to the
        // progress the bar already has, no change callback fires and that label keeps its earlier
        // text.
        loaddata();
    }

    public void open() {
        VoiceControlManager.startWakeUpservice(getContext());
    }

    public void close() {
        VoiceControlManager.stopWakeUpservice(getContext());
    }

    /**
     * 从远程获取百度语音配置，随机选取一个可用配置，并重置为默认配置
     */
    public void resetData() {
        // Without this key, nothing is fetched and the config stays as it is.
        String baiduconfigurl = AppConfigManager.INSTANCE.getKeyValue("baiduconfigurl");
        if (baiduconfigurl != null) {
            AndroidJsApiService.getInstance().getBaiduConfigs(baiduconfigurl)
                    .flatMap(new Function<List<BaiduConfig>, ObservableSource<List<BaiduConfig>>>() {
                        @Override
                        public ObservableSource<List<BaiduConfig>> apply(List<BaiduConfig> baiduConfigs) throws Exception {
                            UserManager.getInstance().isLogin();
                            //从后往前遍历，删除不符合的配置
                            for (int i = baiduConfigs.size() - 1; i >= 0; i--) {
                                BaiduConfig baiduConfig = baiduConfigs.get(i);
                                //过滤渠道
                                if (baiduConfig.getChannel().contains("all") || baiduConfig.getChannel().contains(Pref.getChannel())) {
                                    //过滤等级
                                    if (baiduConfig.getLevel() <= 0) {
                                    } else
                                        baiduConfigs.remove(i);
                                } else
                                    baiduConfigs.remove(i);

                            }
                            return Observable.just(baiduConfigs);
                        }
                    })
                    .subscribeOn(Schedulers.io())        //请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread())        //最后在主线程中执行
                    .subscribe(new Observer<List<BaiduConfig>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<BaiduConfig> baiduConfigs) {
                            // An empty result leaves the current config and widgets unchanged.
                            if (baiduConfigs != null && baiduConfigs.size() > 0) {
                                // Each remaining entry is equally likely to be picked.
                                BaiduConfig baiduConfig = baiduConfigs.get(new Random().nextInt(baiduConfigs.size()));
                                // Starting from the defaults resets timeouts, switches and the
                                // wake-up file. Only the three credentials come from the fetched
                                // entry.
                                controlConfig = Pref.getDefualtVoiceControl();
                                controlConfig.setBaiduappid(baiduConfig.getAppid());
                                controlConfig.setBaiduappkey(baiduConfig.getApikey());
                                controlConfig.setBaidusecret(baiduConfig.getSecretkey());
                                // Saved before loaddata, whose setText calls make the watchers
                                // save the same values again.
                                saveconfig();
                                loaddata();
                                // loaddata does not touch the switches, so they are synced here; a
                                // changed state fires their listeners, which save once more.
                                soundalt.setChecked(controlConfig.isSoundalt());
                                slotdata.setChecked(controlConfig.isSlotdata());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void showWakeUpSelector() {
        try {
            // Only names at the asset root are listed; wake-up models are those starting with "wk"
            // and ending in ".bin".
            String[] assetsfiles = getContext().getAssets().list("");
            List<String> assets = new ArrayList<>();
            for (int i = 0; i < assetsfiles.length; i++) {
                if (assetsfiles[i].endsWith(".bin") && assetsfiles[i].startsWith("wk")) {
                    assets.add(assetsfiles[i]);
                }
            }

            String[] toshow = new String[assets.size()];
            int selectIndex = -1;
            for (int i = 0; i < assets.size(); i++) {
                // The list shows the bare name, e.g. "wkdemo.bin" becomes "demo".
                toshow[i] = assets.get(i).replace("wk", "").replace(".bin", "");
                if (controlConfig.wakeupfile.contains(assets.get(i))) {
                    selectIndex = i;
                }
            }

            new XPopup.Builder(getContext()).asCenterList("唤醒词选择", toshow, null, selectIndex, new OnSelectListener() {
                @Override
                public void onSelect(int i, String s) {
                    if (i < assets.size()) {
                        // Rebuilds the asset path from the shown name. This only changes the
                        // in-memory config; it is persisted by a later saveconfig, such as the
                        // save button or another setting change.
                        controlConfig.setWakeupfile("assets:///wk" + s + ".bin");
                        tvwakeup.setText(String.format(getContext().getString(R.string.text_wakeup_file), s));
                    }
                }
            }).show();
        } catch (IOException e) {
            // If listing the assets fails, the error is printed and no selector is shown.
            e.printStackTrace();
        }
    }

    private void loaddata() {
        // Inverse of the endpoint mapping: 3000 ms gives 30 - 8 = 22. Integer division drops
        // remainders, so 3050 also gives 22.
        seekBarendpointtime.setProgress((controlConfig.endpointtimeout / 100) - 8);
        // Inverse of the back-track mapping: 1200 ms gives progress 12.
        seekBar.setProgress(controlConfig.backTrakInMs / 100);
        etappid.setText(controlConfig.baiduappid);
        etapikey.setText(controlConfig.baiduappkey);
        etsecretkey.setText(controlConfig.baidusecret);
        // Strips the same prefix and suffix the selector uses, so the label shows the same name as
        // the list.
        tvwakeup.setText(String.format(getContext().getString(R.string.text_wakeup_file), controlConfig.wakeupfile.replace("assets:///wk", "").replace(".bin", "")));
    }

    public void saveconfig() {
        // Persists whatever controlConfig currently references, including a replacement made by
        // resetData.
        Pref.saveVoiceControlConfig(controlConfig);
    }
}
