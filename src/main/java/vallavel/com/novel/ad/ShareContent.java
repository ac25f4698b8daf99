/*
 * Holds a title and text for sharing.
 */
package vallavel.com.novel.ad;

public class ShareContent {
    public String shareTitle;
    public String shareText;
}
