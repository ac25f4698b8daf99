// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdConstant.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes { CUSTOMIZE_SCENES }
}
