package adsdk.util;

import com.bx.xmsdk.bean.FlagBean;

/**
 * Reads the OAID through the MSA SDK into FlagBean.oaId (DeviceInfo's last device id fallback).
 */
public class OaIdTask implements Task {
    @Override
    public void run() {
        // TaskStarter.init must have set the context first. The id is stored whenever the listener
        // delivers it.
        new OaidListener(oaid -> FlagBean.oaId = oaid).init(TaskStarter.context);
    }
}
