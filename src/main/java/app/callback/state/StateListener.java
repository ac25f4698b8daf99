package app.callback.state;

/**
 * Class: StateListener
 * <br/>
 * Description: 提供 4 个回调
 * <br/>
 */
public interface StateListener {
    void onComplete(boolean result);

    void onError(String message);

    /**
     * onToggle's state is separate from the result passed to onComplete.
     */
    void onToggle(boolean state);

    void onTimeout(long ms);
}
