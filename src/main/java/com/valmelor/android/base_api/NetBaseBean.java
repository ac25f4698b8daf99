package com.valmelor.android.base_api;

/**
 * The server's reply envelope: code 0 is success, data.response the encoded payload.
 */
public class NetBaseBean {
    /**
     * Check that code is 0 before reading data; any other value means failure.
     */
    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public String response;
    }
}
