/*
 * Holds the chosen AdCallback class and the autoPlay flag, and creates one ad instance from that
 * class on first request; AdConfigBuilder carries the same settings and checks the class before
 * building.
 */
package h5game.ads.api;

import h5game.ads.util.Assert;

/**
 * 广告组件初始化配置
 */
public class AdConfig {
    public boolean autoPlay;

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     *  广告实现类，首次使用时实例化
     * */
    public Class<? extends AdCallback> adClass;

    public Class<? extends AdCallback> getAdClass() {
        return adClass;
    }

    public AdConfig setAdClass(Class<? extends AdCallback> adClass) {
        this.adClass = adClass;
        return this;
    }

    public AdConfig setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * transient keeps the live instance out of Java serialization, so a restored config has it
     * null and getAdInstance creates a fresh one.
     */
    public transient AdCallback adInstance;

    /**
     * synchronized so two threads calling it together do not both instantiate; any reflection
     * failure, including a null adClass or a class without an accessible no-arg constructor, is
     * rethrown as a RuntimeException.
     */
    public synchronized AdCallback getAdInstance() {
        if (adInstance == null) {
            try {
                adInstance = adClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
        return adInstance;
    }

    public static class AdConfigBuilder {
        public boolean autoPlay;
        public Class<? extends AdCallback> adClass;

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public Class<? extends AdCallback> getAdClass() {
            Assert.notNull(adClass, "adPlayListener不能为空！");
            return adClass;
        }

        public AdConfigBuilder setAdClass(Class<? extends AdCallback> adClass) {
            this.adClass = adClass;
            return this;
        }

        public AdConfigBuilder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        /**
         * getAdClass passes adClass to Assert.notNull before the config is made.
         */
        public AdConfig build() {
            return new AdConfig()
                    .setAdClass(getAdClass())
                    .setAutoPlay(isAutoPlay());
        }
    }
}
