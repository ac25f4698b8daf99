/*
 * Plain holder for one ad's image, target URL, title, icon, timing and display settings, with no
 * behavior.
 */
package vallavel.com.novel.ad;

public class AdConfig {
    public String imageUrl;
    public String targetUrl;
    public int duration;
    public String title;
    public int interval;
    public String iconUrl;
    public int adType;
    public int sortOrder;
    public int slidingMode;
}
