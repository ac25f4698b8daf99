/*
 * Hosts the campaign SDK's CampaignFragment and bridges its callbacks to the rest of the app. When
 * the view is created, setupCampaign builds a campaign page from the userId and placeId stored in
 * XmSdkManager, so XmSdkManager.init should run first. Page-open requests are matched by linkUrl
 * and forwarded to XmSdkManager.schemeHandler. Ad requests pick a reward video unit, and each
 * lifecycle event of that video is reported back to the page under the request's requestId. The
 * shared rewardGranted flag is set by the reward callback and read when the video closes.
 * handleBack lets the campaign page handle back first.
 */
package xm.sdk.ad;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bx.xmsdk.CampaignCallback;
import com.bx.xmsdk.CampaignFragment;
import com.valmelor.xiaoman.R;
import com.xstone.android.xsbusi.XSAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 承载小满活动页的fragment
 */
public class XmFragment extends Fragment {
    public String fragmentTag = "XM_Fragment";
    /**
     * Current campaign page, replaced on each setupCampaign call; it stays null until the first
     * view is created, which handleBack checks.
     */
    public CampaignFragment campaignFragment;
    public static final String logTag = "XMFragment";
    /**
     * Holds the same callback object that setupCampaign installs on campaignFragment, and is
     * reassigned on each setup.
     */
    public CampaignCallback campaignCallback;
    /**
     * openPage matches these by whole-string equality in a switch, so a linkUrl such as
     * "scheme=1&x=2" matches none of them.
     */
    public static final String schemeOneLink = "scheme=1";
    public static final String schemeTwoLink = "scheme=2";
    public static final String schemeThreeLink = "scheme=3";
    public static final String schemeFourLink = "scheme=4";
    public static final String schemeFiveLink = "scheme=5";
    
    public static String defaultUserId = "01";
    public static final String defaultPlaceId = "YOUR_XM_PLACE_ID_C";
    /**
     * Cleared before each show and set by onReward; on close it decides between a close and a skip
     * report. For example, a user who closes before onReward fires leaves it false, which produces
     * setVideoSkip.
     */
    public boolean rewardGranted = false;
    public static XmFragment INSTANCE;

