/*
 * Holds single impression, click and dp tracking URL strings.
 */
package vallavel.com.novel.ad;

public class TrackUrls {
    public String impUrl;
    public String clickUrl;
    public String dpUrl;
}
