// Stand-in for the jsonview library (com.supets.pet.jsonview), which no registry serves: formats a
// JSON text with indentation (an invalid text comes back as it was).
package com.supets.pet.jsonview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONFormatUtil {
    public static String log(String json) {
        if (json == null) return null;
        try {
            Object value = new JSONTokener(json.trim()).nextValue();
            if (value instanceof JSONObject) return ((JSONObject) value).toString(2);
            if (value instanceof JSONArray) return ((JSONArray) value).toString(2);
            return json;
        } catch (JSONException e) {
            return json;
        }
    }

    /** The text as compact JSON, or null when it is not a JSON object or array. */
    static String compact(String json) {
        if (json == null) return null;
        try {
            Object value = new JSONTokener(json.trim()).nextValue();
            if (value instanceof JSONObject || value instanceof JSONArray) return value.toString();
            return null;
        } catch (JSONException e) {
            return null;
        }
    }
}
