// Stand-in for the Tramini plugin of the TopOn/AnyThink ad SDK (renamed into app.config.core; not served):
// it keeps what the plugin's broadcast (DataReceiver) hands over: area code, denied keys, config file path;
// its event upload is dropped.
package app.config.core;

import android.content.Context;

public class TraminiManager {
    private static final TraminiManager instance = new TraminiManager();
    private Context context;
    private int areaCode;
    private String[] deniedKeys;
    private String configPath;

    public static TraminiManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public boolean hasAreaCode() {
        return areaCode != 0;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public void setDeniedKeys(String[] deniedKeys) {
        this.deniedKeys = deniedKeys;
    }

    public void uploadEvent(String sdkName) {
    }

    public void setConfigJson(String path) {
        configPath = path;
    }

    public String getConfigPath() {
        return configPath;
    }
}
