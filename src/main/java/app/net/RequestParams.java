/*
 * Builds the query map for signed API requests. Each public builder writes appid, a seconds
 * timestamp and the version into the request map. It then packs a payload map into the data entry
 * through encodeData (JSON, then PayloadCodec), and only after that computes the sign. The sign is
 * the uppercase MD5 of the joined request map plus a key suffix, so data must be in place before
 * joining, and sign is written last. The builders differ in which payload they encode:
 * buildCommonParams, buildDeviceParams and buildStartParams each gather a different set of device
 * fields; buildFullParams and buildLiveParams work on a copy of the caller's map; and
 * buildChannelParams adds only channel. No instance state is kept, since every value comes from
 * arguments, static config or device lookups.
 */
package app.net;

import app.init.AppContextHolder;
import app.config.core.AppConfig;
import app.config.global.GlobalConfig;
import app.netinfo.util.DeviceInfoUtils;
import app.netinfo.util.JsonUtil;
import app.common.util.DeviceInfo;
import app.common.util.HashUtils;
import app.netinfo.util.PayloadCodec;
import app.net.util.SignUtils;

import android.content.Context;
import android.os.Build;

import java.util.Map;
import java.util.TreeMap;

/**
 * Fills caller-supplied maps in place with appid, timestamp, version, an encoded data field and an
 * MD5 sign. Every builder fills the request map it is given; most also add channel to the caller's map.
 */
public final class RequestParams {
    public static final String TAG = "NetManager";
    /**
     * Debug mode sends AppConfig.appId as appid, and AppConfig.appName is sent otherwise; the
     * choice is fixed once, when the class is initialised.
     */
    public static final String APP_ID = AppConfig.debugMode ? AppConfig.appId : AppConfig.appName;
    public static final String SIGN_KEY = "sign";
    public static final String VERSION_KEY = "version";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String APP_ID_KEY = "appid";
    public static final String IMEI_KEY = "imei";
    public static final String OAID_KEY = "oaid";
    public static final String ANDROID_ID_KEY = "androidid";
    public static final String MODEL_KEY = "model";
    public static final String VENDOR_KEY = "vendor";
    public static final String CHANNEL_KEY = "channel";
    public static final String IS_AUTO_LAUNCH_KEY = "isautolanch";
    public static final String DIMSI_KEY = "dimsi";
    public static final String DMAC_KEY = "dmac";
    public static final String RANDOM_GROUP_ID_KEY = "random_group_id";
    public static final String SIM_SN_KEY = "simsn";
    public static final String OS_BOARD_KEY = "os_board";
    public static final String OS_SDK_VERSION_KEY = "os_sdk_version";
    public static final String DATA_KEY = "data";
    public static final String SSID_KEY = "ssid";
    public static final String BSSID_KEY = "bssid";
    public static final String IP_KEY = "ip";
    public static final String CITY_KEY = "city";
    public static final String KEY_PARAM = "key";
    public static final String APP_LIST_KEY = "applist";
    public static final String REQUEST_TYPE_KEY = "req_type";

    public void buildSignedParams(Context ctx, TreeMap<String, String> requestParams, Map<String, Object> extraParams) {
        requestParams.put(APP_ID_KEY, APP_ID);
        // Whole seconds, truncated, so 12345678 ms becomes "12345". Because it sits in the signed
        // map, the sign changes from one second to the next.
        requestParams.put(TIMESTAMP_KEY, String.valueOf(System.currentTimeMillis() / 1000));
        requestParams.put(VERSION_KEY, AppConfig.version);
        // The payload is encoded before joining so that the data entry is covered by the sign.
        requestParams.put(DATA_KEY, encodeData(buildCommonParams(ctx, extraParams)));
        // joinParams receives the whole request map, so entries the caller placed there before the
        // call are passed as well; the sign field name goes along with it.
        String requestStr = SignUtils.joinParams(requestParams, SignUtils.SIGN_FIELD);
        // 拼接密钥后取 MD5 作为签名
        String signStr = requestStr + "&" + KEY_PARAM + "=" +
                PayloadCodec.secretKey.substring(PayloadCodec.secretKey.length() - 16);
        // Example: for a 40-character secretKey, substring(24) keeps characters 24 to 39. A key
        // shorter than 16 characters makes substring throw StringIndexOutOfBoundsException before
        // any sign is set.
        String requestSign = HashUtils.md5(signStr).toUpperCase();
        // Written after joining, so this new sign is not part of the text it was computed from.
        requestParams.put(SIGN_KEY, requestSign);
    }


