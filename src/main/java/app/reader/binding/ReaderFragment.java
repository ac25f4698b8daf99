/*
 * Hosts a web-based novel reader as a child fragment and runs the ads that the reader page asks
 * for. onViewCreated builds a NovelWebFragment keyed by a stored UUID, and its WebListener parses
 * each ad request JSON, picks a loader by the adFrom code and checks posId. The same adJson and
 * extra strings are passed down into the ad callbacks, so each ad result is reported back to the
 * page against its own request. A static instance field gives shared access to the current
 * fragment, and an optional LoadingListener shows and hides an indicator while ads load.
 */
package app.reader.binding;

import app.ads.sdk.AdLoadCallback;
import app.ads.sdk.csj.CsjRewardManager;
import app.ads.sdk.gdt.GdtInterstitialManager;
import app.ads.sdk.gdt.GdtRewardManager;
import app.init.AppContextHolder;
import app.netinfo.util.JsonUtil;
import app.netinfo.util.PreferenceStore;
import vallavel.com.novel.NovelWebFragment;
import vallavel.com.novel.web.WebListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.zhh.reader.R;
import com.zhh.reader.ReaderAdInfoBean;

import java.util.Map;
import java.util.UUID;

public class ReaderFragment extends Fragment {

    public static final String TAG = "ReaderFragment";
    public NovelWebFragment novelFragment;
    public LoadingListener loadingListener;
    /**
     * Shared by getInstance, onCreate and onDestroy; it holds whichever fragment most recently
     * passed through onCreate or getInstance.
     */
    public static ReaderFragment instance;

    /**
     * Every construction calls initSdk, including one by the system on recreation, so the SDKs are
     * set up before any view or ad work; later calls return at once.
     */
    public ReaderFragment() {
        SdkInitializer.initSdk(AppContextHolder.getApplication());
    }

