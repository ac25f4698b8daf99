/*
 * Reports a request's result as plain text, or the exception on failure.
 */
package app.net;

public interface TextCallback {
    void onSuccess(String text);
    void onError(Exception e);
}
