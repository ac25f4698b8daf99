package com.bx.xmsdk.bean;

/**
 * The device's OAID, once the OAID task has read it.
 */
public class FlagBean {
    public static String oaId = "";
}
