// Stand-in for the app's backend: gives each reply the shape of the app's Resp class, every field filled.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

/**
 * Builds the JSON of a bean class (and of the beans inside it) from a source object: for every field of
 * the class and its superclasses, under its @SerializedName (or field name), the source's value, or when
 * the source has none, 0 for numbers, "" for strings, false, [] for lists and a filled {} for beans. Keys
 * the class doesn't have are left out, so a row of the state can carry more than a reply shows.
 */
final class Shape {

    private Shape() {
    }

    static JsonObject fill(Class<?> bean, JsonObject src) {
        JsonObject out = new JsonObject();
        for (Class<?> c = bean; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                SerializedName sn = f.getAnnotation(SerializedName.class);
                String key = sn != null ? sn.value() : f.getName();
                if (out.has(key)) continue;
                JsonElement value = src == null ? null : src.get(key);
                out.add(key, value(f.getGenericType(), value == null || value.isJsonNull() ? null : value));
            }
        }
        return out;
    }

    private static JsonElement value(Type type, JsonElement src) {
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (raw == String.class) return src != null ? src : new JsonPrimitive("");
        if (Number.class.isAssignableFrom(raw) || (raw.isPrimitive() && raw != boolean.class)) return src != null ? src : new JsonPrimitive(0);
        if (raw == Boolean.class || raw == boolean.class) return src != null ? src : new JsonPrimitive(false);
        if (Collection.class.isAssignableFrom(raw) || raw.isArray()) {
            Type item = raw.isArray() ? raw.getComponentType()
                    : type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            JsonArray out = new JsonArray();
            if (src != null) for (JsonElement e : src.getAsJsonArray()) out.add(value(item, e));
            return out;
        }
        if (raw == Object.class || Map.class.isAssignableFrom(raw) || raw.getName().startsWith("java.") || raw.getName().startsWith("com.google.gson.")) {
            return src != null ? src : new JsonObject();
        }
        return fill(raw, src == null ? null : src.getAsJsonObject());
    }
}
