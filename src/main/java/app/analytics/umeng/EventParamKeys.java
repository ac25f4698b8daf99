/*
 * Lists the parameter-map keys for events: device and app version keys, the route source, a code
 * and message pair, a page name, and a block of ad event keys. Each is a compile-time string
 * constant.
 */
package app.analytics.umeng;

public class EventParamKeys {
    public static final String PHONE_MODEL = "phone_model";
    public static final String OS = "os";
    public static final String VERSION_APP = "version_app";
    /**
     * This is the only camelCase key; every other key is snake_case, so the map key sent is
     * exactly routeFrom.
     */
    public static final String ROUTE_FROM = "routeFrom";
    public static final String CODE = "code";
    public static final String MESSAGE = "message";

    public static final String PAGE_NAME = "page_name";

    // 广告事件
    public static final String TYPE = "type";
    public static final String PLACEMENTS_ID = "placements_id";
    public static final String LOAD_TOTAL = "load_total";
    public static final String LOAD_START = "load_start";
    public static final String LOAD_END = "load_end";
    public static final String CACHE = "cache";
    public static final String SHOW = "show";
    public static final String CLICK = "click";
    public static final String POLICY_VER = "policy_ver";
    public static final String PROVIDER = "provider";
    public static final String ECPM = "ecpm";
    public static final String TIME = "time";
    public static final String FUNCTION = "function";
}
