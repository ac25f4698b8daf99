package com.bx.xmsdk.bean;

/**
 * One shown material in a batch exposure report.
 */
public class BatchBean {
    public String placeMaterialId;
    public String materialId;
}
