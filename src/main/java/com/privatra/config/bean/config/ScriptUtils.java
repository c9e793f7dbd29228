/*
 * Converts a cloud BmobScript record into the local Script config bean. It copies name, summary,
 * level and source, then chooses the path according to the source value. JSON string fields are
 * parsed into their beans with Gson.
 */
package com.privatra.config.bean.config;

import com.blankj.utilcode.util.GsonUtils;
import com.privatra.bmob.data.usermake.BmobScript;

public class ScriptUtils {
	
	public static Script getScriptFromBmobScript(BmobScript bmobScript){
		Script script=new Script();
		script.setName(bmobScript.getName());
		Desc desc=new Desc();
		desc.setSummary(bmobScript.getDesc());
		script.setDesc(desc);
		script.setLevel(bmobScript.getLevel());
		script.setSource(bmobScript.getSource());
		// Sources 0, 1 and 2 take the path straight from content, and source 3 takes the uploaded
		// file's URL. Any other source value leaves the path unset.
		if (bmobScript.getSource()==0){
			script.setPath(bmobScript.getContent());
		}else if (bmobScript.getSource()==1){
			script.setPath(bmobScript.getContent());
		}else if (bmobScript.getSource()==2){ 
			script.setPath(bmobScript.getContent());
		}else if (bmobScript.getSource()==3){
			script.setPath(bmobScript.getScriptfile().getFileUrl());
		}
		// Each JSON field is parsed only when non-null, so absent fields keep the Script defaults.
		if (bmobScript.getPay()!=null){script.setPay(GsonUtils.fromJson(bmobScript.getPay(), Pay.class));}
		if (bmobScript.getMoney()!=null){script.setMoney(GsonUtils.fromJson(bmobScript.getMoney(), Money.class));}
		if (bmobScript.getReward()!=null){script.setReward(GsonUtils.fromJson(bmobScript.getReward(), Reward.class));}
		if (bmobScript.getRunconfig()!=null){script.setRunconfig(GsonUtils.fromJson(bmobScript.getRunconfig(), Runconfig.class));}
		// Root is a nullable Boolean; null is stored as false.
		if (bmobScript.getRoot()!=null){
			script.setRoot(bmobScript.getRoot());
		}else{
			script.setRoot(false);
		}
		return script;
	}
	
}
