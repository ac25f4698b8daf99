/*
 * Carries a single error message string, with no behavior.
 */
package vallavel.com.novel.ad;

public class ErrorMessage {
    public String message;
}
