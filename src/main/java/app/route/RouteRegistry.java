/*
 * Static registry mapping route keys to classes. LinkedHashMap keeps insertion order,
 * getRouteClass returns null for an unknown key, and getRouteMap returns the same mutable map.
 */
package app.route;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RouteRegistry {

    @NotNull
    public static final RouteRegistry INSTANCE =
            new RouteRegistry();

    @NotNull
    public static final Map<String, Class<?>> routes =
            new LinkedHashMap<>();

    @JvmStatic
    public static final @Nullable
    Class<?> getRouteClass(@NotNull String key) {
        return routes.get(key);
    }

    @NotNull
    public final Map<String, Class<?>> getRouteMap() {
        return routes;
    }
}
