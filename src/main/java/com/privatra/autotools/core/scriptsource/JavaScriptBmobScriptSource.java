/*
 * Supplies JavaScript text taken from a BmobScript record, and the record's source code picks how:
 * a downloaded file, inline content, or text fetched from a URL held in the content. Every
 * constructor starts loading at once. getScript hands out the text and waits on the isok flag
 * while an asynchronous download is still running.
 */
package com.privatra.autotools.core.scriptsource;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.DownloadFileListener;

import com.blankj.utilcode.util.LogUtils;
import com.privatra.autotools.Pref;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.autotools.core.util.OkHttpUtils;
import com.privatra.bmob.data.usermake.BmobScript;
import com.privatra.pio.PFiles;

import java.io.File;
import java.io.Reader;

public class JavaScriptBmobScriptSource extends JavaScriptSource{
    private File mfile;
    private BmobScript  bmobScript;
    private String mScript;
    private String mBmobId;

    public JavaScriptBmobScriptSource(BmobScript bmobScript) {
        super(bmobScript.getName());
        this.bmobScript=bmobScript;
        mBmobId=bmobScript.getObjectId();
        loadscript();
    }

    public JavaScriptBmobScriptSource(String name, String bmobId) {
        super(name);
        mBmobId=bmobId;
        loadscript();
    }

    public JavaScriptBmobScriptSource(String name) {
        this(BmobScript.getScriptById(name));
    }
    /**
     * Set true once mScript has its final value; volatile so the write made in the download
     * callback is seen by a caller looping in getScript.
     */
    private volatile boolean isok=false;
    /**
     * When built with only an id, the record is fetched here by mBmobId first; code 0 returns
     * before the text exists, and the other codes fill mScript before returning.
     */
    private synchronized void loadscript(){
       if(bmobScript==null){
           bmobScript=BmobScript.getScriptById(mBmobId);
       }
       if(bmobScript.getSource()==0){
           // The file name joins the record name and version, for example "demo_3.js" for name
           // demo, version 3, so each version gets its own file under Pref.scriptpath.
           mfile=new File(Pref.scriptpath,bmobScript.getName()+"_"+bmobScript.getVersion()+".js");
              bmobScript.getScriptfile().download(mfile, new DownloadFileListener() {
                  @Override
                  public void done(String savePath, BmobException e) {
                      if(e==null){
                          mScript= PFiles.read(mfile);
                      }else{
                          LogUtils.e("bmobscript file download failed", e);
                          // On a failed download the script becomes a one-line toastLog call, so
                          // getScript still returns runnable text instead of null.
                          mScript= "toastLog(\"脚本bmob   脚本文件下载失败\");\n";
                      }
                      // Set on both success and failure, so a waiting getScript always ends once
                      // the callback runs.
                      isok=true;
                  }
                  @Override
                  public void onProgress(Integer value, long newworkSpeed) {
                     LogUtils.d("bmobscript file download"+value);
                  }
              });
       }else if(bmobScript.getSource()==1){
           isok=true;
           // Source code 1 keeps the script text directly in the record's content.
           mScript=bmobScript.getContent();
       }else if(bmobScript.getSource()==2){
           // Source code 2 treats the content as a URL and fetches it synchronously, so the
           // constructor blocks until the request returns.
           mScript=OkHttpUtils.getInstance().getDataString(bmobScript.getContent());
           isok=true;
       }else if(bmobScript.getSource()==3){
           isok=true;
           mScript= "toastLog(\"脚本bmob   脚本类型未知运行错误\");\n";
       }else{
           isok=true;
           mScript= "toastLog(\"脚本bmob   脚本类型未知运行错误\");\n";
       }
    }


    /**
     * Returns at once when text is present or loading has finished; otherwise it spins until the
     * download callback sets isok.
     */
    @Override
    public String getScript() {
        if(mScript!=null){
            return mScript;
        }else if(isok){
            return mScript;
        }
        // wait until the script file has been downloaded
        while (!isok){
        }
        return mScript;
    }

    @Override
    public String getInitModulePath() {
        return null;
    }

    @Override
    public HistoryUsage getHistoryUsage() {
        return new HistoryUsage()
                .setName(mName)
                .setSource(getSource())
                .setPath(getScriptPath())
                .setTime(System.currentTimeMillis());
    }

    /**
     * The path reported for history is the Bmob object id, so an entry can be reopened through the
     * (name, id) constructor.
     */
    @Override
    public String getScriptPath() {
        return mBmobId;
    }

    @Override
    public int getInitModuleType() {
        return 0;
    }

    @Override
    public Reader getScriptReader() {
        return null;
    }



    @Override
    public int getSource() {
        return 1;
    }
}
