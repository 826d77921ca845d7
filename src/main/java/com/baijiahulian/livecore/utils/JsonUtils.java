/*
 * Converts between JSON text or trees and Java objects through one shared Gson instance, built in
 * the static initializer. That initializer installs adapters that read booleans from numbers,
 * dates from epoch seconds, the ApiResponse envelope from code/msg/data, and several LPConstants
 * types from their numeric or string codes. The static helpers and GsonConverter all call through
 * the instrumentation wrapper with that one instance, so changing a registration changes parsing
 * everywhere at once. Each enum adapter writes getType() and reads by matching it, so a constant
 * survives a round trip when its code maps back to it.
 */
package com.baijiahulian.livecore.utils;

import android.util.Log;

import com.baijiahulian.json.JsonConverter;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.lang.reflect.Type;
import java.util.Date;

public class JsonUtils {

    /**
     * Log tag used only by the failure log in the String/Type fromJson overload.
     */
    private static final String TAG = "i";
    /**
     * Shared instance behind every helper here and behind GsonConverter; it is public and not
     * final, so assigning it elsewhere changes how all of them convert.
     */
    public static Gson gson;
    /**
     * One parser reused by toJsonObject and parseJsonObject.
     */
    public static final JsonParser parser;

    static {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Registering for both boolean.class and Boolean.class sends primitive and boxed fields
        // through the same number-tolerant read.
        gsonBuilder.registerTypeAdapter(boolean.class, new BooleanAdapter());
        gsonBuilder.registerTypeAdapter(Boolean.class, new BooleanAdapter());
        gsonBuilder.registerTypeAdapter(LPConstants.LPEndType.class, new EndTypeAdapter());
        gsonBuilder.registerTypeAdapter(LPConstants.LPSpeakState.class, new SpeakStateAdapter());
        gsonBuilder.registerTypeAdapter(LPConstants.LPUserState.class, new UserStateAdapter());
        gsonBuilder.registerTypeAdapter(LPConstants.LPUserType.class, new UserTypeAdapter());
        gsonBuilder.registerTypeAdapter(LPConstants.LPRoomType.class, new RoomTypeAdapter());
        gsonBuilder.registerTypeAdapter(LPConstants.LPMediaType.class, new MediaTypeAdapter());
        gsonBuilder.registerTypeAdapter(LPConstants.LPLinkType.class, new LinkTypeAdapter());
        // Gson matches this registration by exact type, so a subclass of ApiResponse is not routed
        // through ResponseDeserializer.
        gsonBuilder.registerTypeAdapter(ApiResponse.class, new ResponseDeserializer());
        gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());
        gsonBuilder.registerTypeAdapter(LPConstants.LPGiftType.class, new GiftTypeAdapter());
        gsonBuilder.registerTypeAdapter(LPConstants.VideoDefinition.class,new VideoDefinitionAdapter());

