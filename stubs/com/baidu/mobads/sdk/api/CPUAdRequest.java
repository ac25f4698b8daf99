// Stands in for the Baidu Mobads SDK's CPU request parameters (only the builder calls the code makes).
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    public static class Builder {
        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setCustomUserId(String id) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
