// Stand-in for Pangle's (com.bytedance.sdk.openadsdk) full-screen ad host activity: an empty activity.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}
