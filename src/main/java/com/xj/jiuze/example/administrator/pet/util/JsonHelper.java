/*
 * Turns each object of a JSON array into a new instance of the given class, copying values into
 * the class's own String fields whose names match keys.
 */
package com.xj.jiuze.example.administrator.pet.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/*
* JSON 数组转成实体类列表: 字段名即 JSON 的 key
* */
public class JsonHelper {
    public static <T> List<T> fromJsonToJava(JSONArray array, Class<T> clazz) throws Exception {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            // The class needs a no-argument constructor that can be called here. Inherited fields
            // and non-String fields are never set, and any failure propagates to the caller.
            T item = clazz.newInstance();
            for (Field field : clazz.getDeclaredFields()) {
                if (object.has(field.getName()) && field.getType() == String.class) {
                    field.setAccessible(true);
                    field.set(item, object.getString(field.getName()));
                }
            }
            list.add(item);
        }
        return list;
    }
}
