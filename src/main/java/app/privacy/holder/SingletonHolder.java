package app.privacy.holder;

import org.jetbrains.annotations.NotNull;

/**
 * Final class that exposes a shared instance through the static INSTANCE field.
 */
public final class SingletonHolder {
    @NotNull
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
