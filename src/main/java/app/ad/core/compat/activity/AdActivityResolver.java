package app.ad.core.compat.activity;

import app.route.RouteRegistry;

/**
 * The host activity of an "mview_type" entry: its view_scene names a route of RouteRegistry.
 */
public class AdActivityResolver {

    /**
     * Gives whatever class RouteRegistry has for viewScene.
     */
    public static Class<?> resolveActivity(String viewScene) {
        return RouteRegistry.getRouteClass(viewScene);
    }
}
