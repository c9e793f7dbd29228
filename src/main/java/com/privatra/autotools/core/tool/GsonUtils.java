/*
 * Converts a JSON array element into a list of its string values, in array order or reversed.
 */
package com.privatra.autotools.core.tool;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    @NonNull
    public static List<String> toReservedStringList(JsonElement jsonElements) {
        // getAsJsonArray throws if the element is not an array.
        JsonArray jsonArray = jsonElements.getAsJsonArray();
        List<String> list = new ArrayList<>(jsonArray.size());
        // Fills from the last index down, so ["a","b","c"] becomes [c, b, a]; an empty array gives
        // an empty list.
        for (int index = jsonArray.size() - 1; index >= 0; --index) {
            list.add(jsonArray.get(index).getAsString());
        }
        return list;
    }
    @NonNull
    public static List<String> toStringList(JsonElement jsonElements) {
        JsonArray jsonArray = jsonElements.getAsJsonArray();
        List<String> list = new ArrayList<>(jsonArray.size());
        for (int index = 0; index < jsonArray.size(); ++index) {
            list.add(jsonArray.get(index).getAsString());
        }
        return list;
    }
}
