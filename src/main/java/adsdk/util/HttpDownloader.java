/*
 * Downloads a URL into a cached file through FileCache, skipping the download when the file
 * already exists. It reports the outcome as an int code: 1, 0 or -1.
 */
package adsdk.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP文件下载器
 *
 */
public class HttpDownloader {

  public static String logTag = "adsdk:HttpDownloader";

  public int download(String urlString, String fileName, String dirName) {
    // 下载函数
    File result = null;

    try {
      FileCache fileCache = new FileCache();
      // 如果本地已有缓存文件则不用再下载
      if (fileCache.fileExists(dirName, fileName)) {
        // Returns before any network access.
        return 1;
      }
      InputStream inputStream = openStream(urlString);
      // 将inputStream写入到dirName/fileName
      result = fileCache.writeStreamToFile(dirName, fileName, inputStream);
    } catch (Exception e) {
      // Any exception, including one from opening the connection, is logged and leaves result
      // null, so the method returns -1.
      Logger.debug(logTag, "读写数据异常:" + e);
    }
    // 返回值:1文件已存在,0文件下载成功,-1文件下载失败
    return result == null ? -1 : 0;
  }

  public InputStream openStream(String urlString) throws IOException {
    // 获得文件流
    URL url = new URL(urlString);
    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
    // Throws IOException for connection failures and HTTP error statuses.
    return conn.getInputStream();
  }
}
