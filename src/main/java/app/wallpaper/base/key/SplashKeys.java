package app.wallpaper.base.key;

import org.jetbrains.annotations.NotNull;

/**
 * Key names for splash and next-step lookups. The getters return these same constants.
 */
public final class SplashKeys {

   @NotNull
   public static final String nextKey;
   @NotNull
   public static final String splashKey;

   static {
      nextKey = "mb_next";
      splashKey = "mb_toin_splash";
   }

   @NotNull
   public static final String getNextKey() {
      return nextKey;
   }

   @NotNull
   public static final String getSplashKey() {
      return splashKey;
   }
}
