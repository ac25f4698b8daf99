// Stand-in for AnyThink (TopOn) SDK's ATNetworkConfirmInfo: base of a network's download-confirm details.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
