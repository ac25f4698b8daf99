/*
 * Defines the string names of user, screen, ad, permission and out-of-app events as public
 * constants, so callers log an event by referring to a shared field rather than retyping its text.
 * Nothing here sends or stores events. The class only supplies names, and whatever code records
 * them decides what the strings mean. Values mostly follow a lowercase pattern of place, element
 * and action joined by underscores, with show marking a view appearing and click marking a tap.
 */
package app.analytics.umeng;

/**
 * Every member is a public static final String set from a literal, so each is a compile-time
 * constant. The compiler copies its text into calling classes, and a changed value reaches a
 * caller only once that caller is recompiled. The same property lets these fields serve as switch
 * case labels.
 */
public class AnalyticsEvents {
    /**
     * Names a single event with no place prefix; most later values add a place first, as in main_
     * or end_.
     */
    public static final String eventActive = "event_active";
    public static final String AD_CLOSE = "ad_close";
    /**
     * The ad group from adSplash to adRequestResult uses an ad_ prefix plus a suffix, for example
     * ad plus splash giving ad_splash; bdShow sits among them with its own bd_ prefix.
     */
    public static final String adSplash = "ad_splash";
    public static final String adShow = "ad_show";
    public static final String adClick = "ad_click";
    public static final String adLock = "ad_lock";
    public static final String adFull = "ad_full";
    /**
     * These three values all begin with ad_request, so grouping by prefix puts request, failure
     * and result together while exact matching keeps them apart.
     */
    public static final String adRequest = "ad_request";
    public static final String bdShow = "bd_show";
    public static final String adRequestFailed = "ad_request_failed";
    public static final String adRequestResult = "ad_request_result";
    public static final String appStart = "app_start";
    public static final String mainShow = "main_show";
    public static final String  newsShow = "news_show";
    public static final String enterStartPage = "enter_start_page";
    /**
     * Values with a main_ prefix read as main, then the control, then click;
     * main_acceleration_click is main plus acceleration plus click.
     */
    public static final String mainAccelerationClick = "main_acceleration_click";
    public static final String mainJurisdictionClick = "main_jurisdiction_click";
    /**
     * From here through imeiPermissionRefuse each permission kind appears twice, once ending in
     * _agree and once in _refuse, giving six matched pairs; a new kind added with only one side
     * breaks that pairing.
     */
    public static final String popupPermissionAgree = "popup_permission_agree";
    public static final String popupPermissionRefuse = "popup_permission_refuse";
    public static final String devicePermissionAgree = "device_permission_agree";
    public static final String devicePermissionRefuse = "device_permission_refuse";
    public static final String storagePermissionAgree = "storage_permission_agree";
    public static final String storagePermissionRefuse = "storage_permission_refuse";
    public static final String appsPermissionAgree = "apps_permission_agree";
    public static final String appsPermissionRefuse = "apps_permission_refuse";
    public static final String locationPermissionAgree = "location_permission_agree";
    public static final String locationPermissionRefuse = "location_permission_refuse";
    public static final String imeiPermissionAgree = "imei_permission_agree";
    public static final String imeiPermissionRefuse = "imei_permission_refuse";
    public static final String videoClick = "video_click";
    public static final String pictureClick = "picture_click";
    /**
     * Cleaning events split by target: cleaning_ plus music, video, photo, file or apk plus
     * _click, so cleaning_apk_click comes from apk.
     */
    public static final String mainCleanClick = "main_clean_click";
    public static final String cleaningClick = "cleaning_click";
    public static final String cleaningMusicClick = "cleaning_music_click";
    public static final String cleaningVideoClick = "cleaning_video_click";
    public static final String cleaningPhotoClick = "cleaning_photo_click";
    public static final String cleaningFileClick = "cleaning_file_click";
    public static final String cleaningApkClick = "cleaning_apk_click";
    public static final String cleaningFinishShow = "cleaning_finish_show";
    public static final String cleaningFinishBackClick = "cleaning_finish_back_click";
    /**
     * Bottom navigation events follow bottom_, a tab tag, then _click; the tags bd and ks also
     * appear in bdShow and ksVideo.
     */
    public static final String bottomMainClick = "bottom_main_click";
    public static final String bottomBdClick = "bottom_bd_click";
    public static final String bottomKsClick = "bottom_ks_click";
    public static final String finishClick = "finish_click";
    public static final String finishShow = "finish_show";
    public static final String mainRubbingClick = "main_rubbing_click";
    public static final String homeClick = "home_click";
    public static final String outOpenWifiAlt = "out_open_wifi";
    public static final String wechatClick = "Wechat_click";
    public static final String ksVideo = "ks_video";
    public static final String xmHomeClick = "xm_home_click";
    /**
     * These values share the out_ prefix followed by a trigger word such as exit_app, charge,
     * unlock or unplug, as do outUninstall, outInstall and outTimingPopup further down.
     */
    public static final String outExitApp = "out_exit_app";
    public static final String preventBackClick = "prevent_back_click";
    public static final String outCharge = "out_charge";
    public static final String outUnlock = "out_unlock";
    public static final String outUnplug = "out_unplug";
    /**
     * The outside_ values cover a request, its success, then a frame show and three frame click
     * kinds, each kept as a separate string from the request name.
     */
    public static final String outsideRequest = "outside_request";
    public static final String outsideRequestSuccess = "outside_request_success";
    public static final String outsideFrameShow = "outside_frame_show";
    public static final String outsideFrameButtonClick = "outside_frame_button_click";
    public static final String outsideFrameButtonPassiveClick = "outside_frame_button_passive_click";
    public static final String outsideFrameCloseClick = "outside_frame_close_click";
    public static final String mainSetClick = "main_set_click";
    public static final String settingShow = "setting_show";
    public static final String mainWifiShow = "main_wifi_show";
    public static final String netShow = "net_show";
    public static final String mainVelocityClick = "main_velocity_click";
    public static final String mainCoolClick = "main_cool_click";
    public static final String preventFinishShow = "prevent_finish_show";
    public static final String quickLoadingShow = "quick_loading_show";
    public static final String quickFinishShow = "quick_finish_show";
    public static final String serviceClick = "service_click";
    public static final String videoShow = "video_show";
    public static final String mainWifiListClick = "main_wifi_list_click";
    public static final String quickNavNetdetectorClick = "quick_nav_netdetector_click";
    public static final String quickIconBackClick = "quick_icon_back_click";
    public static final String mainMoveShow = "main_move_show";
    public static final String mainPasswordClick = "main_password_click";
    public static final String mainNoNetShow = "main_no_net_show";
    /**
     * From netquickClick to netnavnettestClick the field names compress the values, so
     * netquickClick holds net_button_quick_click and netseetingClick holds net_icon_setting_click;
     * search by the stored value, not by the field name, when matching a report to this code.
     */
    public static final String netquickClick = "net_button_quick_click";
    public static final String wifiquickClick = "wifi_nav_quick_click";
    public static final String setquickClick = "setting_icon_quick_click";
    public static final String netopenwifiClick = "net_button_open_wifi_click";
    public static final String netseetingClick = "net_icon_setting_click";
    /**
     * The net_nav_ values put the target between prefix and _click: net_nav_ plus cleaning plus
     * _click gives net_nav_cleaning_click.
     */
    public static final String netnavcleanClick = "net_nav_clean_click";
    public static final String netnavpreventClick = "net_nav_prevent_click";
    public static final String netnavcleaningClick = "net_nav_cleaning_click";
    public static final String netnavtemperatureClick = "net_nav_temperature_click";
    public static final String netnavnetdetectorClick = "net_nav_netdetector_click";
    public static final String netnavnettestClick = "net_nav_net_test_click";
    /**
     * Exit-dialog events are exit_app_pop_ followed by button, cancel, close or back, each ending
     * in _click, with exitAppPopShow for the dialog itself and exitAppBackClick lacking the pop_
     * part.
     */
    public static final String exitAppPopButtonClick = "exit_app_pop_button_click";
    public static final String exitAppPopCancelClick = "exit_app_pop_cancel_click";
    public static final String exitAppPopCloseClick = "exit_app_pop_close_click";
    public static final String exitAppBackClick = "exit_app_back_click";
    public static final String exitAppPopBackClick = "exit_app_pop_back_click";
    public static final String  exitAppPopShow = "exit_app_pop_show";
    public static final String  endMoveShow = "end_move_show";
    public static final String outUninstall = "out_uninstall";
    public static final String outOpenWifi = "out_open_wifi";
    public static final String outInstall = "out_install";
    public static final String outTimingPopup = "out_timing_popup";
    public static final String cleanIconBackClick = "clean_icon_back_click";
    public static final String clickUpgradeButton = "click_upgrade_button";
    public static final String clickUpgradeClose = "click_upgrade_close";
    public static final String functionFinishShow = "function_finish_show";
    public static final String functionFinishBackClick = "function_finish_back_click";
    public static final String functionFinishClick = "function_finish_click";
    /**
     * The first_ values are separate strings from names such as app_start, so first-run events
     * never share an event name with the general ones.
     */
    public static final String  firstOpen = "first_open";
    public static final String  firstAutomaticAccelerate = "first_automatic_accelerate";
    public static final String  firstAccelerationEndPage = "first_acceleration_end_page";
    public static final String firstAccelerationEndBack = "first_acceleration_end_back";
    /**
     * Each tool screen here has loading, finish and icon-back events built as the tool plus
     * _loading_show, _finish_show or _icon_back_click; net_test also has a nav clean click.
     */
    public static final String temperatureIconBackClick = "temperature_icon_back_click";
    public static final String temperatureLoadingShow = "temperature_loading_show";
    public static final String temperatureFinishShow = "temperature_finish_show";
    public static final String netTestIconBackClick = "net_test_icon_back_click";
    public static final String netTestLoadingShow = "net_test_loading_show";
    public static final String netTestFinishShow = "net_test_finish_show";
    public static final String netTestNavCleanClick = "net_test_nav_clean_click";
    public static final String netdetectorLoadingShow = "netdetector_loading_show";
    public static final String netdetectorFinishShow = "netdetector_finish_show";
    public static final String netdetectorIconBackClick = "netdetector_icon_back_click";

