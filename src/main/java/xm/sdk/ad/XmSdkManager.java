/*
 * Static holder that configures the campaign SDK and shares its settings with XmFragment. init
 * stores the scheme handler, the campaign place id and both reward unit ids, starts XMSdk, then
 * replaces userId with the id from DeviceIdProvider. XmFragment reads these statics when it builds
 * its page. loadMaterial, reportExposure and reportClick all use whatever userId is current, so
 * calls made before init use "01".
 */
package xm.sdk.ad;

import android.app.Application;
import android.text.TextUtils;

import com.bx.xmsdk.XMSdk;
import com.bx.xmsdk.bean.MaterialBean;
import com.bx.xmsdk.util.MaterialTm;

/**
 * 小满SDK管理类
 */
public class XmSdkManager {
    /**
     * XmFragment checks this for null before each dispatch, so while it is unset, scheme links are
     * dropped.
     */
    public static SchemeActionHandler schemeHandler;

    public static final String appPrefix = "XM";

    public static final String secretKeyType1 = "YOUR_XM_APP_KEY_A";
    public static final String secretKeyType2 = "YOUR_XM_APP_KEY_B";
    public static final String secretKeyImgBig = "YOUR_XM_APP_KEY_C";
    public static final String secretKeyImgSmall = "YOUR_XM_APP_KEY_D";
    public static final String tokenSecretKeyClickShow = "YOUR_XM_APP_KEY_E";

    public static final String secretKeyA = "YOUR_XM_APP_SECRET_D";
    public static final String secretKeyB = "YOUR_XM_APP_SECRET_E";
    public static final String secretKeyD = "YOUR_XM_APP_SECRET_A";
    public static final String secretKeyE = "YOUR_XM_APP_SECRET_C";
    public static final String secretKeyF = "YOUR_XM_APP_SECRET_B";

    public static String placeIdA = "YOUR_XM_PLACE_ID_A";
    public static String placeIdB = "YOUR_XM_PLACE_ID_B";
    public static String placeIdC = "YOUR_XM_PLACE_ID_C";
    public static String placeIdD = "YOUR_XM_PLACE_ID_D";
    public static String placeIdE = "YOUR_XM_PLACE_ID_E";

    public static String adUnitIdA = "YOUR_AD_UNIT_ID_A";
    public static String adUnitIdB = "YOUR_AD_UNIT_ID_B";
    public static String adUnitIdC = "YOUR_AD_UNIT_ID_C";
    public static String adUnitIdD = "YOUR_AD_UNIT_ID_D";
    public static String adUnitIdE = "YOUR_AD_UNIT_ID_E";

    public static final String emptyTokenA = "";
    public static String tokenA = emptyTokenA;

    public final static String emptyTokenB = "";
    public static String tokenB = emptyTokenB;

    /**
     * Stays empty until init; XmFragment reads it, while reportExposure, reportClick and
     * loadMaterial take their own placeId arguments.
     */
    public static String placeId = "";
    /**
     * Holds "01" until init overwrites it with the device id.
     */
    public static String userId = "01";

    /**
     * 加载素材
     */
    public static void loadMaterial(String placeId, MaterialCallback callback) {
        MaterialTm materialTm = new MaterialTm();
        // Each call uses a new MaterialTm, keyed by the current userId and the placeId argument,
        // which shadows the static field.
        materialTm.loadMaterialData(userId, placeId, new MaterialTm.Callback() {
            @Override
            public void onSuccess(MaterialBean bean) {
                // A null bean triggers neither onMaterialLoaded nor onMaterialFailed.
                if (bean != null) {
                    String path = bean.getMaterialPath();
                    if (callback != null) {
                        callback.onMaterialLoaded(path);
                    }
                }
            }
            @Override
            public void onFailure(String code, String errmsg) {
                // The callback may be null, so both paths check it before use.
                if (callback != null) {
                    callback.onMaterialFailed(code, errmsg);
                }
            }
        });
    }

    /**
     * 更新展示数据
     * @param placeId 广告位id
     */
    public static void reportExposure( String placeId) {
        // Skips the report when userId or placeId is null or empty; the last two arguments are
        // always empty strings.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(placeId)) {
            XMSdk.exposure(userId, placeId, "", "");
        }
    }

    /**
     * 点击上报
     * @param placeId 广告位id
     */
    public static void reportClick(String placeId) {
        // Uses the same guard as reportExposure but sends a click.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(placeId)) {
            XMSdk.click(userId, placeId, "", "");
        }
    }

    /**
     * Instance state set through the accessors below; it is separate from the callback argument
     * that the static loadMaterial uses.
     */
    public MaterialCallback materialCallback;

    /**
         * 素材加载回调接口
         */
        public interface MaterialCallback {
            void onMaterialLoaded(String materialPath);
            void onMaterialFailed(String errorCode, String errorMsg);
    }

    /**
     * 获取素材回调
     * @return MaterialCallback
     */
    public MaterialCallback getMaterialCallback() {
        return materialCallback;
    }

    /**
     * 设置素材回调
     * @param callback MaterialCallback
     */
    public void setMaterialCallback(MaterialCallback callback) {
        this.materialCallback = callback;
    }

    /**
     * 初始化方法
     */
    public static void init(Application application, String appKey, String appSecret, String placeId, String placeIdType1, String placeIdType2, SchemeActionHandler schemeHandler) {
        // 存储Scheme处理回调
        XmSdkManager.schemeHandler = schemeHandler;
        XmSdkManager.placeId = placeId;
        XmSdkManager.placeIdType1 = placeIdType1;
        XmSdkManager.placeIdType2 = placeIdType2;
        // Debug is turned off here before XMSdk.init runs.
        XMSdk.setDebug(false); //是否是调试模式
        XMSdk.init(application, appKey, appSecret); //sdk初始化
        // userId is set last, after XMSdk.init, so until this line it keeps its previous value.
        XmSdkManager.userId = DeviceIdProvider.getDeviceId(application); //用户唯一标识取设备ID
    }

    // 激励视频广告位ID，adType为1和2时分别使用
    public static String placeIdType1;
    public static String placeIdType2;
}
