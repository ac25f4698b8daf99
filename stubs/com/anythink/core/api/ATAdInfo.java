// Stand-in for AnyThink (TopOn) SDK's ATAdInfo: the shown ad's details (none are read here).
package com.anythink.core.api;

public class ATAdInfo {
}
