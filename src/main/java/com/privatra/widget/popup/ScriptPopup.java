/*
 * Shows a script as JSON in a bottom sheet with save, download, run and cancel buttons. The String
 * constructor either parses JSON text straight into a Script or treats the text as an id and
 * fetches it through UserManager. The fetched text replaces both content and script, and is pushed
 * into the editor if onCreate has already bound it. onCreate binds the views and loads content
 * into the editor. Every action except cancel does nothing while script is still null, for example
 * before a fetch returns.
 */
package com.privatra.widget.popup;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.LogUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.widget.jsonedit.JsonEditView;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.Script;
import com.privatra.event.EventMessage;
import com.privatra.event.ScriptEvent;
import com.privatra.utils.Callback;
import com.lxj.xpopup.core.BottomPopupView;

import org.greenrobot.eventbus.EventBus;

public class ScriptPopup extends BottomPopupView {

    private String content;
    private Script script;
    private JsonEditView scriptjson;
    private SuperButton save;
    private SuperButton download;
    private SuperButton run;
    private SuperButton cancel;

    public ScriptPopup(Context context, String script) {
        super(context);
        LogUtils.d("scriptpopup",script);
        content = script;
        // Only the first and last characters are checked, so "abc12" goes to loadScript and " {…}"
        // with a leading space is also treated as an id.
        if(script.startsWith("{")&&script.endsWith("}")){
            this.script = JSON.parseObject(script, Script.class);
        }else{
            loadScript(content);
        }

    }

    public void loadScript(String id){
        UserManager.getInstance().getScriptById(id, new Callback() {
            @Override
            public void call(Object object) {
                String script = (String)object;
                // When the result equals this fixed string, content and script keep their earlier
                // values.
                if(!script.equals("请求失败")){
                    content = script;
                    ScriptPopup.this.script = JSON.parseObject(script,Script.class);
                    // If the callback arrives before onCreate, scriptjson is still null and the
                    // exception is swallowed, and onCreate later loads the updated content itself.
                    try{
                        scriptjson.setJson(content);
                    }catch (Exception e){

                    }
                }
            }
        });
    }


    public ScriptPopup(Context context, Script script) {
        super(context);
        this.script = script;
        // The editor shows whatever Script.toString produces.
        content = script.toString();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        scriptjson = findViewById(R.id.jsoncontent);
        save = findViewById(R.id.save);
        download = findViewById(R.id.download);
        run = findViewById(R.id.run);
        cancel = findViewById(com.privatra.autotools.R.id.cancel);

        save.setOnClickListener(v->{
            // script is null until the JSON parse or the fetch succeeds.
            if(script==null){
                return;
            }
            Scripts.showScriptSaveDialog(script);
        });
        download.setOnClickListener(v->{
            if(script==null){
                return;
            }
            Scripts.showScriptDownLoadDialog(script);
        });
        run.setOnClickListener(v->{
            if(script==null){
                return;
            }
            // The run event carries script.toString(), and the shown code never reads the editor
            // back, so edits in the editor are not run.
            EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN,script.toString()));
        });
        cancel.setOnClickListener(v->{
            dismiss();
        });
        // Any exception setJson throws, for example on a raw id shown before the fetch returns, is
        // swallowed and leaves the editor unset.
        try{
            scriptjson.setJson(content);
        }catch (Exception e){

        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_script_action;
    }
}
