package com.privatra.autotools.core.room.converter;

import androidx.room.TypeConverter;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Room type converter: a list of strings (TaskAction.params, OrderTask.actions) is stored as one
 * JSON array text column. null stays null both ways.
 */
public class DataConVerter {

    @TypeConverter
    public String stringtoActions(List<String> actions) {
        if (actions == null) {
            return null;
        }
        return JSON.toJSONString(actions);
    }

    @TypeConverter
    public List<String> stringtoActions(String value) {
        if (value == null) {
            return null;
        }
        return JSON.parseArray(value, String.class);
    }
}
