package com.landalin.gb28181Lib;

/**
 * G.711 A-law codec for 16-bit little-endian PCM: one byte per sample.
 */
public class G711 {

    private static final int[] SEG_END = {0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF};

    private static byte linearToAlaw(int pcm) {
        int mask;
        pcm >>= 3;
        if (pcm >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            pcm = -pcm - 1;
        }
        int seg = 0;
        while (seg < 8 && pcm > SEG_END[seg]) {
            seg++;
        }
        if (seg >= 8) {
            return (byte) (0x7F ^ mask);
        }
        int aval = seg << 4;
        aval |= seg < 2 ? (pcm >> 1) & 0x0F : (pcm >> seg) & 0x0F;
        return (byte) (aval ^ mask);
    }

    private static int alawToLinear(byte alaw) {
        int a = (alaw & 0xFF) ^ 0x55;
        int t = (a & 0x0F) << 4;
        int seg = (a & 0x70) >> 4;
        switch (seg) {
            case 0:
                t += 8;
                break;
            case 1:
                t += 0x108;
                break;
            default:
                t += 0x108;
                t <<= seg - 1;
        }
        return (a & 0x80) != 0 ? t : -t;
    }

    /**
     * Encodes len bytes of PCM from offset into len / 2 A-law bytes in out.
     */
    public static void encode(byte[] pcm, int offset, int len, byte[] out) {
        for (int i = 0, j = offset; j + 1 < offset + len; i++, j += 2) {
            int sample = (short) ((pcm[j] & 0xFF) | (pcm[j + 1] << 8));
            out[i] = linearToAlaw(sample);
        }
    }

    /**
     * Decodes len A-law bytes from offset into 2 * len PCM bytes in out.
     */
    public static void decode(byte[] alaw, int offset, int len, byte[] out) {
        for (int i = 0; i < len; i++) {
            int sample = alawToLinear(alaw[offset + i]);
            out[2 * i] = (byte) sample;
            out[2 * i + 1] = (byte) (sample >> 8);
        }
    }
}
