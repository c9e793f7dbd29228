// Stand-in for the ByteDance Pangle ad SDK (not served by any registry): the "why this ad" entry.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
    private final String name;

    public PersonalizationPrompt(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
