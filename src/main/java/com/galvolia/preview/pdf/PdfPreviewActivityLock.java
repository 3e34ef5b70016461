package com.galvolia.preview.pdf;

/** Keeps a second PDF preview from opening while one is open. */
public class PdfPreviewActivityLock {

    private static volatile boolean locked;

    public static boolean isLocked() {
        return locked;
    }

    public static void lock() {
        locked = true;
    }

    public static void unlock() {
        locked = false;
    }
}
