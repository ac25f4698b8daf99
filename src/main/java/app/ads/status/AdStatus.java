/*
 * Tracks one ad request's id and whether it is still loading; reset clears both and sets the id to
 * an empty string rather than null.
 */
package app.ads.status;

public class AdStatus {
    /**
     * Null until setReqId or reset is called.
     */
    public String reqId;
    public boolean isLoading;

    public String getReqId() {
        return reqId;
    }


    @Override
    public String toString() {
        return "MAdStatus{" +
                "reqId='" + reqId + '\'' +
                ", isLoading=" + isLoading +
                '}';
    }

    public void reset() {
        this.reqId = "";
        this.isLoading = false;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
