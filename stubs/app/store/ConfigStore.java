// Stand-in for the Tramini plugin's config store (not served): the config file whose path the plugin's
// broadcast gave TraminiManager, read as JSON; null while there is none.
package app.store;

import android.content.Context;

import com.google.gson.Gson;

import java.io.FileReader;
import java.io.Reader;

import app.config.core.TraminiManager;

public class ConfigStore {
    public static CacheStore load(Context context) {
        String path = TraminiManager.getInstance().getConfigPath();
        if (context == null || path == null) return null;
        try (Reader reader = new FileReader(path)) {
            return new Gson().fromJson(reader, CacheStore.class);
        } catch (Exception e) {
            return null;
        }
    }
}
