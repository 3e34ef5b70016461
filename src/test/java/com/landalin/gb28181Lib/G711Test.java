package com.landalin.gb28181Lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * GB28181 talk-back audio: microphone PCM is sent as G.711 A-law, one byte a sample, and
 * received A-law decodes back to PCM within the codec's step size.
 */
public class G711Test {

    @Test
    public void pcmRoundTripsThroughALaw() {
        short[] samples = {0, 1, -1, 100, -100, 1000, -1000, 12345, -12345, 32767, -32768};
        byte[] pcm = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            pcm[2 * i] = (byte) samples[i];
            pcm[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        byte[] alaw = new byte[samples.length];
        G711.encode(pcm, 0, pcm.length, alaw);
        assertEquals((byte) 0xD5, alaw[0]);
        byte[] back = new byte[pcm.length];
        G711.decode(alaw, 0, alaw.length, back);
        for (int i = 0; i < samples.length; i++) {
            int decoded = (short) ((back[2 * i] & 0xFF) | (back[2 * i + 1] << 8));
            int error = Math.abs(decoded - samples[i]);
            assertTrue("sample " + samples[i] + " -> " + decoded, error <= Math.max(16, Math.abs(samples[i]) / 16));
        }
    }
}
