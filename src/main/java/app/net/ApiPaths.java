/*
 * Holds the relative request paths, grouped under version/ and event/ prefixes, as implicitly
 * public static final constants on an interface.
 */
package app.net;

/**
 * 接口路径常量
 */
public interface ApiPaths {

    String VERSION_INFO_PATH = "version/info";

    String EVENT_DIALOG_PATH = "event/dialog";

    String VERSION_UPDATE_PATH = "version/update";

    String EVENT_AD_PATH = "event/ad";

    String VERSION_A_PATH = "version/a";

    String EVENT_ACTIVE_PATH = "event/active";

    String EVENT_INFORMATION_PATH = "event/information";

}