    /**
     * Like buildSignedParams, but device fields go into a copy of extraParams (the caller's map, e.g.
     * ADTJ's analytics event, stays as it was) and replace any same-named values the caller set.
     */
    public final void buildFullParams(Context ctx, Map<String, String> requestParams, Map<String, Object> extraParams) {
        // Copying into a TreeMap leaves the caller's map untouched and lets an immutable map be
        // passed in. Keys come out sorted, and a null key in the source throws
        // NullPointerException.
        extraParams = new TreeMap<>(extraParams);
        requestParams.put(APP_ID_KEY, APP_ID);
        requestParams.put(TIMESTAMP_KEY, String.valueOf(System.currentTimeMillis() / 1000));
        requestParams.put(VERSION_KEY, AppConfig.version);
        // IMEI and android id are read through the app-wide context from AppContextHolder, while
        // oaid and uumid use ctx, so ctx alone does not decide every field.
        extraParams.put(IMEI_KEY, DeviceInfoUtils.getImei(AppContextHolder.getContext()));
        extraParams.put(OAID_KEY, DeviceInfoUtils.loadOaid(ctx));
        extraParams.put(ANDROID_ID_KEY, DeviceInfoUtils.getAndroidId(AppContextHolder.getContext()));
        extraParams.put(MODEL_KEY, Build.MODEL);
        extraParams.put(VENDOR_KEY, Build.MANUFACTURER);
        extraParams.put(CHANNEL_KEY, GlobalConfig.channel);
        extraParams.put("uumid", DeviceInfoUtils.getUumid(ctx));
        // Uses the literal key, which equals OS_SDK_VERSION_KEY; SDK level 33 gives "android_33".
        // buildLiveParams does not add this field.
        extraParams.put("os_sdk_version", "android_" + Build.VERSION.SDK_INT);

        requestParams.put(DATA_KEY, encodeData(extraParams));
        String requestStr = SignUtils.joinParams(requestParams, SignUtils.SIGN_FIELD);
        // 拼接密钥后取 MD5 作为签名
        String signStr = requestStr + "&" + KEY_PARAM + "=" +
                PayloadCodec.secretKey.substring(PayloadCodec.secretKey.length() - 16);
        String requestSign = HashUtils.md5(signStr).toUpperCase();
        requestParams.put(SIGN_KEY, requestSign);

    }




    /**
     * Merges fixed device fields with the caller's entries. putAll runs last, so a caller value
     * for model, vendor, os_board, simsn, os_sdk_version or uumid replaces the device value, the
     * opposite order to buildFullParams.
     */
    public final Map<String, Object> buildCommonParams(Context ctx, Map<String, Object> extraParams){
        Map<String, Object> appParams = new TreeMap<>();
        appParams.put(MODEL_KEY, Build.MODEL);
        appParams.put(VENDOR_KEY, Build.MANUFACTURER);
        appParams.put(OS_BOARD_KEY, Build.BOARD);
        appParams.put(SIM_SN_KEY, DeviceInfoUtils.getSimSerial(ctx));
        appParams.put(OS_SDK_VERSION_KEY, "android_" + Build.VERSION.SDK_INT);
        appParams.put("uumid", DeviceInfoUtils.getUumid(ctx));
        // Writes channel into the caller's map, not a copy. The caller sees it afterwards, a
        // caller-set channel is overwritten, and an immutable map such as Map.of() makes this
        // throw UnsupportedOperationException.
        extraParams.put(CHANNEL_KEY, GlobalConfig.channel);
        appParams.putAll(extraParams);
        return appParams;
    }