    /**
     * Lazily creates one shared instance on the first call and returns that same instance on later
     * calls.
     */
    public static XmFragment getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new XmFragment();
        }

        return INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_xm, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each time the view is created, a new CampaignFragment is built and replaces the last.
        setupCampaign();
    }

    /**
     * Reads userId and placeId from XmSdkManager at call time, so values set by init before the
     * view exists are used; otherwise userId is "01" and placeId is empty.
     */
    private void setupCampaign() {
        String userId = XmSdkManager.userId;
        String placeId = XmSdkManager.placeId;
        // Comma-separated ad source ids 1 and 2; showAd maps only adType 1 and 2 to a reward unit.
        String adSources = "1,2";
        campaignFragment = CampaignFragment.newInstance(userId); //用户id
        campaignFragment.setAdSources(adSources);
        campaignFragment.setPlaceId(placeId); //传入广告位id
        campaignFragment.setCallback(campaignCallback = new CampaignCallback() {
            @Override
            public void onProgressChanged(int progress) {
                super.onProgressChanged(progress);
            }

            @Override
            public void onReceivedTitle(String title) {
                super.onReceivedTitle(title);
            }

            @Override
            public void openPage(String data, String js) {
                super.openPage(data, js);
                // 解析json
                try {
                    // Null or empty data is ignored entirely, so openPageSuccess is not sent for
                    // it.
                    if(!TextUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        // A missing linkUrl makes get throw JSONException, which skips both the
                        // scheme dispatch and openPageSuccess.
                        String linkUrl = (String) jsonObject.get("linkUrl");
                        // 根据linkUrl判断是哪个scheme
                        switch (linkUrl) {
                            // Each case hands the hosting activity to the matching handleSchemeN;
                            // with no handler registered, the link is dropped.
                            case schemeOneLink:
                                // 通过listener回调出去
                                if (XmSdkManager.schemeHandler != null) {
                                    XmSdkManager.schemeHandler.handleScheme1(getActivity());
                                }
                                break;
                            case schemeTwoLink:
                                // 通过listener回调出去
                                if (XmSdkManager.schemeHandler != null) {
                                    XmSdkManager.schemeHandler.handleScheme2(getActivity());
                                }
                                break;
                            case schemeThreeLink:
                                // 通过listener回调出去
                                if (XmSdkManager.schemeHandler != null) {
                                    XmSdkManager.schemeHandler.handleScheme3(getActivity());
                                }
                                break;
                            case schemeFourLink:
                                // 通过listener回调出去
                                if (XmSdkManager.schemeHandler != null) {
                                    XmSdkManager.schemeHandler.handleScheme4(getActivity());
                                }
                                break;
                            case schemeFiveLink:
                                // 通过listener回调出去
                                if (XmSdkManager.schemeHandler != null) {
                                    XmSdkManager.schemeHandler.handleScheme5(getActivity());
                                }
                                break;
                        }

                        // This is reached for any parseable linkUrl, including one that matches no
                        // case, so the page is told the open succeeded either way.
                        campaignFragment.openPageSuccess(data,js);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void showAd(String params) {
                // Null or empty params do nothing, and no error goes back to the page.
                if (!TextUtils.isEmpty(params)) {
                    // 加载激励视频
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        // getInt and getString throw JSONException when adType or requestId is
                        // missing, so the request ends before any ad is created.
                        int adSource = jsonObject.getInt("adType");
                        String requestId = jsonObject.getString("requestId");
                        String videoId;
                        // For example, adType 1 picks placeIdType1 and 2 picks placeIdType2; any
                        // other value, such as 3, gives an empty unit id.
                        if (adSource == 1) {
                            videoId = XmSdkManager.placeIdType1;
                        } else  if (adSource == 2) {
                            videoId = XmSdkManager.placeIdType2;
                        } else {
                            videoId = "";
                        }
                        String showParams = "AndroidId>> " + DeviceIdProvider.getDeviceId(getActivity())
                                + "placemanrId>> " + videoId
                                + "userId>>" + XmSdkManager.userId + "placeId>>" + XmSdkManager.placeId;
                        // A new ad object is made for each request, and the listener captures
                        // requestId so every report carries the request that triggered it.
                        ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(getActivity(), videoId);
                        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                            @Override
                            public void onRewardedVideoAdLoaded() {
                                // Cleared so that a reward from an earlier video cannot count for
                                // this one.
                                rewardGranted = false;
                                // 视频加载成功
                                campaignFragment.setVideoLoad(requestId);
                                // The page gets setVideoLoad before show is called, so it learns
                                // of the load first.
                                mRewardVideoAd.show(getActivity());
                            }

                            // A load failure goes through the play-failure path with null ad info.
                            @Override
                            public void onRewardedVideoAdFailed(AdError adError) {
                                // 视频加载异常
                                onRewardedVideoAdPlayFailed(adError, null);
                            }

                            @Override
                            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                                // 视频开始播放
                                campaignFragment.setVideoExposeComplete(requestId);
                                // Play start is reported to the page and also to XSAdSdk under the
                                // label xm-reward, with the ad source id.
                                XSAdSdk.onRewardVideoShow("xm-reward", atAdInfo.getAdsourceId());
                            }

                            // Play end reports nothing; completion shows up instead through
                            // rewardGranted at close time.
                            @Override
                            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                                // 视频播放完成
                            }

                            @Override
                            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                                // 视频播放失败
                                try {
                                    // The platform code arrives as a string: "4001" becomes 4001,
                                    // but a non-numeric code makes parseInt throw and the error
                                    // report is dropped.
                                    int errCode = Integer.parseInt(adError.getPlatformCode());
                                    campaignFragment.setVideoError(requestId, errCode, adError.getPlatformMSG());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                                // 视频关闭
                                if (rewardGranted) {
                                    // A granted reward yields a normal close report; otherwise the
                                    // close counts as a skip.
                                    campaignFragment.setVideoClose(requestId);
                                } else {
                                    campaignFragment.setVideoSkip(requestId);
                                }
                            }

                            @Override
                            public void onReward(ATAdInfo atAdInfo) {
                                // Only sets the flag; the outcome is reported when the video
                                // closes.
                                rewardGranted = true;
                            }

                            @Override
                            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                                // 视频点击
                                campaignFragment.setVideoClickComplete(requestId);
                            }
                        });
                        // When the ad is not ready, this call loads it and onRewardedVideoAdLoaded
                        // shows it.
                        if (mRewardVideoAd.isAdReady()) {
                            // An ad that is already cached shows at once, so this path skips
                            // setVideoLoad and goes straight to play start.
                            rewardGranted = false;
                            // 展示广告
                            mRewardVideoAd.show(getActivity());
                        } else {
                            // 加载广告
                            mRewardVideoAd.load();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The child manager ties the campaign page to this fragment's lifecycle.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes any earlier campaign page in frame_layout, so repeated view creation
        // leaves only one.
        transaction.replace(R.id.frame_layout, campaignFragment);
        // commitAllowingStateLoss lets the commit go through even after state is saved; the change
        // may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 处理返回事件
     */
    public void handleBack() {
        // Before the first view is created, there is no campaign page, and back presses are not
        // passed to the activity.
        if (campaignFragment != null) {
            campaignFragment.backButtonClick(new CampaignFragment.CallBack() {
                //SDK 成功回调
                @Override
                public void onSuccess(String msg) {
                    // 处理返回事件
                    if (getActivity() != null) {
                        // The activity handles back only after the SDK reports success; on failure
                        // the press is consumed with no action.
                        getActivity().onBackPressed();
                    }
                }
                //SDK 失败回调
                @Override
                public void onFailure(String errCode, String errmsg) {

                }
            });
        }
    }
}
