package cn.zenbedex.android.idprovider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import cn.zenbedex.android.remoteservice.BindingListener;
import cn.zenbedex.android.remoteservice.ServiceClientBase;
import cn.zenbedex.android.shell.util.StringResolver;

/**
 * 基于Provider的客户端
 */
public class ContentIdProvider extends ServiceClientBase {

    public static final String KEY_OAID = StringResolver.resolve("", "", "");
    public static final String COLUMN_VALUE = StringResolver.resolve("", "", "");
    public static final String COLUMN_CODE = StringResolver.resolve("", "", "");
    public static final String KEY_VAID = StringResolver.resolve("", "", "");
    public static final String KEY_AAID = StringResolver.resolve("", "", "");
    public static final String KEY_SELECTION = StringResolver.resolve("", "", "");
    public static final String PROVIDER_PATHS = StringResolver.resolve("", "", "");
    public static final String METHOD_GET_ID = StringResolver.resolve("", "", "");
    public boolean supported = false;

    public ContentIdProvider(Context context, BindingListener callback) {
        super(context, callback);
        supported = isProviderPresent();
        callback.onBound(this);
    }

    /**
     * 读取游标第一行并关闭游标
     */
    private ProviderResult readCursor(Cursor cursor) {
        ProviderResult result = new ProviderResult(this);
        if (cursor != null) {
            if (!cursor.isClosed()) {
                try {
                    cursor.moveToFirst();
                    int valIdx = cursor.getColumnIndex(StringResolver.resolve("", "", ""));
                    if (valIdx < 0) {
                        addMessage(StringResolver.resolve("", "", ""));
                    }
                    result.value = cursor.getString(valIdx);
                    int codeIdx = cursor.getColumnIndex(StringResolver.resolve("", "", ""));
                    if (codeIdx < 0) {
                        addMessage(StringResolver.resolve("", "", ""));
                    }
                    result.status = cursor.getInt(codeIdx);
                    int timeIdx = cursor.getColumnIndex(StringResolver.resolve("", "", ""));
                    if (timeIdx < 0) {
                        addMessage(StringResolver.resolve("", "", ""));
                    }
                    result.timestamp = cursor.getLong(timeIdx);
                } catch (Exception e) {
                    addMessage(StringResolver.resolve("", "", "") + e.toString());
                } finally {
                    cursor.close();
                }
                return result;
            }
        }
        addMessage(StringResolver.resolve("", "", ""));
        return null;
    }

    /**
     * 检查provider是否可用
     */
    private boolean isProviderPresent() {
        Uri uri = Uri.parse(StringResolver.resolve("", "", ""));
        Cursor cursor = context.getContentResolver().query(uri, null, null,
                new String[]{StringResolver.resolve("", "", "")}, null);
        if (cursor != null && cursor.moveToFirst()) {
            try {
                String key = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("", "", "")));
                return StringResolver.resolve("", "", "").equals(key);
            } finally {
                cursor.close();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        addMessage(StringResolver.resolve("", "", ""));
        return false;
    }

    @Nullable
    private String queryValue(String key) {
        Uri uri = Uri.parse(StringResolver.resolve("", "", ""));
        ProviderResult result = readCursor(context.getContentResolver().query(uri, null, null, new String[]{key}, null));
        if (result == null) {
            return null;
        }
        int status = result.status;
        return result.value;
    }

    @Override
    @Nullable
    public String getOaid() {
        if (!supported) {
            addMessage(StringResolver.resolve("", "", ""));
            return null;
        }
        return queryValue(StringResolver.resolve("", "", ""));
    }

    @Override
    @Nullable
    public String getVaid() {
        if (!supported) {
            addMessage(StringResolver.resolve("", "", ""));
            return null;
        }
        return queryValue(StringResolver.resolve("", "", ""));
    }

    @Override
    @Nullable
    public String getAaid() {
        if (!supported) {
            addMessage(StringResolver.resolve("", "", ""));
            return null;
        }
        return queryValue(StringResolver.resolve("", "", ""));
    }
}
