/*
 * Ad event callbacks extended with onReward for rewarded ads.
 */
package ads.placement;

public interface RewardAdListener extends AdEventListener {
    public void onReward();
}
