/*
 * Mutable holder for one update offer, filled by parseJson from the reply's data object and read
 * back through getters.
 */
package app.update;

import org.json.JSONObject;

public class UpdateInfo {

	public String url;
	public String packageName;
	public int appSize;
	public int versionCode;
	public boolean tip;

    public int getAppSize() {
        return appSize;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setAppSize(int appSize) {
        this.appSize = appSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTip(boolean tip) {
        this.tip = tip;
    }

    public String getUrl() {
        return this.url;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public boolean isTip() {
        return this.tip;
    }

    public void setPackageName(String packageName) {

        this.packageName = packageName;
    }

    /**
     * Missing keys fall back to empty strings or 0, so a reply without version gives versionCode
     * 0, which is not above any positive installed version. tip is true only when is_tip reads as
     * the string "1", so a numeric 1 also counts, while "true" does not.
     */
    public void parseJson(JSONObject json) {
        setPackageName(json.optString("package_name", ""));
        setVersionCode(json.optInt("version", 0));
        setUrl(json.optString("url", ""));
        setAppSize(json.optInt("appsize", 0));
        setTip(json.optString("is_tip", "0").equals("1"));

    }
}