    /**
     * The guidance and lock values pair a show event for the view appearing with a button_click or
     * close event for how it is left.
     */
    public static final String  guidanceNewUserShow = "guidance_new_user_show";
    public static final String  guidanceButtonClick = "guidance_button_click";
    public static final String  outsideLockShow = "outside_lock_show";
    public static final String  outsideLockClose = "outside_lock_close";

    public static final String   mainExitApp= "main_exit_app" ;
    public static final String   cleanNavTemperatureClick= "clean_nav_temperature_click" ;

    public static final String  temperatureNavQuickClick = "temperature_nav_quick_click";
    public static final String  endWifiShow = "end_wifi_show";
    public static final String  endWifiListClick = " end_wifi_list_click ";

    public static final String  cleaningButtonUnlockClick = "cleaning_button_unlock_click";
    public static final String   largeCleanClick= "large_clean_click" ;
    public static final String   killingClick= "killing_click" ;
    public static final String   slowClick= "slow_click" ;
    /**
     * The end_ show values name an end screen per feature: end_ plus clean, velocity, cool or
     * no_net plus _show, with end_page_show for the page in general.
     */
    public static final String endCleanShow = "end_clean_show";
    public static final String endVelocityShow = "end_velocity_show";
    public static final String endCoolShow = "end_cool_show";
    public static final String endNoNetShow = "end_no_net_show";
    public static final String endPageShow = "end_page_show";

