/*
 * Checks JsonUtils's shared gson conversions on the room models. Enums travel as integer codes,
 * and codes it doesn't know read as null. Numbers read as booleans, dates are epoch seconds both
 * ways, ApiResponse keeps its data as a raw element, and null input gives empty or null output.
 */
package com.baijiahulian.livecore.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.ApiResponse;
import com.baijiahulian.livecore.models.ChatMessageModel;
import com.baijiahulian.livecore.models.LPUserModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * The shared gson's adapters, which every signalling message and room API answer goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void enumsTravelAsTheirCodesAndUnknownCodesBecomeNull() {
        // type 1 reads as Teacher and end_type 3 as Android. Status 9 matches no code, so status
        // is null.
        LPUserModel user = JsonUtils.fromJson("{\"id\":\"7\",\"type\":1,\"end_type\":3,\"status\":9}", LPUserModel.class);
        assertEquals(LPConstants.LPUserType.Teacher, user.getType());
        assertEquals(LPConstants.LPEndType.Android, user.getEndType());
        assertNull(user.status);

        JsonObject json = JsonUtils.toJsonObject(user);
        assertEquals(1, json.get("type").getAsInt());
        assertEquals(3, json.get("end_type").getAsInt());
    }

    @Test
    public void booleansAcceptNumbersAndDatesAreSeconds() {
        ChatMessageModel message = JsonUtils.fromJson(
                "{\"content\":\"hi\",\"time\":1700000000,\"from\":{\"id\":\"1\",\"type\":0}}", ChatMessageModel.class);
        // The 1700000000 seconds are multiplied by 1000 to get the Date's milliseconds, and
        // written back as seconds.
        assertEquals(new Date(1700000000L * 1000L), message.getTime());
        assertEquals(1700000000L, JsonUtils.toJsonObject(message).get("time").getAsLong());

        // For the boolean fields, 1 reads as true and 0 as false.
        JsonObject flags = JsonUtils.parseJsonObject("{\"all\":1,\"cache\":0}");
        com.baijiahulian.livecore.models.roomresponse.ClassOptions options =
                JsonUtils.fromJson(flags, com.baijiahulian.livecore.models.roomresponse.ClassOptions.class);
        assertTrue(options.all);
        assertFalse(options.cache);
    }

    @Test
    public void apiResponseKeepsItsDataRaw() {
        ApiResponse response = JsonUtils.fromJson("{\"code\":3,\"msg\":\"no room\",\"data\":{\"room_id\":5}}", ApiResponse.class);
        assertEquals(3L, response.code);
        assertEquals("no room", response.message);
        // data stays a JSON element, so its room_id is read from it only after parsing.
        assertEquals(5, response.data.getAsJsonObject().get("room_id").getAsInt());
    }

    @Test
    public void nullsAreNotSerialized() {
        // Serializing null gives an empty string, and parsing a null string gives null. The casts
        // pick the String and Type overload.
        assertEquals("", JsonUtils.toJson(null));
        assertNull(JsonUtils.fromJson((String) null, (java.lang.reflect.Type) LPUserModel.class));
    }
}
