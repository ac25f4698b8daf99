package app.wallpaper.base.route.ads.loading;

/**
 * Hooks a loading flow calls to show or hide progress and move on.
 */
public interface LoadingCallback {

        void onComplete();
        void showLoading();
        void hideLoading();
        void toNextAndFinish();
}
