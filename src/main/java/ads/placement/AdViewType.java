/*
 * Integer codes for ad view kinds, from TYPE_NONE at 0 up to 10, one distinct value each; the last
 * two are generic extra slots.
 */
package ads.placement;

public class AdViewType {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_INTERSTITIAL = 1;
    public static final int TYPE_SPLASH = 2;
    public static final int TYPE_FULL_VIDEO = 3;
    public static final int TYPE_REWARD_VIDEO = 4;
    public static final int TYPE_MVIEW = 5;
    public static final int TYPE_NATIVE = 6;
    public static final int TYPE_BANNER = 7;
    public static final int TYPE_CUSTOM = 8;

    public static final int TYPE_EXTRA_9 = 9;
    public static final int TYPE_EXTRA_10 = 10;

}
