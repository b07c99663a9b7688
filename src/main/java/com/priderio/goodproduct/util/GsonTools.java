/*
 * Converts JSON text into Java objects of a given class with Gson, singly or as a list. getBean
 * and getListBean swallow parse errors, while getObjList splits an array and passes each element
 * to getObj, which lets Gson exceptions through.
 */
package com.priderio.goodproduct.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonTools {

    /** 从一个JSON 字符串中获得一个java对象 */

    public static <T> T getBean(String jsonString, Class<T> cls) {
        // Stays null when Gson throws, so malformed JSON gives null instead of an exception.
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(jsonString, cls);
        } catch (Exception e) {
        }
        return t;
    }

    /** 从一个JSON 字符串中获得一个java对象数组 */
    public static <T> List<T> getListBean(String jsonString, Class<T> cls) {
        // Returned unchanged if parsing throws; getParameterized builds the type List<cls>, so
        // elements are created as cls rather than as generic maps.
        List<T> list = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            list = gson.fromJson(jsonString, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
        }
        return list;
    }

    /**把字符串转换为多个java对象*/
    public static <T> List<T> getObjList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // Parses the array text and turns each element into an object, so nested objects stay
        // whole. For example, [{"a":1},{"a":2}] yields {"a":1} and {"a":2}.
        if (json.startsWith("[") && json.endsWith("]")) {
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray())
                list.add(getObj(element.toString(), clazz));
        }
        // Text not wrapped in brackets, or an empty array such as [], gives null rather than an
        // empty list.
        if (list.size() == 0)
            return null;
        else
            return list;
    }

    /**把字符串转换为一个java对象*/
    public static <T> T getObj(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
