package app.config;

import android.content.Context;

import app.config.core.TraminiManager;

/**
 * 설정 초기화 담당 클래스
 */
public final class ConfigInitializer {

    /**
     * 설정 시스템 초기화
     *
     * @param context 컨텍스트 (애플리케이션 컨텍스트로 전달됨)
     */
    public static void init(Context context) {
        // 코어 설정 관리자 초기화
        TraminiManager.getInstance().init(context.getApplicationContext());

    }
}
