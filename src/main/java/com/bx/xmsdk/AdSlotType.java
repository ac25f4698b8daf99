package com.bx.xmsdk;

/**
 * Which kind of page slot NF ad events are answered to.
 */
public enum AdSlotType {
    SONGJIA
}
