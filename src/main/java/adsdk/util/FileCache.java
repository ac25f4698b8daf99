package adsdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bx.xmsdk.XMSdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

/**
 * The campaign's static files, kept by name in a directory of the app's external files.
 */
public class FileCache {

    /**
     * Gives null when the URL has no path segment.
     */
    public static String getFileName(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    public static boolean hasStoragePermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public File file(String dirName, String fileName) {
        // When getExternalFilesDir gives null, the File resolves to the bare file name.
        return new File(XMSdk.getContext().getExternalFilesDir(dirName), fileName);
    }

    public boolean fileExists(String dirName, String fileName) {
        // A null name is false without touching storage.
        return fileName != null && file(dirName, fileName).isFile();
    }

    /**
     * Takes its arguments as (fileName, dirName), reversed from fileExists.
     */
    public boolean isFileExist(String fileName, String dirName) {
        return fileExists(dirName, fileName);
    }

    /**
     * Overwrites any existing file. The try block also closes the caller's stream, on failure as
     * well as success.
     */
    public File writeStreamToFile(String dirName, String fileName, InputStream in) throws IOException {
        File target = file(dirName, fileName);
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return target;
    }

    /**
     * Guessed from the extension alone; null when it is not known.
     */
    public String getMimeType(String fileName, String dirName) {
        return URLConnection.guessContentTypeFromName(file(dirName, fileName).getName());
    }

    /**
     * Arguments are (fileName, dirName); a missing file throws FileNotFoundException.
     */
    public InputStream openInputStream(String fileName, String dirName) throws IOException {
        return new FileInputStream(file(dirName, fileName));
    }
}
