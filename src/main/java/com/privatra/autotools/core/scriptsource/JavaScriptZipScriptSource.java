/*
 * Downloads a zip archive from a URL, unpacks it into a directory named after the script, and
 * takes the main script text from it. The constructor may first load from a previous unpack, then
 * always starts a new download. downloadfileSucceed, reached after the download, checks the entry
 * paths, unpacks, and reloads mScript. err records any failure.
 */
package com.privatra.autotools.core.scriptsource;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.privatra.autotools.Pref;
import com.privatra.autotools.core.project.ProjectConfig;
import com.privatra.autotools.core.project.ProjectUtils;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.config.AppConfigManager;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class JavaScriptZipScriptSource extends JavaScriptUrlScriptSource{
    private volatile boolean err=false;
    private long lastupdatetime=-1;
    private String zipfile;
    private String unzipdir;
    List<File> unzipfiles;
    String zipupdatetimestr = null;
    /**
     * Default refresh period of 60*1000 = 60000, replaced by the "zipupdatetime" config value when
     * present; a non-numeric value makes Long.parseLong throw from the constructor.
     */
    long zipupdatetime = 60*1000;
    public JavaScriptZipScriptSource(String name) {
        super(name);
    }

    public JavaScriptZipScriptSource(String name,String url) {
        super(name,url);
        zipfile= Pref.getScriptDirPath()+name+".zip";
        unzipdir=Pref.getScriptDirPath()+name;
        zipupdatetimestr = AppConfigManager.Companion.getAppconfigmanager().getKeyValue("zipupdatetime");
        if (zipupdatetimestr != null){
            zipupdatetime = Long.parseLong(zipupdatetimestr);
        }
        // use the already unzipped files while they are recent, then refresh from the url
        if(!Pref.isSuperTime("script_zip_"+name,zipupdatetime) && FileUtils.isFileExists(zipfile) && FileUtils.isFileExists(unzipdir)) {
            unzipfiles=FileUtils.listFilesInDir(unzipdir);
            loadScriptFromDir();
        }
        // Runs even when cached files were loaded, so a fresh archive later overwrites mScript.
        downloadScriptfiles(this.url, zipfile);
    }

    @Override
    public void downloadfileSucceed() {
        super.downloadfileSucceed();
        try {
            // The archive is rejected before unpacking if any entry would resolve outside
            // unzipdir.
            if(!entriesStayInDir(zipfile,unzipdir)){
                err=true;
                return;
            }
            unzipfiles=ZipUtils.unzipFile(zipfile,unzipdir);
            // An archive that yields no files counts as a failure, and mScript keeps any earlier
            // value.
            if(unzipfiles.isEmpty()){
                err=true;
            }else{
                loadScriptFromDir();
            }
        } catch (IOException e) {
            e.printStackTrace();
            err=true;
        }
    }

    private static boolean entriesStayInDir(String zipPath, String dirPath) throws IOException {
        // The trailing separator stops a sibling such as "/s/demo2" from matching base "/s/demo/".
        String base = new File(dirPath).getCanonicalPath() + File.separator;
        ZipFile zip = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName().replace("\\", "/");
                // Example: dirPath "/s/demo" and entry "../x.js" give "/s/x.js/", which lacks the
                // prefix "/s/demo/", so the method returns false.
                String target = new File(dirPath, entryName).getCanonicalPath() + File.separator;
                if (!target.startsWith(base)) {
                    return false;
                }
            }
        } finally {
            zip.close();
        }
        return true;
    }

    /**
     * A project.json whose main file exists takes priority. Otherwise exactly one file whose name
     * ends in "main.js" is used; with zero or two such files it returns false and mScript is
     * unchanged.
     */
    private boolean loadScriptFromDir() {
        int mainscriptsize=0;
        File mainfile=null;
        for(int i=0;i<unzipfiles.size();i++){
            File file =unzipfiles.get(i);
            if(file.getName().equals("project.json")) {
                ProjectConfig projectConfig = ProjectUtils.fromFile(file.getAbsolutePath());
                String mainScriptPath = PathUtils.join(unzipdir, projectConfig.getMainScriptFile());
                if (FileUtils.isFileExists(mainScriptPath)) {
                    mScript = FileIOUtils.readFile2String(mainScriptPath);
                    return true;
                }
            }
            // The match is on the name's suffix, so "notmain.js" also counts toward
            // mainscriptsize.
            if(file.getName().endsWith("main.js")){
                mainscriptsize++;
                mainfile=file;
            }
        }
        if(mainscriptsize==1){
            mScript=FileIOUtils.readFile2String(mainfile);
            return true;
        }
        return false;
    }

    @Override
    public String getScript() {
        // May be null until a cached or downloaded archive has supplied a main script.
        return  mScript;
    }

    @Override
    public HistoryUsage getHistoryUsage() {
        return null;
    }

    @Override
    public String getScriptPath() {
        return null;
    }

    @Override
    public Reader getScriptReader() {
        return null;
    }

    @Override
    public int getSource() {
        return 6;
    }
}
