// Stand-in for the unserved native MP3 encoder (LAME binding) the voice recorder calls: it
// writes the recorded 16-bit PCM into a playable WAV file instead of an MP3.
package com.yonyouup.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LameUtils {
    private final int channels;
    private final int sampleRate;

    /** channels, input sample rate (Hz), bit rate (kbit/s; unused by WAV). */
    public LameUtils(int channels, int sampleRate, int bitRate) {
        this.channels = channels;
        this.sampleRate = sampleRate;
    }

    /** Converts the raw PCM file at source into the audio file at target. */
    public void a(String source, String target) {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                pcm.write(buffer, 0, n);
            }
            int byteRate = sampleRate * channels * 2;
            out.write("RIFF".getBytes("US-ASCII"));
            writeInt(out, 36 + pcm.size());
            out.write("WAVEfmt ".getBytes("US-ASCII"));
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, channels);
            writeInt(out, sampleRate);
            writeInt(out, byteRate);
            writeShort(out, channels * 2);
            writeShort(out, 16);
            out.write("data".getBytes("US-ASCII"));
            writeInt(out, pcm.size());
            pcm.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
        out.write((value >> 16) & 0xff);
        out.write((value >> 24) & 0xff);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
