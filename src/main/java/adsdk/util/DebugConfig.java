/*
 * Holds a global, mutable debug switch that log and isEnabled both read.
 */
package adsdk.util;

public class DebugConfig {
	public static boolean enabled = true;

	public static void log(String msg) {
		if (enabled) {
		}
	}

	public static boolean isEnabled() {
		return enabled;
	}
}
