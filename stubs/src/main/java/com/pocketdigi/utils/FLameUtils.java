// Stand-in for the pocketdigi LAME MP3 encoder: there is no MP3 encoder here, so raw2mp3() writes the raw 16-bit big-endian PCM into a WAV file at the output path.
package com.pocketdigi.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FLameUtils {
    private final int channels;
    private final int sampleRate;

    public FLameUtils(int channels, int sampleRate, int bitRate) {
        this.channels = channels;
        this.sampleRate = sampleRate;
    }

    /** Raw PCM at rawPath to a playable file at outPath; false when either file can't be used. */
    public boolean raw2mp3(String rawPath, String outPath) {
        File raw = new File(rawPath);
        int dataLength = (int) (raw.length() & ~1L);
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(raw)));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(outPath))) {
            int byteRate = sampleRate * channels * 2;
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            writeInt(out, 36 + dataLength);
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, channels);
            writeInt(out, sampleRate);
            writeInt(out, byteRate);
            writeShort(out, channels * 2);
            writeShort(out, 16);
            out.write(new byte[]{'d', 'a', 't', 'a'});
            writeInt(out, dataLength);
            try {
                for (int i = 0; i < dataLength / 2; i++) {
                    writeShort(out, in.readShort());
                }
            } catch (EOFException ignored) {
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
    }
}
