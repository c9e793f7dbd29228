// Stand-in for the "core" helper module of the Baidu speech demo (com.baidu.aip.asrwakeup3.core),
// which no registry serves: a wake-up result read from the JSON params of a "wp.*" event.
package com.baidu.aip.asrwakeup3.core.wakeup;

import org.json.JSONException;
import org.json.JSONObject;

public class WakeUpResult {

    public String name;
    /** the wake word heard */
    public String word;
    public String desc;
    public int errorCode;
    private String origalJson;

    public static WakeUpResult parseJson(String name, String jsonStr) {
        WakeUpResult result = new WakeUpResult();
        result.name = name;
        result.origalJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            result.errorCode = json.optInt("error", 0);
            result.desc = json.optString("desc", null);
            result.word = json.optString("word", null);
        } catch (JSONException | NullPointerException e) {
            result.errorCode = -1;
            result.desc = "bad wake-up json";
        }
        if ("wp.error".equals(name) && result.errorCode == 0) {
            result.errorCode = -1;
        }
        return result;
    }

    public boolean hasError() {
        return errorCode != 0;
    }

    public String getOrigalJson() {
        return origalJson;
    }
}
