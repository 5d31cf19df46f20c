// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database, not served
// here): one node of the JSON tree. Values come out as Firebase gives them: objects as HashMap,
// arrays as ArrayList, whole numbers as Long, other numbers as Double.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps one JSON element with its key. getValue turns it, through plain, into a HashMap,
 * ArrayList, Long, Double, Boolean or String. It returns that value when it fits the asked type
 * and only otherwise converts the raw JSON with Gson.
 */
public class DataSnapshot {

    private final String key;
    private final JsonElement node;

    DataSnapshot(String key, JsonElement node) {
        this.key = key;
        this.node = node == null ? JsonNull.INSTANCE : node;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return plain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        Object value = plain(node);
        if (value == null || valueType.isInstance(value)) return valueType.cast(value);
        // Unlike Firebase, whose class mapper fills objects through public getters, setters and
        // fields, Gson here fills fields directly by their names.
        return new Gson().fromJson(node, valueType);
    }

    public <T> T getValue(GenericTypeIndicator<T> indicator) {
        Type type = ((ParameterizedType) findIndicatorType(indicator.getClass())).getActualTypeArguments()[0];
        Object value = plain(node);
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (value == null || raw.isInstance(value)) {
            @SuppressWarnings("unchecked") T t = (T) value;
            return t;
        }
        return new Gson().fromJson(node, type);
    }

    public DataSnapshot child(String path) {
        String[] segments = path.split("/");
        return new DataSnapshot(segments[segments.length - 1], FirebaseDatabase.node(node, path));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : node.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        } else if (node.isJsonArray()) {
            JsonArray array = node.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) children.add(new DataSnapshot(String.valueOf(i), array.get(i)));
        }
        return children;
    }

    private static Type findIndicatorType(Class<?> c) {
        while (c.getSuperclass() != GenericTypeIndicator.class) c = c.getSuperclass();
        return c.getGenericSuperclass();
    }

    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (e.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) list.add(plain(item));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            BigDecimal number = p.getAsBigDecimal();
            try {
                return number.longValueExact();
            } catch (ArithmeticException notWhole) {
                return number.doubleValue();
            }
        }
        return p.getAsString();
    }
}
