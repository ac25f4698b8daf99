/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package adsdk.util;

public interface Marker {
}
