/*
 * Binds a three-image feed item: after the base binding, it loads the first three entries of
 * adImages for items typed "ad", or of images otherwise, into the left, middle and right
 * ImageViews.
 */
package feed.cpu.holder;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.valmelor.newsbd.R;

import app.media.image.ImageLoader;
import app.news.tracking.NewsTrackWorker;

public class TripleImageHolder extends CpuItemHolder {
    public final ImageView leftImage;
    public final ImageView middleImage;
    public final ImageView rightImage;

    /**
     * The three views are looked up once and kept, so each later bind on a recycled row reuses
     * them.
     */
    public TripleImageHolder(NewsTrackWorker worker, View v) {
        super(worker, v);
        leftImage = v.findViewById(R.id.image_left);
        middleImage = v.findViewById(R.id.image_mid);
        rightImage = v.findViewById(R.id.image_right);
    }

    @Override
    public void bind(IBasicCPUData data, int position) {
        super.bind(data, position);

        // Entries 0, 1 and 2 map to left, middle and right in that order. The chosen list must
        // hold at least three entries or get(2) fails. A null or non-"ad" type uses images.
        if ("ad".equals(data.getType())) {
            ImageLoader.with(itemView.getContext()).load(adImages.get(0)).into(leftImage);
            ImageLoader.with(itemView.getContext()).load(adImages.get(1)).into(middleImage);
            ImageLoader.with(itemView.getContext()).load(adImages.get(2)).into(rightImage);
        } else {
            ImageLoader.with(itemView.getContext()).load(images.get(0)).into(leftImage);
            ImageLoader.with(itemView.getContext()).load(images.get(1)).into(middleImage);
            ImageLoader.with(itemView.getContext()).load(images.get(2)).into(rightImage);
        }
    }

}
