/*
 * Binds a one-image feed item: after the base binding, it loads the first entry of adImages for
 * items typed "ad", or of images otherwise, into a single ImageView.
 */
package feed.cpu.holder;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.valmelor.newsbd.R;

import app.media.image.ImageLoader;
import app.news.tracking.NewsTrackWorker;

public class SingleImageHolder extends CpuItemHolder {
    public final ImageView imageView;

    public SingleImageHolder(NewsTrackWorker worker, View v) {
        super(worker, v);
        imageView = v.findViewById(R.id.image_cc);
    }

    @Override
    public void bind(IBasicCPUData data, int position) {
        super.bind(data, position);

        // The type match is exact and case-sensitive, and a null type takes the else branch. The
        // chosen list must hold at least one entry.
        if ("ad".equals(data.getType())) {
            ImageLoader.with(itemView.getContext()).load(adImages.get(0)).into(imageView);
        } else {
            ImageLoader.with(itemView.getContext()).load(images.get(0)).into(imageView);
        }
    }

}
