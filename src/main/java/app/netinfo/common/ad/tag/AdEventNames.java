/*
 * Defines string constants used as event names for ad views and for the scan and finish screens.
 * Fifteen of them follow one pattern: a stage (scan_complete, page_end, page_end_two,
 * page_stop_two or page_back) joined with one of three actions (accelerate, velocity or
 * diagnosis). That gives the run from scanCompleteAccelerate to pageBackDiagnosis. The other eight
 * are splash_ad and seven names starting with view_ad_, each naming a single screen.
 */
package app.netinfo.common.ad.tag;

public class AdEventNames {
    public static final String viewAdMain = "view_ad_main"; //主页面广告
    public static final String splashAd = "splash_ad";
    public static final String scanCompleteAccelerate = "scan_complete_accelerate";//扫描完成加速
    public static final String scanCompleteVelocity = "scan_complete_velocity";//扫描完成提速
    public static final String scanCompleteDiagnosis = "scan_complete_diagnosis";//扫描完成诊断
    public static final String pageEndAccelerate = "page_end_accelerate";//完成页加速
    public static final String pageEndVelocity = "page_end_velocity";//完成页提速
    public static final String pageEndDiagnosis = "page_end_diagnosis";//完成页诊断
    public static final String pageEndTwoAccelerate = "page_end_two_accelerate";//完成页 2 加速
    public static final String pageEndTwoVelocity = "page_end_two_velocity";//完成页 2 提速
    public static final String pageEndTwoDiagnosis = "page_end_two_diagnosis";//完成页 2 诊断
    public static final String pageStopTwoAccelerate = "page_stop_two_accelerate";//后台 2 加速
    public static final String pageStopTwoVelocity = "page_stop_two_velocity";//后台 2 提速
    public static final String pageStopTwoDiagnosis = "page_stop_two_diagnosis";//后台 2 诊断
    public static final String pageBackAccelerate = "page_back_accelerate";//返回键加速
    public static final String pageBackVelocity = "page_back_velocity";//返回键提速
    public static final String pageBackDiagnosis = "page_back_diagnosis";//返回键诊断
    /**
     * The view_ad_page_ names put a page word between view_ad_ and the screen, unlike viewAdMain
     * and viewAdLock.
     */
    public static final String viewAdLock = "view_ad_lock"; //锁屏
    public static final String viewAdPageUnlocking = "view_ad_page_unlocking"; //解锁动画
    public static final String viewAdPageCharge = "view_ad_page_charge"; //充电页广告
    public static final String viewAdPageInstall = "view_ad_page_install"; //安装完成
    public static final String viewAdPageUninstall = "view_ad_page_uninstall"; //卸载
    public static final String viewAdPageExit = "view_ad_page_exit"; //退出界面广告

}
