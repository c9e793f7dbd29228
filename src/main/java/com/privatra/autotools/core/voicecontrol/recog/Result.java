/*
 * Holds the list of recognized words inside a raw recognition result; toString renders it as JSON
 * through fastjson.
 */
package com.privatra.autotools.core.voicecontrol.recog;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 识别结果实体类
 */

public class Result {

    public List<String> word;

    /**
     * @return 识别结果
     */
    public List<String> getWord() {
        return word;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