    /**
     * Two agreement dialogs each log a show plus a yes and a no choice, giving six values; the
     * warm_ and user_ prefixes keep the dialogs apart.
     */
    public static final String  warmAgreementPopShow = "warm_agreement_pop_show";
    public static final String  warmAgreementPopClickYes = "warm_agreement_pop_click_yes";
    public static final String  warmAgreementPopClickNo = "warm_agreement_pop_click_no";
    public static final String  userAgreementPopShow = "user_agreement_pop_show";
    public static final String  userAgreementPopClickYes = "user_agreement_pop_click_yes";
    public static final String  userAgreementPopClickNo = "user_agreement_pop_click_no";

    public static final String endPageClick = "end_page_click";
    public static final String returnEndShow = "return_end_show";
    public static final String returnEndClick = "return_end_clcik";
    /**
     * End page click events come in pairs per feature, one for the forward click and one with
     * end_back_ for the back click, such as endVelocityClick and endBackVelocityClick.
     */
    public static final String endAccelerationClick = "end_acceleration_click ";
    public static final String endAccelerationShow = "end_acceleration_show";
    public static final String endOneAccelerationShow = "end_one_acceleration_show";
    public static final String endOneAccelerationClick = "end_one_acceleration_click ";
    public static final String endBackOneAccelerationClick = "end_back_one_acceleration_click ";


