/*
 * Two independent flags, closable and rewardable, both false until their chained setters are
 * called.
 */
package h5game.ads.api;

public class AdFlags {
    public boolean closable;

    public boolean isClosable() {
        return closable;
    }

    public AdFlags setClosable(boolean closable) {
        this.closable = closable;
        return this;
    }

    public boolean rewardable;

    public boolean isRewardable() {
        return rewardable;
    }

    public AdFlags setRewardable(boolean rewardable) {
        this.rewardable = rewardable;
        return this;
    }
}
