package com.ef.tbs;

/** Reported to the crash service when the device cannot load Tencent's file reader (TBS). */
public class TbsNotSupportThrowable extends Throwable {

    public TbsNotSupportThrowable(String message) {
        super(message);
    }
}
