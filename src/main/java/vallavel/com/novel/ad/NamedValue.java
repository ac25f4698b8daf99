/*
 * Pairs a name with a DownloadListener; toString returns the name, so the object prints or
 * displays as that name.
 */
package vallavel.com.novel.ad;

import app.sdk.core.listener.DownloadListener;

public class NamedValue {
    public String name;
    public DownloadListener listener;

    public NamedValue(String name, DownloadListener listener) {
        this.name = name;
        this.listener = listener;
    }

    @Override
    public String toString() {
        return name;
    }
}
