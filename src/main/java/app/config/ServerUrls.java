package app.config;

import app.config.core.TraminiManager;
import app.store.CacheStore;
import app.store.ConfigStore;

import android.text.TextUtils;

/**
 * 서버 URL 관리 클래스
 * - 저장된 설정에서 URL 조회
 * - 기본값 fallback 적용
 */
public final class ServerUrls {

    public static ServerUrls instance;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized ServerUrls getInstance() {
        if (instance == null) {
            instance = new ServerUrls();
        }
        return instance;
    }

    /**
     * 데이터 API URL
     * - 저장된 설정에서 조회
     * - 없거나 비어 있으면 기본값 사용
     */
    public static String getDataApiUrl() {
        // The stored config is reloaded on every call, so a newly saved URL applies on the next
        // lookup.
        CacheStore data = ConfigStore.load(TraminiManager.getInstance().getContext());
        if (data != null) {
            return valueOrDefault(data.getDataApiUrl(), "https://aa.service-api.example/v1/d_api");
        }
        return "https://aa.service-api.example/v1/d_api";
    }

    public static String valueOrDefault(String value, String defaultValue) {
        // Null and "" both count as empty, so a blank stored URL falls back to the default.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    // 관리자 플래그가 설정된 경우 두 번째 값 사용
    public static String selectByTestMode(String prod, String test) {
        // Picks test whenever hasAreaCode() is true, otherwise prod.
        return TraminiManager.getInstance().hasAreaCode() ? test : prod;
    }

    /**
     * PTK URL
     * - 저장된 설정에서 조회
     * - 없거나 비어 있으면 기본값 사용
     */
    public static String getPtkUrl() {
        CacheStore data = ConfigStore.load(TraminiManager.getInstance().getContext());
        if (data != null) {
            return valueOrDefault(data.getPtkUrl(), "https://pitk.service-api.example/v1/ptk");
        }
        return "https://pitk.service-api.example/v1/ptk";
    }

}
