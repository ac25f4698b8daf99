package xm.sdk.ad;

import android.content.Context;

/**
 * Scheme跳转处理接口
 * 定义了5种不同的scheme跳转处理方式
 */
public interface SchemeActionHandler {
    
    /**
     * 处理scheme=1的跳转逻辑
     * @param activity 当前Activity
     */
    void handleScheme1(Context activity);
    
    /**
     * 处理scheme=2的跳转逻辑
     * @param activity 当前Activity
     */
    void handleScheme2(Context activity);
    
    /**
     * 处理scheme=3的跳转逻辑
     * @param activity 当前Activity
     */
    void handleScheme3(Context activity);
    
    /**
     * 处理scheme=4的跳转逻辑
     * @param activity 当前Activity
     */
    void handleScheme4(Context activity);
    
    /**
     * 处理scheme=5的跳转逻辑
     * @param activity 当前Activity
     */
    void handleScheme5(Context activity);
}
