package cn.zenbedex.android.remoteservice;

/**
 * Told when an ID client is ready (bound provider or connected service) or its binding failed.
 */
public interface BindingListener {
    void onBound(ReportSource source);

    void onConnected(ReportSource source);

    void onBindFailed(ReportSource source);
}
