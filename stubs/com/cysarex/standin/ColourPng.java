/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the pictures it serves, so images load without the internet.
 */
package com.cysarex.standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Small PNGs of one solid colour, named as "red" ... or as six hex digits ("ff8800"). */
final class ColourPng {

    private static final int SIZE = 16;

    private static final Map<String, Integer> NAMED = new HashMap<>();

    static {
        NAMED.put("red", 0xE53935);
        NAMED.put("orange", 0xFB8C00);
        NAMED.put("yellow", 0xFDD835);
        NAMED.put("green", 0x43A047);
        NAMED.put("blue", 0x1E88E5);
        NAMED.put("purple", 0x8E24AA);
        NAMED.put("pink", 0xD81B60);
        NAMED.put("gray", 0x9E9E9E);
        NAMED.put("grey", 0x9E9E9E);
        NAMED.put("white", 0xFFFFFF);
        NAMED.put("black", 0x000000);
    }

    private ColourPng() {
    }

    /** The PNG for a colour name or hex, or null when the name is neither. */
    static byte[] forName(String name) {
        String key = name.toLowerCase(Locale.ROOT);
        Integer rgb = NAMED.get(key);
        if (rgb == null && key.matches("[0-9a-f]{6}")) {
            rgb = Integer.parseInt(key, 16);
        }
        return rgb == null ? null : solid(rgb);
    }

    private static byte[] solid(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream zip = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < SIZE; y++) {
                    zip.write(0); // filter: none
                    for (int x = 0; x < SIZE; x++) {
                        zip.write(rgb >> 16);
                        zip.write(rgb >> 8);
                        zip.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(SIZE);
            h.writeInt(SIZE);
            h.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, no interlace

            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
