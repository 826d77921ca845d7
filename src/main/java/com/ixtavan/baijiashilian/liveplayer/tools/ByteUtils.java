/*
 * Converts raw bytes into 16-bit samples. bytesToShortArray splits the input into pairs and hands
 * each pair to bytesToShort, which uses the device's native byte order unless an explicit order is
 * given.
 */
package com.ixtavan.baijiashilian.liveplayer.tools;

import java.nio.ByteOrder;

public class ByteUtils {

    public static boolean isBigEndian() {
        return ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    }

    /**
     * Accepts zero to two bytes, and an empty array yields 0. For {0x12, 0x34}, big-endian gives
     * 0x1234 and little-endian gives 0x3412.
     */
    public static short bytesToShort(byte[] bytes, boolean isBigEndian) {
        if (bytes == null) {
            throw new IllegalArgumentException("byte array is null!");
        }
        if (bytes.length > 2) {
            throw new IllegalArgumentException("byte array size > 2 !");
        }
        short r = 0;
        if (isBigEndian) {
            for (int i = 0; i < bytes.length; i++) {
                r <<= 8;
                // The 0x00ff mask stops sign extension; without it a byte of 0xFF would widen to
                // -1 and overwrite the bits already shifted in.
                r |= (bytes[i] & 0x00ff);
            }
        } else {
            for (int i = bytes.length - 1; i >= 0; i--) {
                r <<= 8;
                r |= (bytes[i] & 0x00ff);
            }
        }
        return r;
    }

    public static short bytesToShort(byte[] bytes) {
        return bytesToShort(bytes, isBigEndian());
    }

    /**
     * An odd trailing byte is dropped: 5 bytes give 2 shorts from indices 0-1 and 2-3. A null
     * array throws NullPointerException rather than IllegalArgumentException.
     */
    public static short[] bytesToShortArray(byte[] bytes) {
        short[] data = new short[bytes.length / 2];

        for (int i = 0; i < data.length; i++) {
            byte[] d = new byte[2];

            for (int j = 0; j < d.length; j++) {
                d[j] = bytes[j + i * 2];
            }
            data[i] = bytesToShort(d);
        }
        return data;
    }
    
}
