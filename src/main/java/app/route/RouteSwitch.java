/*
 * Holds one global mutable flag, true until code changes it.
 */
package app.route;

/**
 * 路由开关
 */
public class RouteSwitch {

    public static boolean enabled = true;

}
