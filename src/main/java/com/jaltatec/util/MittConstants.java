/*
 * Shared string keys for a MIIT support flag, a previous OAID and the MIIT OAID, AAID and VAID
 * values.
 */
package com.jaltatec.util;

public class MittConstants {
    public static final String SUPPORT_MIIT = "supportMiit";
    public static final String PREVIOUS_OAID = "preOAID";
    public static final String MiitOAID = "miitOAID";
    public static final String MiitAAID = "miitAAID";

    public static final String MiitVAID = "miitVAID";
}