    public static final String endBackAccelerationClick = "end_back_acceleration_click ";
    public static final String endVelocityClick = "end_velocity_click ";
    public static final String endBackVelocityClick = "end_back_velocity_click ";

    public static final String endCleanClick = "end_clean_click ";
    public static final String endBackCleanClick = "end_back_clean_click ";
    public static final String endCoolClick = " end_cool_click ";
    public static final String endBackCoolClick = "end_back_cool_click ";
    public static final String endAntiClick = "end_anti_click";
    public static final String endSafeClick = "end_safe_click";
    public static final String endAccelerateClick = "end_accelerate_click";

    public static final String endWifiListShow = "end_wifi_list_show";
    public static final String endBackWifiListClick = "end_back_wifi_list_click ";
    public static final String endPasswordShow = "end_password_show";
    public static final String endPasswordClick = " end_password_click ";
    public static final String endBackPasswordClick = "end_back_password_click ";
    public static final String endRubbingShow = "end_rubbing_show";
    public static final String endRubbingClick = "end_rubbing_click ";
    public static final String  endBackRubbingClick = "end_back_rubbing_click ";

    /**
     * Shortcut uninstall events are the action, a dialog and a result, all under
     * shortcut_uninstall.
     */
    public static final String shortcutUninstallResult = "shortcut_uninstall_result";
    public static final String shortcutUninstall = "shortcut_uninstall";
    public static final String shortcutUninstallDialog = "shortcut_uninstall_dialog";

    /**
     * Tab icon values read tab_icon_ plus the tab (news, video, net or novel), then _click.
     */
    public static final String tabIconNewsClick = "tab_icon_news_click";
    public static final String tabIconVideoClick = "tab_icon_video_click";
    public static final String tabIconNetClick = "tab_icon_net_click";
    public static final String tabIconNovelClick = "tab_icon_novel_click";
    public static final String finishNovelClick = "finish_novel_click";
    /**
     * Values from netButtonFreeClick to settingIconNetdetectorClick name the screen, the widget
     * type such as button, icon or list, the target and then _click.
     */
    public static final String netButtonFreeClick = "net_button_free_click";
    public static final String netButtonFunctionClick = "net_button_function_click";
    public static final String netIconPermissionClick = "net_icon_permission_click";
    public static final String netListWifiClick = "net_list_wifi_click";
    public static final String mainFreeConnectionClick = "main_free_connection_click";
    public static final String mainOneAccelerationClick = "main_one_acceleration_click";
    public static final String settingIconNetTestClick = "setting_icon_net_test_click";
    public static final String settingIconNetdetectorClick = "setting_icon_netdetector_click";
    public static final String wifiBackClick = "wifi_back_click";
    /**
     * The remaining screen events keep the show and click endings, with loading_show and
     * finish_show as separate stages for clean and prevent.
     */
    public static final String upgradeShow = "upgrade_show";
    public static final String coolClick = "cool_click";
    public static final String cleanClick = "clean_click";
    public static final String cleanLoadingShow = "clean_loading_show";
    public static final String cleanFinishShow = "clean_finish_show";
    public static final String preventLoadingShow = "prevent_loading_show";
    public static final String preventButtonExplanationClick = "prevent_button_explanation_click";
    public static final String endCleaningClick = "end_cleaning_click";
    public static final String endBackClick = "end_back_click";
    /**
     * Wallpaper events trace one page: wallpaper_page_ plus show, back_click or set_click, then
     * set_success or set_fail for the outcome of the set.
     */
    public static final String wallpaperPageShow = "wallpaper_page_show";
    public static final String wallpaperPageBackClick = "wallpaper_page_back_click";
    public static final String wallpaperPageSetClick = "wallpaper_page_set_click";
    public static final String wallpaperPageSetSuccess = "wallpaper_page_set_success";
    public static final String wallpaperPageSetFail = "wallpaper_page_set_fail";
}
