package adsdk.util;

/**
 * 任务调用接口
 * */
public interface Task {
  /**
   * 运行任务
   * */
  void run();
}
