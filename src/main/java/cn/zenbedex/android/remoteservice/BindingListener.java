package cn.zenbedex.android.remoteservice;

/**
 * Told when an ID client is ready (bound provider or connected service) or its binding failed.
 */
public interface BindingListener {
    void onBound(IdClient source);

    void onConnected(IdClient source);

    void onBindFailed(IdClient source);
}
