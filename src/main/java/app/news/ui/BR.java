package app.news.ui;

/**
 * Binding variable ids of the news module's layouts.
 */
public class BR {
    /**
     * Passed as variableId to setVariable; the value must stay equal to the id the bindings
     * expect.
     */
    public static final int item = 11;
}
