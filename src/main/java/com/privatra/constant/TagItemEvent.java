package com.privatra.constant;

import com.privatra.config.bean.config.TagItem;

import java.util.List;

/**
 * EventBus message posted when the locally saved tags change; datas is the new list.
 */
public class TagItemEvent {

    public List<TagItem> datas;

    public TagItemEvent(List<TagItem> datas) {
        this.datas = datas;
    }
}
