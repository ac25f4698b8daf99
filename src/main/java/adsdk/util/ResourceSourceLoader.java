/*
 * Compares a server-side list of resource files with the version stored on the device and, when
 * needed, downloads the files on a background thread. loadSources only runs with storage
 * permission. It fetches the config, puts its version and file list into the shared static fields,
 * and compares the version with the saved bxLocalSourceVersion. SourceLoadThread reads those same
 * static fields, so it is started only after they are assigned, and it saves the version only when
 * no download failed.
 */
package adsdk.util;

import com.bx.xmsdk.XMSdk;
import com.bx.xmsdk.bean.ResponsBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ResourceSourceLoader {
  /**
   * Shared between loadSources, which assigns it, and SourceLoadThread, which iterates it.
   */
  public static List<String> sourceFiles = new ArrayList<>();
  public static Integer sourceVersion = 0;

  /**
   * 加载资源文件
   */
  public static void loadSources() {
    // 判断 sd 卡权限
    if (FileCache.hasStoragePermission(XMSdk.getContext())) {
      // 1. 请求资源列表
      HttpUtils.getRequest(System.getProperty("xm.host", "https://api.example/"), "activity/getActivityLoadJs", null, new ResponseCallback() {
        @Override
        public void onResponse(ResponsBean bean) {
          super.onResponse(bean);
          // Any code other than "0", and any transport error, leaves local resources and the
          // static fields unchanged.
          if ("0".equals(bean.code)) {
            try {
              String data = bean.data;
              SourceConfig sourceConfig = new Gson().fromJson(data, SourceConfig.class);
              sourceVersion = sourceConfig.getVersion();// 2. 资源版本
              sourceFiles = sourceConfig.getFiles();// 3. 资源文件列表
              // 4. 判断是否需要更新资源本地资源
              PreferenceStore preferenceStore = PreferenceStore.getInstance(XMSdk.getContext());
              int bxLocalSourceVersion = preferenceStore.getInt("bxLocalSourceVersion");
              // A stored value of 0 or less counts as no local resources, so a download always
              // starts in that case.
              if (bxLocalSourceVersion <= 0) {
                Logger.debug("LoadSourceManager", "无资源文件");
                // 本地无资源需要更新
                new SourceLoadThread().start();
              } else {
                // 本地存在资源需要判断版本
                if (sourceVersion > bxLocalSourceVersion) {
                  // Example: server version 5 against a stored 3 starts a download; 3 against 3
                  // only logs that the files are current.
                  Logger.debug("LoadSourceManager", "当前资源文件版本过低");
                  new SourceLoadThread().start();
                } else {
                  Logger.debug("LoadSourceManager", "当前资源文件已是最新,无需下载");
                }
              }
            } catch (Exception e) {
              // Parse failures, or a null version that fails the comparison, are printed and no
              // download starts.
              e.printStackTrace();
            }
          }
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
          super.onError(errorCode, errorMessage);
        }
      });
    } else {
      Logger.verbose("LoadSourceManager", "无文件读写权限");
    }
  }


  /**
   * 配置文件
   */
  public static class SourceConfig {
    /**
     * Gson leaves a field null when the JSON lacks it.
     */
    public Integer version;
    public List<String> files;

    public List<String> getFiles() {
      return files;
    }

    public Integer getVersion() {
      return version;
    }
  }

  /**
   * 下载资源文件
   */
  public static class SourceLoadThread extends Thread {
    @Override
    public void run() {
      try {
        Logger.debug("LoadSourceManager", "开始加载资源文件");
        // Files are fetched one at a time; a -1 result is logged, the loop continues, and the
        // version is then not stored, so the next load fetches the files again.
        boolean failed = false;
        for (int i = 0; i < sourceFiles.size(); i++) {
          HttpDownloader httpDownloader = new HttpDownloader();
          String fileUrl = sourceFiles.get(i);
          String fileName = FileCache.getFileName(fileUrl);
          // A result of -1 is treated as failure; any other value counts as success.
          int result = httpDownloader.download(fileUrl, fileName, "bx");
          if (result == -1) {
            Logger.debug("LoadSourceManager", "资源文件:" + fileUrl + "加载失败");
            failed = true;
          }
        }
        Logger.debug("LoadSourceManager", "资源文件加载完成");
        // 加载完成 储存版本
        if (!failed) {
          // Runs only if no file failed, so one failure makes the next load fetch the whole list
          // again.
          PreferenceStore.getInstance(XMSdk.getContext()).putIntAsync("bxLocalSourceVersion", sourceVersion);
        }
      } catch (Exception e) {
        // An exception stops the loop early, and the version is then not stored.
        e.printStackTrace();
      }
    }
  }

}
