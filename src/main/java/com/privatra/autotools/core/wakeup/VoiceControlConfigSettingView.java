/*
 * A form for the voice-control settings. It loads a VoiceControlConfig from Pref and binds two
 * switches, three credential fields, two timing seek bars and a wake-up file picker to it. Changes
 * are written back through saveconfig. Switches and text fields save on every change, while seek
 * bars store values only on user drags and save when the drag ends. loaddata copies the config
 * into the controls and runs last, after every listener is attached. resetData replaces the config
 * with defaults plus credentials picked from a fetched list, then reloads the form.
 */
package com.privatra.autotools.core.wakeup;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.aip.asrwakeup3.core.wakeup.VoiceControlConfig;
import com.google.android.material.textfield.TextInputEditText;
import com.privatra.autotools.Pref;
import com.privatra.autotools.R;
import com.privatra.bmob.data.usermake.User;
import com.privatra.config.AndroidJsApiService;
import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.config.BaiduConfig;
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
    Button btreset;
    Button btsave;
    TextView tvstate;
    TextView tvtitle;
    SeekBar seekBar;
    SeekBar seekBarendpointtime;
    TextInputEditText etappid;
    TextInputEditText etapikey;
    TextInputEditText etsecretkey;
    AppCompatTextView tvwakeup;
    ThemeColorSwitch soundalt;
    ThemeColorSwitch slotdata;
    TextView tvendpointtimeout;
    /**
     * The single config object all listeners edit; resetData replaces it, and saveconfig stores
     * whichever instance is current.
     */
    VoiceControlConfig controlConfig;
    /**
     * Builds no child views and loads no config; only the attribute constructor, used for XML
     * inflation, sets up the form.
     */
    public VoiceControlConfigSettingView(@NonNull Context context) {
        super(context);
    }

    public VoiceControlConfigSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Loaded before initview because the switches and loaddata read it right away.
        controlConfig = Pref.getVoiceControlConfig();
        initview(attrs);
    }

    private void initview(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_voicecontrolconfigsetting,this);
        tvtitle=findViewById(R.id.tv_backtime);
        tvstate=findViewById(R.id.tv_state);
        seekBar=findViewById(R.id.seekBar);
        etappid=findViewById(R.id.etappid);
        etapikey=findViewById(R.id.etapikey);
        etsecretkey=findViewById(R.id.etsecretkey);
        seekBarendpointtime=findViewById(R.id.seekBar_endpoint_timeout);
        tvendpointtimeout=findViewById(R.id.tv_endpoint_timeout);
        tvwakeup = findViewById(R.id.tv_wakeupfile);
        soundalt=findViewById(R.id.soundalt);
        slotdata=findViewById(R.id.slotdata);
        soundalt.setChecked(controlConfig.isSoundalt());
        slotdata.setChecked(controlConfig.isSlotdata());
        tvwakeup.setOnClickListener(view -> {
           showWakeUpSelector();
        });
        soundalt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                controlConfig.setSoundalt(isChecked);
                saveconfig();
            }
        });
        slotdata.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                controlConfig.setSlotdata(isChecked);
                saveconfig();
            }
        });

        // Each edit stores the whole field text and saves. The watchers are attached before
        // loaddata, so its setText calls also trigger these saves, writing the loaded values back.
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

        // Back-track bar: progress 0..50 in steps of 100 ms, so 0..5000 ms.
        tvstate.setText("语音回溯时间设置");
        seekBar.setMax(50);
        if(Build.VERSION.SDK_INT>=26){
            seekBar.setMin(0);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The label follows every change, including loaddata's, but only a user drag
                // stores the value; for example, progress 12 shows and stores 1200 ms.
                tvstate.setText(String.format(getContext().getString(R.string.text_recognbacktime_formata),i*100));
                if(b) {
                    controlConfig.setBackTrakInMs(i*100);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                saveconfig();
            }
        });

        // The endpoint bar maps progress p to p*100+800 ms, so 0..100 covers 800..10800 ms;
        // loaddata applies the inverse.
        seekBarendpointtime.setMax(100);
        if(Build.VERSION.SDK_INT>=26){
            seekBarendpointtime.setMin(0);
        }
        seekBarendpointtime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // For example, progress 7 shows 1500 ms and stores it only if the user dragged
                // there.
                tvendpointtimeout.setText(String.format(getContext().getString(R.string.text_endpoint_timeout),i*100+800));
                if(b)
                {
                    controlConfig.setEndpointtimeout(i*100+800);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                saveconfig();
            }
        });

        btsave=findViewById(R.id.btsave);
        btreset=findViewById(R.id.btreset);
        // Explicit save; it also persists a wake-up file picked in the selector, which is not
        // saved on selection.
        btsave.setOnClickListener(view -> {
            saveconfig();
        });
        btreset.setOnClickListener(view -> {
            resetData();
        });

        // Runs after all listeners are attached, so loading the fields and bars fires their
        // watchers and label updates.
        loaddata();
    }

    /**
     * Does nothing if the "baiduconfigurl" key has no value. Otherwise it fetches the list on the
     * io scheduler, filters it there, and applies the result on the main thread.
     */
    private void resetData(){
        String configurl = AppConfigManager.Companion.getAppconfigmanager().getKeyValue("baiduconfigurl");
        if(configurl!=null){
            AndroidJsApiService.getInstance().getBaiduConfigs(configurl).flatMap(new Function<List<BaiduConfig>, ObservableSource<List<BaiduConfig>>>() {
                @Override
                public ObservableSource<List<BaiduConfig>> apply(List<BaiduConfig> baiduConfigs) throws Exception {
                    // A user who is not logged in counts as level 0, so only level-0 entries
                    // survive.
                    int level = 0;
                    if (User.isLogin()) {
                        level = User.getCurrentUser(User.class).getLevel();
                    }
                    // walk backwards so removals don't shift the entries still to check
                    for (int i=baiduConfigs.size()-1;i>=0;i--){
                        BaiduConfig baiduConfig = baiduConfigs.get(i);
                        // An entry stays only if its channel text contains "all" or this app's
                        // channel and its level does not exceed the user's; for example, a level-2
                        // entry is dropped for a level-1 user.
                        if(!(baiduConfig.getChannel().contains("all")||baiduConfig.getChannel().contains(Pref.getChannel()))
                                ||baiduConfig.getLevel()>level){
                            baiduConfigs.remove(i);
                        }
                    }
                    return Observable.just(baiduConfigs);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<BaiduConfig>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<BaiduConfig> baiduConfigs) {
                    // An empty filtered list leaves the current config untouched.
                    if(baiduConfigs!=null&&baiduConfigs.size()>0){
                        BaiduConfig baiduConfig = baiduConfigs.get(new Random().nextInt(baiduConfigs.size()));
                        // Starting from defaults resets every setting except the three credentials
                        // set next. The switches are set by hand because loaddata does not touch
                        // them.
                        controlConfig = Pref.getDefualtVoiceControl();
                        controlConfig.setBaiduappid(baiduConfig.getAppid());
                        controlConfig.setBaiduappkey(baiduConfig.getApikey());
                        controlConfig.setBaidusecret(baiduConfig.getSecretkey());
                        saveconfig();
                        loaddata();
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
            // Scans only the asset root, keeping names that start with "wk" and end with ".bin".
            String[] wakeupassets = getContext().getAssets().list("");
            List<String> wakeupfiles = new ArrayList<>();
            for(int i=0;i<wakeupassets.length;i++){
                if(wakeupassets[i].endsWith(".bin")&&wakeupassets[i].startsWith("wk")){
                    wakeupfiles.add(wakeupassets[i]);
                }
            }
            String[] showlist = new String[wakeupfiles.size()];
            //获取选择的索引
            int selectorIndex = -1;
            for(int i=0;i<wakeupfiles.size();i++){
                // Display names drop every "wk" and ".bin", so "wkhello.bin" shows as "hello". The
                // stored file matches by exact name or as the final segment of a stored path,
                // which preselects its row; -1 preselects none.
                showlist[i]=wakeupfiles.get(i).replace("wk","").replace(".bin","");
                if(controlConfig.wakeupfile.equals(wakeupfiles.get(i))||controlConfig.wakeupfile.endsWith("/"+wakeupfiles.get(i))){
                    selectorIndex = i;
                }
            }

            new XPopup.Builder(getContext())
                    .asCenterList("唤醒词选择", showlist,
                            null,selectorIndex
                            , new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    if (position < wakeupfiles.size()) {
                                        // Rebuilds the asset URI from the shown name; this updates
                                        // the config and the label but does not save.
                                        controlConfig.setWakeupfile("assets:///wk" + text + ".bin");
                                        tvwakeup.setText(String.format(getContext().getString(R.string.text_wakeup_file), text));
                                    }
                                }
                            })
                    .show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loaddata() {
        // Inverse of the endpoint mapping: 1500 ms gives 15 - 8 = 7, and integer division drops
        // any remainder under 100 ms.
        int i = controlConfig.endpointtimeout/100 - 8;
        seekBarendpointtime.setProgress(i);
        seekBar.setProgress((int) (controlConfig.backTrakInMs / 100L));
        etappid.setText(controlConfig.baiduappid);
        etapikey.setText(controlConfig.baiduappkey);
        etsecretkey.setText(controlConfig.baidusecret);
        // Shows the stored path without the asset prefix and extension.
        tvwakeup.setText(String.format(getContext().getString(R.string.text_wakeup_file), controlConfig.wakeupfile.replace("assets:///wk","").replace(".bin","")));
    }

    /**
     * Persists the current config; called by the switch, text and seek-bar listeners, the save
     * button and resetData.
     */
    public void saveconfig() {
        Pref.saveVoiceControlConfig(controlConfig);
    }


}
