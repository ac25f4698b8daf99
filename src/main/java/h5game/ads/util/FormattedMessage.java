package h5game.ads.util;

/**
 * A message after the formatter has been applied.
 */
public class FormattedMessage {

    /**
     * The result of the formatting operation.
     */
    public String message;

    /**
     * Create an instance.
     *
     * @param message the formatted message.
     */
    public FormattedMessage(String message) {
        // message may be null, since buildMessage passes null when its pattern is null.
        this(message, null, null);
    }

    /**
     * Get the formatted message.
     *
     * @return the formatted message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Create an instance. Only the message is kept.
     *
     * @param message   the formatted message.
     * @param argArray  the args used to create the formatted message
     * @param throwable the throwable, if any, associated with the formatted message.
     */
    public FormattedMessage(String message, Object[] argArray, Throwable throwable) {
        // argArray and throwable are accepted but not stored; only message is kept.
        this.message = message;
    }

}