    /**
     * 构建带设备信息的签名参数，并添加至请求参数中
     *
     * @param ctx           应用程序上下文
     * @param fullParams    包含所有参数的Map对象
     * @param extraParams   额外的参数，其中键为参数名，值为对应的对象
     */
    public void buildLiveParams(Context ctx, TreeMap<String, String> fullParams, Map<String, Object> extraParams) {
        // Same steps as buildFullParams, except that os_sdk_version is not added to the payload.
        extraParams = new TreeMap<>(extraParams);
        fullParams.put(APP_ID_KEY, APP_ID);
        fullParams.put(TIMESTAMP_KEY, String.valueOf(System.currentTimeMillis() / 1000));
        fullParams.put(VERSION_KEY, AppConfig.version);
        // As in buildFullParams, imei and android id use the context from AppContextHolder rather
        // than ctx.
        extraParams.put(IMEI_KEY, DeviceInfoUtils.getImei(AppContextHolder.getContext()));
        extraParams.put(OAID_KEY, DeviceInfoUtils.loadOaid(ctx));
        extraParams.put(ANDROID_ID_KEY, DeviceInfoUtils.getAndroidId(AppContextHolder.getContext()));
        extraParams.put(MODEL_KEY, Build.MODEL);
        extraParams.put(VENDOR_KEY, Build.MANUFACTURER);
        extraParams.put(CHANNEL_KEY, GlobalConfig.channel);
        extraParams.put("uumid", DeviceInfoUtils.getUumid(ctx));
        fullParams.put(DATA_KEY, encodeData(extraParams));
        String concatenatedParams = SignUtils.joinParams(fullParams, SignUtils.SIGN_FIELD);
        // Holds the raw secretKey; as in the other builders, only its last 16 characters are
        // appended to the joined text.
        String encryptedSign = PayloadCodec.secretKey;
        String signWithKey = concatenatedParams + "&" + KEY_PARAM + "=" +
                encryptedSign.substring(encryptedSign.length() - 16);
        fullParams.put(SIGN_KEY, HashUtils.md5(signWithKey).toUpperCase());


    }



    /**
     * Serialises the map through JsonUtil and hands the text to PayloadCodec.encode; the result
     * becomes the data value that is then signed.
     */
    public final String encodeData(Map<String, Object> params) {
        String str = JsonUtil.toJson(params).toString();
        return PayloadCodec.encode(str);
    }

    /**
     * 构建具有数字签名的设备参数，并添加至请求参数中
     *
     * @param ctx           应用程序上下文
     * @param requestParams 请求参数Map
     * @param extraParams   额外的设备参数，其中键为参数名，值为对应的对象
     */
    public final void buildSignedDeviceParams(Context ctx, Map<String, String> requestParams, Map<String, Object> extraParams) {
        requestParams.put(APP_ID_KEY, APP_ID);
        requestParams.put(TIMESTAMP_KEY, String.valueOf(System.currentTimeMillis() / 1000));
        requestParams.put(VERSION_KEY, AppConfig.version);
        // 将构建好的设备参数添加至请求参数中
        requestParams.put(DATA_KEY, encodeData(buildDeviceParams(ctx, extraParams)));
        String requestStr = SignUtils.joinParams(requestParams, SignUtils.SIGN_FIELD);
        // 拼接密钥后取 MD5 作为签名
        String signStr = requestStr + "&" + KEY_PARAM + "=" +
                PayloadCodec.secretKey.substring(PayloadCodec.secretKey.length() - 16);
        String requestSign = HashUtils.md5(signStr).toUpperCase();
        requestParams.put(SIGN_KEY, requestSign);

    }

    /**
     * 构建设备参数，并合并额外参数
     *
     * @param ctx            应用程序上下文
     * @param additionalParams 额外的设备参数，其中键为参数名，值为对应的对象
     * @return 包含所有设备参数的Map对象
     */
    public final Map<String, Object> buildDeviceParams(Context ctx, Map<String, Object> additionalParams){
        Map<String, Object> deviceParams = new TreeMap<>();
        deviceParams.put(IMEI_KEY, DeviceInfoUtils.getImei(ctx));
        // When the returned android id is a null reference, String.valueOf stores the text "null"
        // instead of a null value.
        deviceParams.put(ANDROID_ID_KEY,String.valueOf(DeviceInfoUtils.getAndroidId(ctx)));
        deviceParams.put(MODEL_KEY, Build.MODEL);
        deviceParams.put(VENDOR_KEY, Build.MANUFACTURER);
        deviceParams.put(OS_BOARD_KEY, Build.BOARD);
        // oaid is loaded with a null context here, whereas buildFullParams and buildLiveParams
        // pass ctx.
        deviceParams.put(OAID_KEY, DeviceInfoUtils.loadOaid(null));
        deviceParams.put(DIMSI_KEY, DeviceInfoUtils.getImsi(ctx));
        deviceParams.put(DMAC_KEY, DeviceInfo.getMacAddress(ctx));
        deviceParams.put(SIM_SN_KEY, DeviceInfoUtils.getSimSerial(ctx));
        deviceParams.put(OS_SDK_VERSION_KEY, "android_" + Build.VERSION.SDK_INT);
        deviceParams.put("uumid", DeviceInfoUtils.getUumid(ctx));
        deviceParams.put("is_adb", DeviceInfoUtils.isAdbEnabled());
        deviceParams.put("http_ua", DeviceInfoUtils.getSysUserAgent());
        deviceParams.put("web_ua", DeviceInfoUtils.getWebUserAgent());
        // Mutates the caller's map in the same way as buildCommonParams: an immutable map throws,
        // and a channel set by the caller is replaced.
        additionalParams.put(CHANNEL_KEY, GlobalConfig.channel);

        // Caller entries win over every device field of the same name; for example, passing imei
        // overrides the IMEI that was looked up.
        deviceParams.putAll(additionalParams);
        return deviceParams;
    }

