package com.ef.chat.view.voicedictate;

import java.io.File;
import java.io.IOException;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * A voice recording read for its waveform: 16-bit little-endian PCM samples (a WAV header, when
 * there is one, is skipped), summed into frames whose gain (RMS) the WaveformView draws.
 */
public class SoundFile {
    public static final int SAMPLES_PER_FRAME = 1024;
    private static final int WAV_HEADER_SIZE = 44;

    /** Told how far reading has got (0 to 1); returning false stops reading. */
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }

    private final int[] frameGains;

    private SoundFile(int[] frameGains) {
        this.frameGains = frameGains;
    }

    /** Reads the file; null when it does not exist or reading was stopped. */
    public static SoundFile create(String fileName, ProgressListener progressListener) throws IOException {
        File file = new File(fileName);
        if (!file.isFile()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int got = 0;
            while (got < bytes.length) {
                int n = in.read(bytes, got, bytes.length - got);
                if (n < 0) {
                    break;
                }
                got += n;
            }
        }
        boolean wav = bytes.length >= WAV_HEADER_SIZE && bytes[0] == 'R' && bytes[1] == 'I'
                && bytes[2] == 'F' && bytes[3] == 'F';
        int offset = wav ? WAV_HEADER_SIZE : 0;
        int samples = (bytes.length - offset) / 2;
        int frames = Math.max(1, (samples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME);
        int[] gains = new int[frames];
        for (int frame = 0; frame < frames; frame++) {
            int first = frame * SAMPLES_PER_FRAME;
            int count = Math.min(SAMPLES_PER_FRAME, samples - first);
            double sum = 0;
            for (int i = 0; i < count; i++) {
                int at = offset + 2 * (first + i);
                short sample = (short) ((bytes[at] & 0xff) | (bytes[at + 1] << 8));
                sum += (double) sample * sample;
            }
            gains[frame] = count <= 0 ? 0 : (int) Math.sqrt(sum / count);
            if (progressListener != null
                    && !progressListener.reportProgress((frame + 1) / (double) frames)) {
                return null;
            }
        }
        return new SoundFile(gains);
    }

    public int getNumFrames() {
        return frameGains.length;
    }

    public int[] getFrameGains() {
        return frameGains;
    }
}
