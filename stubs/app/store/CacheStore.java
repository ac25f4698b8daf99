// Stand-in for the Tramini plugin's config (not served): the server URLs it carries.
package app.store;

public class CacheStore {
    private String dataApiUrl;
    private String ptkUrl;

    public String getDataApiUrl() {
        return dataApiUrl;
    }

    public String getPtkUrl() {
        return ptkUrl;
    }
}