    /**
     * 构建具有数字签名的开始参数，并添加至请求参数中
     *
     * @param ctx           应用程序上下文
     * @param requestParams 请求参数Map
     * @param extraParams   额外的设备参数，其中键为参数名，值为对应的对象
     */
    public final void buildSignedStartParams(Context ctx, Map<String, String> requestParams, Map<String, Object> extraParams) {
        requestParams.put(APP_ID_KEY, APP_ID);
        requestParams.put(TIMESTAMP_KEY, String.valueOf(System.currentTimeMillis() / 1000));
        requestParams.put(VERSION_KEY, AppConfig.version);
        // 将构建好的启动参数添加至请求参数中
        requestParams.put(DATA_KEY, encodeData(buildStartParams(ctx, extraParams)));
        String requestStr = SignUtils.joinParams(requestParams, SignUtils.SIGN_FIELD);
        // 拼接密钥后取 MD5 作为签名
        String signStr = requestStr + "&" + KEY_PARAM + "=" +
                PayloadCodec.secretKey.substring(PayloadCodec.secretKey.length() - 16);
        String requestSign = HashUtils.md5(signStr).toUpperCase();
        requestParams.put(SIGN_KEY, requestSign);

    }

    /**
     * 构建app启动相关参数
     *
     * @param ctx            应用程序上下文
     * @param additionalParams 额外的参数
     * @return 合并后的参数
     */
    public final Map<String, Object> buildStartParams(Context ctx, Map<String, Object> additionalParams){
        // A smaller field set than buildDeviceParams: it has no imei, dimsi, dmac, os_board, simsn
        // or user agent fields.
        Map<String, Object> deviceParams = new TreeMap<>();

        deviceParams.put(ANDROID_ID_KEY, String.valueOf(DeviceInfoUtils.getAndroidId(ctx)));
        deviceParams.put(OAID_KEY, DeviceInfoUtils.loadOaid(null));
        deviceParams.put(VENDOR_KEY, Build.MANUFACTURER);
        deviceParams.put(MODEL_KEY, Build.MODEL);
        deviceParams.put(OS_SDK_VERSION_KEY, "android_" + Build.VERSION.SDK_INT);
        deviceParams.put("uumid", DeviceInfoUtils.getUumid(ctx));

        // Same in-place channel write as buildDeviceParams, and the putAll below again lets caller
        // entries replace these device fields.
        additionalParams.put(CHANNEL_KEY, GlobalConfig.channel);

        deviceParams.putAll(additionalParams);
        return deviceParams;
    }

    /**
     * 构建仅含渠道信息的签名参数
     *
     * @param requestParams 请求参数Map
     * @param extraParams   额外的参数，写入 data 字段
     */
    public void buildChannelParams(TreeMap<String, String> requestParams, Map<String, Object> extraParams) {
        requestParams.put(APP_ID_KEY, APP_ID);
        requestParams.put(TIMESTAMP_KEY, String.valueOf(System.currentTimeMillis() / 1000));
        requestParams.put(VERSION_KEY, AppConfig.version);
        // Channel goes into the caller's map, and that map is the whole payload, so no device
        // field is sent by this builder.
        extraParams.put(CHANNEL_KEY, GlobalConfig.channel);

        requestParams.put(DATA_KEY, encodeData(extraParams));

        String requestStr = SignUtils.joinParams(requestParams, SignUtils.SIGN_FIELD);
        // 拼接密钥后取 MD5 作为签名
        String signStr = requestStr + "&" + KEY_PARAM + "=" +
                PayloadCodec.secretKey.substring(PayloadCodec.secretKey.length() - 16);
        String requestSign = HashUtils.md5(signStr).toUpperCase();
        requestParams.put(SIGN_KEY, requestSign);

    }
}