    /**
     * Lazily creates one static instance and returns that same object on every later call, until
     * it is destroyed; a fragment the system recreates takes its place.
     */
    public static ReaderFragment getInstance() {
        if (instance == null) {
            instance = new ReaderFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Points the static field at the fragment the system actually created, so a recreated
        // fragment replaces an older one handed out by getInstance.
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance from being cleared when an older fragment is
        // destroyed after it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.reader_fragment, container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The UUID is created once and stored under reader:uuid, so the reader gets the same id
        // across launches; a missing or empty stored value counts as absent.
        String uuid = PreferenceStore.getInstance(AppContextHolder.getApplication()).getString("reader:uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PreferenceStore.getInstance(AppContextHolder.getApplication()).putString("reader:uuid", uuid);
        }
        this.novelFragment = NovelWebFragment.newInstanceWithId(uuid);
        this.novelFragment.setPlaceId("6406");
        this.novelFragment.setListener(new WebListener() {

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onEvent(NovelWebFragment fragment, String adJson, String extra) {
                // Any parse or loader exception is caught and printed, so a malformed request is
                // dropped without a crash; a null adInfo, an empty posId or an adFrom outside the
                // three listed codes also leads to no load.
                try {
                    ReaderAdInfoBean adInfo = JsonUtil.fromString(adJson,
                            ReaderAdInfoBean.class);
                    if (adInfo != null) {
                        int adFrom = adInfo.getAdFrom();
                        String posId = adInfo.getPosId();
                        if (TextUtils.isEmpty(posId)) {
                            return;
                        }
                        // 571: CSJ reward video, 572: GDT reward video, 573: GDT interstitial
                        if (adFrom == 571) {
                            ReaderFragment.this.loadTtRewardVideo(posId, adJson, extra);
                        } else if (adFrom == 572) {
                            ReaderFragment.this.loadGdtRewardVideo(posId, adJson, extra);
                        } else if (adFrom == 573) {
                            ReaderFragment.this.loadInterstitialAd(posId, adJson);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NovelWebFragment fragment, String adJson) {
                // Of the three codes, only the interstitial code 573 starts a load on an error
                // report; reward video codes do nothing here.
                try {
                    ReaderAdInfoBean adInfo = JsonUtil.fromString(adJson,
                            ReaderAdInfoBean.class);
                    if (adInfo != null) {
                        int adFrom = adInfo.getAdFrom();
                        String posId = adInfo.getPosId();
                        if (TextUtils.isEmpty(posId)) {
                            return;
                        }
                        if (adFrom == 573) {
                            ReaderFragment.this.loadInterstitialAd(posId, adJson);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The child manager ties novelFragment to this fragment's lifecycle. Replace drops a reader
        // child the manager restored (it has no listener), so only novelFragment stays.
        // commitAllowingStateLoss lets the replace run even after state has been saved, but then
        // novelFragment can be missing after a state restore.
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rootView, this.novelFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Both loading helpers do nothing until setLoadingListener has been called with a non-null
     * listener.
     */
    public void showLoading() {
        if (this.loadingListener != null) {
            this.loadingListener.showLoading();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * Returns true when the reader view consumes the back press. False lets the host handle it,
     * including before onViewCreated, while novelFragment is still null.
     */
    public boolean handleBackPressed() {
        if (this.novelFragment != null && this.novelFragment.canGoBack()) {
            this.novelFragment.goBack();
            return true;
        }
        return false;
    }

    public void dismissLoading() {
        if (this.loadingListener != null) {
            this.loadingListener.dismissLoading();
        }

    }

    /**
     * dismissLoading hides the indicator that showLoading shows.
     */
    public interface LoadingListener {

        void showLoading();

        void dismissLoading();
    }

    /**
     * Assigned from the loader's return value and read in onADLoad; the null check there covers a
     * load callback that runs before this assignment.
     */
    public RewardVideoAD rewardVideoAd;

    /**
     * The manager brackets the load with start and onLoadDone, which drive the loading indicator,
     * and reports shows and clicks to the page with the request's adJson.
     */
    private void loadInterstitialAd(String posId, String adJson) {
        (new GdtInterstitialManager()).loadInterstitial(posId, ReaderFragment.this.getActivity(), new GdtInterstitialManager.InterstitialListener() {

            @Override
            public void onLoadDone() {
                dismissLoading();
            }

            @Override
            public void show() {
                novelFragment.reportAdShown(adJson);
            }

            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void onClick() {
                novelFragment.reportAdClicked(adJson);
            }
        });
    }

    private void loadGdtRewardVideo(String posId, String adJson, String extra) {
        // Repeats the caller's posId check so the method is guarded when called on its own.
        if (TextUtils.isEmpty(posId)) {
            return;
        }

        rewardVideoAd = (new GdtRewardManager()).loadRewardVideo(getActivity(), posId,
                new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        if (rewardVideoAd != null) {
                            rewardVideoAd.showAD();
                            novelFragment.onRewardVideoFinished(adJson);
                        }
                    }

                    @Override
                    public void onVideoCached() {
                    }

                    @Override
                    public void onADShow() {

                    }

                    @Override
                    public void onADExpose() {

                    }

                    @Override
                    public void onReward(Map<String, Object> map) {

                    }

                    @Override
                    public void onADClick() {
                        novelFragment.reportWebEvent(adJson);
                    }

                    @Override
                    public void onVideoComplete() {
                        // report the reward result to the novel page
                        novelFragment.onRewardStateChanged(adJson, extra, true);
                    }

                    // Closing passes adJson and extra to the page callback whether or not the
                    // video completed.
                    @Override
                    public void onADClose() {
                        novelFragment.callWebCallback(adJson, extra);
                    }

                    // An error reports the reward state as false, the same call a completed video
                    // makes with true.
                    @Override
                    public void onError(AdError error) {
                        novelFragment.onRewardStateChanged(adJson, extra, false);
                    }
                });
    }

    /**
     * Unlike the GDT path, this loader takes a second AdLoadCallback for loading state, and that
     * callback checks loadingListener directly instead of going through showLoading and
     * dismissLoading.
     */
    private void loadTtRewardVideo(String posId, String adJson, String extra) {
        if (TextUtils.isEmpty(posId)) {
            return;
        }
        CsjRewardManager csjRewardManager = new CsjRewardManager();
        csjRewardManager.loadRewardVideo(ReaderFragment.this.getActivity(),
                posId, new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Showing reports onRewardVideoFinished, the call the GDT path makes right
                        // after showAD.
                        novelFragment.onRewardVideoFinished(adJson);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        novelFragment.reportWebEvent(adJson);
                    }

                    @Override
                    public void onAdClose() {
                        novelFragment.callWebCallback(adJson, extra);
                    }

                    @Override
                    public void onVideoComplete() {
                        // Completion and video error map to onRewardStateChanged with true and
                        // false, matching the GDT callbacks.
                        novelFragment.onRewardStateChanged(adJson, extra, true);
                    }

                    @Override
                    public void onVideoError() {
                        novelFragment.onRewardStateChanged(adJson, extra, false);
                    }

                    @Override
                    public void onRewardVerify(boolean verify, int amount, String name, int code, String msg) {
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onRewardArrived(boolean verify, int type, Bundle extra) {

                    }
                }, new AdLoadCallback() {
                    @Override
                    public void onLoadDone() {
                        if (loadingListener != null) {
                            loadingListener.dismissLoading();
                        }
                    }

                    @Override
                    public void start() {
                        if (loadingListener != null) {
                            loadingListener.showLoading();
                        }
                    }

                    @Override
                    public void onClick() {
                        novelFragment.onRewardVideoFinished(adJson);
                    }
                });
    }
}
