/*
 * One shared Gson instance serves every call.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Gson conversions; fromJson returns null for empty or malformed text. */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        // The cast picks the Type overload; without it, this call would resolve to itself, since
        // Class is the more specific match.
        return fromJson(json, (Type) type);
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
