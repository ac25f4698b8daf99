/*
 * Carries a single log message string, with no behavior.
 */
package vallavel.com.novel.ad;

public class LogMessage {
    public String message;
}
