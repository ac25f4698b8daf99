/*
 * Single-method callback that delivers a true or false result.
 */
package app.dialog.callbacks;

public interface BooleanCallback {
    void onResult(boolean result);
}
