/*
 * Collects an OAID string into the oaid field through one of several channels: a reflective call
 * on a named class, a content provider call or query, or binding a service and sending a binder
 * transaction through OaidBinderProxy. Each getOaidFrom method sets oaid only when its path
 * completes without throwing and otherwise keeps the previous value. fetchOaid first checks a
 * per-package preference and otherwise hands the work to a thread pool task. Every binder-based
 * method shares the single connection instance, whose queue passes the binder from the callback to
 * the blocked caller.
 */
package com.reyun.tracking.oaid;

import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.reyun.tracking.common.TrackingChannel;
import com.reyun.tracking.sdk.ThreadPoolManager;

import java.lang.reflect.Method;

/**
 * Reads the OAID through reflection, content providers or vendor binder services.
 */
public class OaidFetcher {
    public String oaidTag = "OAIDInfo";
    /**
     * Starts as the literal string "null", not a Java null. The static accessors below let code
     * outside an instance read and set it.
     */
    public String oaid = "null";
    /**
     * A single shared connection: only the first waitForBinder call on it can return a binder, so
     * only the first binding made through this fetcher yields one.
     */
    public OaidServiceConnection connection = new OaidServiceConnection();
    public OaidListener listener;
    public Context context;

    public OaidFetcher(OaidListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public static Context getContext(OaidFetcher fetcher) {
        return fetcher.context;
    }

    /**
     * Returns the stored value so a caller can assign and use it in one expression.
     */
    public static String setOaid(OaidFetcher fetcher, String oaid) {
        fetcher.oaid = oaid;
        return oaid;
    }

    public static String getOaid(OaidFetcher fetcher) {
        return fetcher.oaid;
    }

    public static OaidListener getListener(OaidFetcher fetcher) {
        return fetcher.listener;
    }

    /**
     * Looks up "devid" in a preference file named after the app package plus "oaid". An empty
     * result, meaning absent or unreadable as OaidPrefs returns it, moves the lookup to a
     * background task. Otherwise the listener receives this fetcher's oaid field and false.
     */
    public void fetchOaid() {
        String oaid = OaidPrefs.readSharedPreference(context,
                context.getPackageName() + "oaid", "devid");
        if (TextUtils.isEmpty(oaid)) {
            bindTrackingService();
        } else{
            this.listener.onOaidFetched(this.oaid, false);
        }
    }

    public void bindTrackingService() {
        // Runs OaidBindTask on the Tracking channel pool, so binder waits do not block the calling
        // thread.
        ThreadPoolManager.getInstance(TrackingChannel.Tracking).execute(new OaidBindTask(this));
    }

    /**
     * Loads className, creates it through its no-arg constructor, and calls method(Context) with
     * arg. The returned String becomes oaid, and any failure, such as a missing class or method,
     * is swallowed.
     */
    public void getOaidFromInvoke(String className, String method, Object arg) {
        try {
            Class<?> clazz = Class.forName(className);
            Object obj = clazz.newInstance();
            Method m = clazz.getMethod(method, Context.class);
            if (obj != null && m != null) {
                String oaid = (String) m.invoke(obj, arg);
                this.oaid = oaid;
            }
        } catch (Throwable throwable) {
            String logInfo = "getOaidFormInvoke error: " + throwable.toString();
        }
    }

    /**
     * Calls a provider method on authority and keeps the result only when the returned Bundle has
     * "code" equal to 0. A missing code defaults to -1 and is rejected, so oaid keeps its prior
     * value.
     */
    public void getOaidFromCall(String authority, String method, String name) {
        Uri uri = Uri.parse(authority);

        try {
            Bundle bundle = null;
            // Above API 17 the call goes through an acquired ContentProviderClient, which is
            // closed on API 24 and later and released before that. Older releases use
            // ContentResolver.call directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ContentResolver resolver = context.getContentResolver();
                ContentProviderClient client = resolver.acquireContentProviderClient(uri);
                bundle = client.call(method, null, null);
                if (client != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        client.close();
                    } else {
                        client.release();
                    }
                }
            } else {
                bundle = context.getContentResolver().call(uri, method, null, null);
            }

            // A null bundle throws here, and the catch below absorbs it.
            int code = bundle.getInt("code", -1);
            if (code == 0) {
                String oaid = bundle.getString(name);
                this.oaid = oaid;

            }
        } catch (Exception e) {
            String logInfo = "getOaidFormCall error: " + e.toString();
        }

    }

    /**
     * When pkg is given, getPackageInfo serves as an installed-package check, and a missing
     * package returns early. With an empty pkg the query runs without that check.
     */
    public void getOaidFromResolver(String pkg, String authority, String sku) {
        if (!TextUtils.isEmpty(pkg)) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(pkg, 0);
            } catch (Throwable throwable) {
                String logInfo = "check package error: " + throwable.toString();
                return ;
            }

        }

        Uri uri = Uri.parse(authority);
        ContentResolver resolver = context.getContentResolver();
        try {
            // sku, when present, is passed as the only selection argument, and OaidParser.readOaid
            // turns the cursor into the id.
            Cursor cursor = resolver.query(uri, null, null, TextUtils.isEmpty(sku) ? null : new String[]{sku}, null);
            String oaid = OaidParser.readOaid(cursor);
            this.oaid = oaid;
        } catch (Throwable e) {
            String logInfo = "getOaidFormResolver error: " + e.toString();
        }

    }

    /**
     * Checks that name is installed, then binds its explicit class. If binding starts, it blocks
     * until the connection delivers a binder, then sends the token-only transaction with
     * descriptor service and code tag.
     */
    public void getOaidFromComponent(String name, String className, String service, int tag) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(name, 0);

        } catch (Throwable throwable) {
            String logInfo = "check getOaidFormClass package error: " + throwable.toString();
            return ;
        }

        Intent intent = new Intent();
        intent.setClassName(name, className);
        boolean boundService = false;

        // BIND_AUTO_CREATE starts the service if needed. A false return means nothing is bound and
        // oaid is left untouched.
        boundService = context.bindService(intent, this.connection, context.BIND_AUTO_CREATE);

        try {
            if (boundService) {
                IBinder binder = this.connection.waitForBinder();
                if (binder != null) {
                    String oaid = new OaidBinderProxy(binder, service, tag).getOaid();
                    this.oaid = oaid;

                }
            }
        } catch (Throwable e) {
            String logInfo = "getOaidFormComponent error: " + e.toString();
        }

    }

    /**
     * Same flow as the explicit binding above, but the intent is an implicit action limited to
     * pkg, and the presence check is on the separate from package.
     */
    public void getOaidFromAction(String from, String action, String pkg, String service, int tag) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(from, 0);
        } catch (Throwable throwable) {
            String logInfo = "check package error: " + throwable.toString();
            return ;
        }

        Intent intent = new Intent(action);
        intent.setPackage(pkg);
        boolean boundService = false;
        boundService = context.bindService(intent, this.connection, context.BIND_AUTO_CREATE);

        try {
            if (boundService) {
                IBinder binder = this.connection.waitForBinder();
                if (binder != null) {
                    String oaid = new OaidBinderProxy(binder, service, tag).getOaid();
                    this.oaid = oaid;

                }
            }
        } catch (Throwable e) {
            String logInfo = "getOaidFormComponent error: " + e.toString();
        }

    }

    /**
     * Overload that checks from is installed and binds an intent carrying both an action and an
     * explicit ComponentName.
     */
    public void getOaidFromComponent(String from, String action, String packageName, String className, String service, int tag) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(from, 0);
        } catch (Throwable throwable) {
            String logInfo = "check component package error: " + throwable.toString();
            return ;
        }

        Intent intent = new Intent();
        intent.setAction(action);
        intent.setComponent(new ComponentName(packageName, className));
        boolean boundService = false;
        boundService = context.bindService(intent, this.connection, context.BIND_AUTO_CREATE);

        try {
            if (boundService) {
                IBinder binder = this.connection.waitForBinder();
                if (binder != null) {
                    String oaid = new OaidBinderProxy(binder, service, tag).getOaid();
                    this.oaid = oaid;

                }
            }
        } catch (Throwable e) {
            String logInfo = "getOaidFormComponent error: " + e.toString();
        }

    }

    /**
     * Like the explicit-class binding, but the intent also carries the action and one string
     * extra, key=value, for the service to read.
     */
    public void getOaidFromComponentExtras(String pkg, String className, String action, String key, String value, String service, int tag){

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkg, 0);
        } catch (Throwable throwable) {
            String logInfo = "check getOaidFormClass package error: " + throwable.toString();
            return ;
        }
        Intent intent = new Intent();
        intent.setClassName(pkg, className);
        intent.setAction(action);
        intent.putExtra(key, value);
        boolean boundService = false;
        boundService = context.bindService(intent, this.connection, context.BIND_AUTO_CREATE);

        try {
            if (boundService) {
                IBinder binder = this.connection.waitForBinder();
                if (binder != null) {
                    String oaid = new OaidBinderProxy(binder, service, tag).getOaid();
                    this.oaid = oaid;

                }
            }
        } catch (Throwable e) {
            String logInfo = "getOaidFormComponent2 error: " + e.toString();
        }

    }

    /**
     * Binds like the action-plus-component overload but uses transactWithArgs. After the
     * interfaceName token it sends this app's package name, method and idName.
     */
    public void getOaidFromComponentArgs(String pkg, String action, String packageName
            , String className, String method, String interfaceName, String idName, int tag) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkg, 0);

        } catch (Throwable throwable) {
            String logInfo = "check component2 package error: " + throwable.toString();
            return ;
        }

        Intent intent = new Intent();
        intent.setAction(action);
        intent.setComponent(new ComponentName(packageName, className));
        boolean boundService = false;
        boundService = context.bindService(intent, connection, context.BIND_AUTO_CREATE);
        try {
            if (boundService) {
                IBinder binder = connection.waitForBinder();
                if (binder != null) {
                    String oaid = new OaidBinderProxy(binder, interfaceName, tag).transactWithArgs(context.getPackageName(), method, idName);
                    this.oaid = oaid;

                }
            }
        } catch (Throwable e) {
            String logInfo = "getOaidFormComponent error: " + e.toString();
        }

    }

    // Decodes both supplied ids with the same key and compares them with the expected values
    public boolean isOaidChanged(String newSupportId, String newOaid, String oldSupportId, String oldOaid) {
        // Both ids are decoded with OaidConfig.KEYS[4]. The result is true when the new id decodes
        // to a non-empty match for newOaid. Otherwise it is false when the old id decodes empty or
        // matches oldOaid, and true only when the old id decodes to a value that differs from
        // oldOaid.
        String newKey = OaidConfig.KEYS[4];
        String newId = OaidParser.decode(newSupportId, newKey);

        if (!TextUtils.isEmpty(newId) && newId.equalsIgnoreCase(newOaid)) {
            return true;
        } else {
            String oldId = OaidParser.decode(oldSupportId, newKey);
            if (TextUtils.isEmpty(oldId) || oldId.equalsIgnoreCase(oldOaid)) {
                return false;
            }

            return true;

        }
    }


}
