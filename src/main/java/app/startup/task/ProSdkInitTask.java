/*
 * Initializes ProSDK with the task's context cast to Application, so a non-Application context
 * makes run throw ClassCastException.
 */
package app.startup.task;

import android.app.Application;

import com.commonly.undertone.ProSDK;

public class ProSdkInitTask extends BaseTask{
    @Override
    public void run() {
        ProSDK.init((Application) context);
    }

    @Override
    public boolean needsPrivacyConsent() {
        return false;
    }
}
