/*
 * Carries a single tip message string, with no behavior.
 */
package vallavel.com.novel.ad;

public class TipMessage {
    public String message;
}
