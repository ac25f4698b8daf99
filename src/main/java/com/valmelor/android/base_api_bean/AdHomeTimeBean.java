package com.valmelor.android.base_api_bean;

import androidx.annotation.Keep;

/**
 * The "ad_home" entry of the remote config (its fields are not read by the app).
 */
@Keep
public class AdHomeTimeBean {
}
