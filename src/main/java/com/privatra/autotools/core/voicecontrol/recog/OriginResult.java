/*
 * Holds a raw speech recognition result as public fields with getters, with the recognized words
 * nested in a Result object; toString serializes the whole object, nested Result included, to JSON
 * with fastjson.
 */
package com.privatra.autotools.core.voicecontrol.recog;

import com.alibaba.fastjson.JSON;

/**
 * 百度识别的原始结果实体类
 *
 */

public class OriginResult {
    public int raf;
    public Result result;
    public String sn;
    public long corpusNo;
    public int errNo;

    public int getRaf() {
        return raf;
    }

    public Result getResult() {
        return result;
    }

    public String getSn() {
        return sn;
    }

    /**
     * 语料ID
     */
    public long getCorpusNo() {
        return corpusNo;
    }

    /**
     * 错误码
     */
    public int getErrNo() {
        return errNo;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
