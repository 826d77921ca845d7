/*
 * Checks SignUtils.sign against a signature computed here by hand. Fields with empty or null
 * values and the sign field are dropped, the rest are sorted by name and joined as name=value with
 * ampersands, key=K is appended, and the MD5 of that text is the expected result.
 */
package com.libs.core.common.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * The request signature: sorted non-empty fields, the key appended, MD5.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUtilsTest {

    /**
     * MD5 as 32 lowercase hex digits; %032x pads the leading zeros that BigInteger's number form
     * would lose.
     */
    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void fieldsAreSortedAndEmptyOnesAndTheSignItselfLeftOut() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("uid", "42");
        params.put("appCate", "1");
        params.put("mobile", "");
        params.put("token", null);
        params.put("sign", "old");

        // mobile (empty), token (null) and sign are dropped; uid and appCate sorted by name give
        // appCate=1&uid=42, then &key=K is appended.
        assertEquals(md5("appCate=1&uid=42&key=K"), SignUtils.sign("K", params));
    }

    @Test
    public void anyChangedValueOrKeyChangesTheSignature() {
        // Object values, to show sign accepts non-String values as well.
        Map<String, Object> params = new HashMap<>();
        params.put("a", 1);
        String signed = SignUtils.sign("K", params);

        params.put("a", 2);
        assertNotEquals(signed, SignUtils.sign("K", params));
        params.put("a", 1);
        assertNotEquals(signed, SignUtils.sign("K2", params));
        // Restoring both the value and the key reproduces the first signature, so the result is
        // repeatable for the same inputs.
        assertEquals(signed, SignUtils.sign("K", params));
    }
}
