/*
 * Loads a script file and, when both a password and a key are present, decrypts its bytes with
 * AdvancedEncryptionStandard before returning it as text. One constructor downloads the file
 * described by a Script config into the temporary script directory. The other uses a local path
 * with the given credentials. getScript polls isDownloadok before reading.
 */
package com.privatra.autotools.core.scriptsource;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.privatra.autotools.Pref;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.config.bean.config.Script;
import com.privatra.pio.PFiles;
import com.privatra.utils.AdvancedEncryptionStandard;

import java.io.Reader;

public class JavaScriptPassWordScriptSource extends JavaScriptSource{
    private String path;
    private String password;
    private Script script;
    private String key;
    public JavaScriptPassWordScriptSource(Script script) {
        super(script.getName());
        // The download target is Pref.tmpscriptpath plus name plus ".js", for example "tmp/abc.js"
        // for a script named abc.
        this.path=Pref.tmpscriptpath+script.getName()+".js";
        this.script=script;
        this.password=script.getPassword();
        this.key=script.getKey();
        this.isDownloadok=false;
        downloadScriptfiles(script.getPath(),path);
    }

    public JavaScriptPassWordScriptSource(String path, String password, String key) {
        super(PFiles.getName(path));
        this.path=path;
        this.password=password;
        this.key=key;
    }

    @Override
    public String getScript() {
        try {
            // Polls every 50 ms until the inherited download flag is true; an interrupt lands in
            // the catch below.
            while (!isDownloadok){
                Thread.sleep(50);
            }
            byte[] bytes2 = PFiles.readBytes(path);
            // If either value is null, the bytes are returned undecrypted as plain text.
            if(password!=null&&key!=null) {
                AdvancedEncryptionStandard advancedEncryptionStandard = new AdvancedEncryptionStandard(ConvertUtils.string2Bytes(password), key);
                bytes2=advancedEncryptionStandard.decrypt(bytes2);
            }
            return ConvertUtils.bytes2String(bytes2);
        }catch (Exception e){
            if (e instanceof InterruptedException)
                Thread.currentThread().interrupt();
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public String getScriptPath() {
        return path;
    }

    @Override
    public HistoryUsage getHistoryUsage() {
        // Without a Script config, the path, password and key are stored so the source can be
        // rebuilt; otherwise the whole config is serialized to JSON in the path field.
        if(script==null) {
            return new HistoryUsage()
                    .setName(mName)
                    .setSource(getSource())
                    .setPath(path)
                    .setPassword(password)
                    .setKey(key)
                    .setTime(System.currentTimeMillis());
        }else{
            return new HistoryUsage()
                    .setName(mName)
                    .setSource(getSource())
                    .setPath(JSON.toJSONString(script))
                    .setTime(System.currentTimeMillis());
        }
    }

    @Override
    public Reader getScriptReader() {
        return null;
    }

    @Override
    public int getSource() {
        return 7;
    }
}
