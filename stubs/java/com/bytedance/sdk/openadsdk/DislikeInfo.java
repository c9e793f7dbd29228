// Stand-in for the ByteDance Pangle ad SDK (not served by any registry): the reasons offered when a
// user dislikes an ad.
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords = new ArrayList<>();
    private final PersonalizationPrompt personalizationPrompt = new PersonalizationPrompt("为什么看到此广告");

    DislikeInfo() {
        filterWords.add(new FilterWord("1", "不感兴趣"));
        filterWords.add(new FilterWord("2", "内容重复"));
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    public PersonalizationPrompt getPersonalizationPrompt() {
        return personalizationPrompt;
    }
}
