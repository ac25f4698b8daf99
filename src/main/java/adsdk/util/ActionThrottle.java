/*
 * Allows an action at most once every 2000 ms, using one static timestamp that every caller shares
 * and that each successful call moves forward.
 */
package adsdk.util;

/**
 * 限制请求发送频率
 */
public class ActionThrottle {
  final static long BASIC_INTERVAL = 2000;

  /**
   * Starts at 0, so the first call normally passes.
   */
  public static long lastTime = 0;

  /**
   * 尝试发送请求
   * 
   * @return 是否可以发送的标志
   */
  public static boolean tryAcquire() {
    // 获取当前时间
    long curTime = System.currentTimeMillis();
    // 若符合间隔要求，更新时间标志
    if (curTime - lastTime >= BASIC_INTERVAL) {
      lastTime = curTime;
      // 符合则返回true
      return true;
    } else
      // 若之前较早发送过请求，则返回false，拒绝本次发送
      return false;
  }
}
