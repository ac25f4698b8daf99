/*
 * Exposes AdConfig.appKey as a constant, copied once when this interface initializes.
 */
package ads;

import config.AdConfig;

public interface AdKeys {
    /*adSdk == >  appKey */
    String appKey = AdConfig.appKey;
}
