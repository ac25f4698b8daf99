// Stand-in for the Reyun TrackingIO SDK's work channels (only the one the OAID fetcher uses).
package com.reyun.tracking.common;

public enum TrackingChannel {
    Tracking
}
