/*
 * Public, non-final static strings for a server host and relative request paths, so any code can
 * read or reassign them.
 */
package vallavel.com.novel.network;

public class ApiPaths {
    public static String baseUrl = "";
    public static String saLogPath = "/userLog/saLog";
    /**
     * Read once at class load from the novel.host system property, falling back to the built-in
     * host when unset.
     */
    public static String serverHost = System.getProperty("novel.host", "https://saas.example/");
    public static String novelSdkPath = "/novel-sdk";
    public static String novelPath = "/novel";
    public static String domainKey = "geDomain";
    public static String bannerAdPath = "/banner/recommendSdkAd";
    public static String addTaskRewardPath = "/task/addTaskReward";
    public static String stayTimePath = "/userLog/stayTime";
}
