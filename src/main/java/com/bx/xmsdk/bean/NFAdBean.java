package com.bx.xmsdk.bean;

/**
 * The NF ad the page asked for: its report data and the page callback to answer.
 */
public class NFAdBean {
    public String eventReportJson;
    public String callBack;
}
