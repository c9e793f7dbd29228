package com.privatra.autotools.core.voicecontrol.recog;

/**
 * One recognition message of the speech engine ("asr.partial"), read from its JSON params and
 * posted on EventBus: the best text so far and whether it is a partial, final or NLU result.
 */
public class RecogEvent {

    /** The engine's best text for what was said. */
    public String bestResult;

    /** "partial_result", "final_result" or "nlu_result". */
    public String resultType;

    public boolean isFinalResult() {
        return "final_result".equals(resultType);
    }

    public boolean isPartialResult() {
        return "partial_result".equals(resultType);
    }

    public boolean isNluResult() {
        return "nlu_result".equals(resultType);
    }
}
