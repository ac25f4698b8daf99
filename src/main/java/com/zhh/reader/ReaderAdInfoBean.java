package com.zhh.reader;

/**
 * There are no setters, so unset fields stay 0 and null.
 */
public class ReaderAdInfoBean {
    private int adFrom;
    private String posId;

    public int getAdFrom() {
        return adFrom;
    }

    public String getPosId() {
        return posId;
    }
}
