package ads.placement;

/**
 * Callbacks for an ad being shown, clicked and closed.
 */
public interface AdEventListener {

    /**
     * 显示广告回调
     */
    public void onAdShow();

    /**
     * 点击广告回调 click ad
     */
    public void onAdClicked();

    /**
     * 广告关闭回调 close ad
     */
    public void onClose();
}
