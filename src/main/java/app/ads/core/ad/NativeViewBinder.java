package app.ads.core.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;

import java.util.ArrayList;
import java.util.List;

import app.ad.binding.NativeAdItemBinding;

/**
 * Renders a TopOn native ad into layout_native_ad_item: title, description and media; its views are the
 * click views.
 */
public class NativeViewBinder implements ATNativeAdRenderer {
    public final Context context;
    public final List<View> clickViews = new ArrayList<>();
    public NativeAdItemBinding binding;

    public NativeViewBinder(Context context) {
        this.context = context;
    }

    /**
     * Each call replaces the binding, so renderAdView fills the latest inflated view.
     */
    @Override
    public View createView(Context context, int networkFirmId) {
        binding = NativeAdItemBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        binding.nativeAdTitle.setText(ad.getTitle());
        binding.nativeAdDesc.setText(ad.getDescriptionText());
        // The media view is made with the constructor's context, not the one passed to createView.
        binding.nativeAdImage.addView(ad.getAdMediaView(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each render adds the three views to the list again.
        clickViews.add(binding.nativeAdTitle);
        clickViews.add(binding.nativeAdDesc);
        clickViews.add(binding.nativeAdImage);
    }

    public List<View> getClickViews() {
        return clickViews;
    }
}
