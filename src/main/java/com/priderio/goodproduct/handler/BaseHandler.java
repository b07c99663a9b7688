/*
 * Gives JSON response handlers a common base: subclasses supply parseJSON, and the two check
 * methods pull one string field out of a raw JSON reply. They return that field, or null when the
 * reply is null or the field reads "error".
 */
package com.priderio.goodproduct.handler;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseHandler {
    public abstract Object parseJSON(String s) throws JSONException;

    /**
     * Reads the "response" field. A reply that is not JSON, or that has no such field, throws
     * JSONException to the caller instead of returning null. checkSuccessResponse does the same
     * with "success_response".
     */
    public String checkResponse(String response) throws JSONException {
        if (response != null) {
            JSONObject jsonObject = new JSONObject(response);
            String jsonStr = jsonObject.getString("response");
            if (jsonStr == null || jsonStr.equals("error")) {
                Log.e("Error", jsonStr.toString());
                return null;
            } else {
                return jsonStr;
            }
        }
        return null;
    }

    public String checkSuccessResponse(String response) throws JSONException {
        if (response != null) {
            JSONObject jsonObject = new JSONObject(response);
            String jsonStr = jsonObject.getString("success_response");
            if (jsonStr == null || jsonStr.equals("error")) {
                Log.e("Error", jsonStr.toString());
                return null;
            } else {
                return jsonStr;
            }
        }
        return null;
    }
}
