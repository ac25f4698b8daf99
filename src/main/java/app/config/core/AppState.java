/*
 * Keeps the channel in a static field, reached through the shared instance's getter and setter, so
 * it lasts for the whole process.
 */
package app.config.core;

import org.jetbrains.annotations.NotNull;

public final class AppState {
    public static final AppState instance = new AppState();

    /**
     * 渠道
     * (static持有：整个app生命周期)
     */
    @NotNull
    public static String channel = "";

    @NotNull
    public final String getChannel() {
        return channel;
    }
    public final void setChannel(@NotNull String channel) {
        AppState.channel = channel;
    }


}