        // Built once when the class loads; the adapter set is fixed after this point.
        gson = gsonBuilder.create();
        parser = new JsonParser();
    }

    /**
     * Null text or a null type returns null without reaching Gson. Malformed JSON is logged with
     * the full input string, and the same JsonSyntaxException is rethrown, so callers still see
     * the failure.
     */
    public static <T> T fromJson(final String jsonString, final Type typeOfT) {
        if (jsonString != null && typeOfT != null) {
            try {
                // The instanceof check holds whenever gson is non-null, so parsing normally goes
                // through the instrumentation wrapper.
                return (gson instanceof Gson ? NBSGsonInstrumentation.fromJson(gson, jsonString, typeOfT) : gson.fromJson(jsonString, typeOfT));
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "catch exception when format json str:" + jsonString);
                throw e;
            }
        } else {
            return null;
        }
    }

    /**
     * A null source yields an empty string rather than the text null; any other value is
     * serialized by the shared instance.
     */
    public static String toJson(final Object src) {
        return src == null ? "" : (gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, src) : gson.toJson(src));
    }

    /**
     * Unlike the String/Type overload, this overload and the next have no null guard and do not
     * log before a parse error propagates.
     */
    public static <T> T fromJson(final JsonObject data, final Class<T> clz) {
        return (gson instanceof Gson ? NBSGsonInstrumentation.fromJson(gson, data, clz) : gson.fromJson(data, clz));
    }

    public static <T> T fromJson(final String jsonString, final Class<T> clz) {
        return (gson instanceof Gson ? NBSGsonInstrumentation.fromJson(gson, jsonString, clz) : gson.fromJson(jsonString, clz));
    }

    /**
     * Serializes src and reparses the text as a tree. getAsJsonObject throws IllegalStateException
     * when src serializes to a primitive or an array, so only values that become JSON objects are
     * accepted.
     */
    public static JsonObject toJsonObject(final Object src) {
        return parser.parse(toJson(src)).getAsJsonObject();
    }

    /**
     * Malformed text throws from parse, and valid non-object text such as [1] parses to an array
     * that getAsJsonObject rejects.
     */
    public static JsonObject parseJsonObject(final String json) {
        return parser.parse(json).getAsJsonObject();
    }

    /**
     * Builds the ApiResponse envelope by hand: code is read as an int, message comes from the msg
     * key, and data is kept as the raw JsonElement for a later typed read.
     */
    private static class ResponseDeserializer implements JsonDeserializer<ApiResponse> {

        @Override
        public ApiResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return this.parseResponse(json, typeOfT, context);
        }

        /**
         * A missing code or msg key makes get return null, so the following getAs call throws
         * NullPointerException; a missing data key just leaves data null. A non-object input
         * throws IllegalStateException at getAsJsonObject.
         */
        public ApiResponse parseResponse(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            final JsonObject jso = json.getAsJsonObject();
            ApiResponse resp = new ApiResponse();
            resp.code = jso.get("code").getAsInt();
            resp.message = jso.get("msg").getAsString();
            resp.data = jso.get("data");
            return resp;
        }
    }

    /**
     * Lenient boolean reader: numbers are true when non-zero, other primitives go through Gson's
     * boolean read, and anything that still fails ends as false.
     */
    private static class BooleanAdapter implements JsonDeserializer<Boolean> {

        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return this.parseBoolean(json, typeOfT, context);
        }

        /**
         * Examples: 2 gives true and 0 gives false via the int read, and true gives true. The
         * string "1" is not a number primitive, so it takes getAsBoolean and gives false.
         */
        public Boolean parseBoolean(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            boolean ret = false;
            try {
                // Gson reads any number as false here, so a number goes straight to the int read.
                ret = json.getAsJsonPrimitive().isNumber() ? 0 != json.getAsInt() : json.getAsBoolean();
            } catch (Exception e) {
                // Reached when the element is not a primitive. A one-element array such as [1]
                // still yields its int here, while an object fails again.
                try {
                    ret = 0 != json.getAsInt();
                } catch (Exception ex) {
                    // The second failure is only printed, and ret stays false, so no exception
                    // leaves the adapter.
                    ex.printStackTrace();
                }
            }
            return ret;
        }
    }

    /**
     * Maps dates to and from whole epoch seconds, while Date itself holds milliseconds.
     */
    private static class DateAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement(src, typeOfSrc, context);
        }

        public Date fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Scales seconds up to milliseconds: 1500 becomes 1500000 ms.
            return new Date(json.getAsLong() * 1000L);
        }

        public JsonElement toJsonElement(Date src, Type typeOfT, JsonSerializationContext context) {
            // Integer division truncates the sub-second part: 1999 ms writes 1, and reading that
            // back gives 1000 ms.
            return new JsonPrimitive(src.getTime() / 1000L);
        }
    }

    /**
     * Reading delegates the code lookup to LPEndType.from, while writing emits getType() like the
     * other enum adapters.
     */
    private static class EndTypeAdapter implements JsonDeserializer<LPConstants.LPEndType>, JsonSerializer<LPConstants.LPEndType> {

        @Override
        public LPConstants.LPEndType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPEndType src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement(src, typeOfSrc, context);
        }

        public LPConstants.LPEndType fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return LPConstants.LPEndType.from(json.getAsInt());
        }

        public JsonElement toJsonElement(LPConstants.LPEndType src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    /**
     * Integer-coded enum adapter; the adapters for user state, user type, room type, media type,
     * link type and gift type below follow the same scheme.
     */
    private static class SpeakStateAdapter implements JsonDeserializer<LPConstants.LPSpeakState>, JsonSerializer<LPConstants.LPSpeakState> {

        @Override
        public LPConstants.LPSpeakState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPSpeakState src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement(src, typeOfSrc, context);
        }

        public LPConstants.LPSpeakState fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Linear scan in declaration order: the first constant whose getType() equals the
            // number wins, and a code with no match returns null instead of throwing. A
            // non-numeric string makes getAsInt throw NumberFormatException.
            LPConstants.LPSpeakState[] states = LPConstants.LPSpeakState.values();
            for (LPConstants.LPSpeakState state : states) {
                if (json.getAsInt() == state.getType()) {
                    return state;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPConstants.LPSpeakState src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class UserStateAdapter implements JsonDeserializer<LPConstants.LPUserState>, JsonSerializer<LPConstants.LPUserState> {

        @Override
        public LPConstants.LPUserState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPUserState src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement(src, typeOfSrc, context);
        }

        public LPConstants.LPUserState fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Same scan as SpeakStateAdapter; an unknown code reads as null.
            LPConstants.LPUserState[] states = LPConstants.LPUserState.values();
            for (LPConstants.LPUserState state : states) {
                if (json.getAsInt() == state.getType()) {
                    return state;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPConstants.LPUserState src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class UserTypeAdapter implements JsonDeserializer<LPConstants.LPUserType>, JsonSerializer<LPConstants.LPUserType> {

        @Override
        public LPConstants.LPUserType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPUserType src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement(src, typeOfSrc, context);
        }

        public LPConstants.LPUserType fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Same scan as SpeakStateAdapter; an unknown code reads as null.
            LPConstants.LPUserType[] types = LPConstants.LPUserType.values();
            for (LPConstants.LPUserType type : types) {
                if (json.getAsInt() == type.getType()) {
                    return type;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPConstants.LPUserType src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class RoomTypeAdapter implements JsonDeserializer<LPConstants.LPRoomType>, JsonSerializer<LPConstants.LPRoomType> {

        @Override
        public LPConstants.LPRoomType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPRoomType src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement(src, typeOfSrc, context);
        }

        public LPConstants.LPRoomType fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Same scan as SpeakStateAdapter; an unknown code reads as null.
            LPConstants.LPRoomType[] types = LPConstants.LPRoomType.values();
            for (LPConstants.LPRoomType type : types) {
                if (json.getAsInt() == type.getType()) {
                    return type;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPConstants.LPRoomType src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class MediaTypeAdapter implements JsonDeserializer<LPConstants.LPMediaType>, JsonSerializer<LPConstants.LPMediaType> {

        @Override
        public LPConstants.LPMediaType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPMediaType src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement(src, typeOfSrc, context);
        }

        public LPConstants.LPMediaType fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Same scan as SpeakStateAdapter; an unknown code reads as null.
            LPConstants.LPMediaType[] types = LPConstants.LPMediaType.values();
            for (LPConstants.LPMediaType type : types) {
                if (json.getAsInt() == type.getType()) {
                    return type;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPConstants.LPMediaType src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class LinkTypeAdapter implements JsonDeserializer<LPConstants.LPLinkType>, JsonSerializer<LPConstants.LPLinkType> {

        @Override
        public LPConstants.LPLinkType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPLinkType src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement(src, typeOfSrc, context);
        }

        public LPConstants.LPLinkType fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Same scan as SpeakStateAdapter; an unknown code reads as null.
            LPConstants.LPLinkType[] types = LPConstants.LPLinkType.values();
            for (LPConstants.LPLinkType type : types) {
                if (json.getAsInt() == type.getType()) {
                    return type;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPConstants.LPLinkType src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    /**
     * Unlike the other enum adapters, this one keys on a string code, written as getType() and
     * read back by text comparison.
     */
    public static class VideoDefinitionAdapter implements JsonDeserializer<LPConstants.VideoDefinition>, JsonSerializer<LPConstants.VideoDefinition> {

        @Override
        public LPConstants.VideoDefinition deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.VideoDefinition src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement(src, typeOfSrc, context);
        }

        public LPConstants.VideoDefinition fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            LPConstants.VideoDefinition[] types = LPConstants.VideoDefinition.values();
            for (LPConstants.VideoDefinition type : types) {
                // getAsString turns a numeric element into its text, so numbers are compared by
                // their text form; if nothing matches, the method returns null.
                if (type.getType().equals(json.getAsString())) {
                    return type;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPConstants.VideoDefinition videoDefinition, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(videoDefinition.getType());
        }
    }

    private static class GiftTypeAdapter implements JsonDeserializer<LPConstants.LPGiftType>, JsonSerializer<LPConstants.LPGiftType> {

        @Override
        public LPConstants.LPGiftType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPGiftType src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement(src, typeOfSrc, context);
        }

        public LPConstants.LPGiftType fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Same integer scan as SpeakStateAdapter; an unknown gift code reads as null.
            LPConstants.LPGiftType[] types = LPConstants.LPGiftType.values();
            for (LPConstants.LPGiftType type : types) {
                if (json.getAsInt() == type.getType()) {
                    return type;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPConstants.LPGiftType src, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    /**
     * Adapts the shared instance to the JsonConverter interface, for code that accepts a pluggable
     * converter.
     */
    public static class GsonConverter implements JsonConverter {

        @Override
        public <T> T fromJson(Class<T> clazz, String jsonString) {
            // The argument order here is class first, then text, the reverse of the static
            // fromJson helpers.
            return (gson instanceof Gson ? NBSGsonInstrumentation.fromJson(gson, jsonString, clazz) : gson.fromJson(jsonString, clazz));
        }

        @Override
        public String toJson(Object src) {
            // No null guard here, so null reaches the serializer instead of becoming an empty
            // string as in JsonUtils.toJson.
            return (gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, src) : gson.toJson(src));
        }
    }
}
