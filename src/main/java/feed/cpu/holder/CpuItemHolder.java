package feed.cpu.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.valmelor.newsbd.R;

import java.util.Collections;
import java.util.List;

import app.news.tracking.NewsTrackWorker;

/**
 * Base holder of a Baidu feed item: title, the image list that chose the layout, and the SDK's
 * impression/click notices handed to the tracker.
 */
public abstract class CpuItemHolder extends RecyclerView.ViewHolder {
    public final NewsTrackWorker worker;
    public final View rootView;
    public final TextView textView;
    public List<String> images;
    public List<String> adImages;

    public CpuItemHolder(NewsTrackWorker worker, @NonNull View v) {
        super(v);
        this.worker = worker;
        this.rootView = v;
        this.textView = v.findViewById(R.id.textView);
    }

    public void bind(IBasicCPUData data, int position) {
        textView.setText(data.getTitle());
        // A null list counts as empty. On a tie the large list wins: with 3 large and 3 small,
        // large is used.
        List<String> large = data.getImageUrls() == null ? Collections.<String>emptyList() : data.getImageUrls();
        List<String> small = data.getSmallImageUrls() == null ? Collections.<String>emptyList() : data.getSmallImageUrls();
        // The longer list is the one the adapter chose the layout by.
        images = adImages = small.size() > large.size() ? small : large;
        // The whole row is the click area; no creative views are registered.
        data.registerViewForInteraction(rootView, Collections.singletonList(rootView), Collections.<View>emptyList(),
                new IBasicCPUData.CpuNativeStatusCB() {
                    @Override
                    public void onNotifyPerformance(String info) {
                        // Notices are dropped when no worker was given.
                        if (worker != null) worker.onEvent(info);
                    }
                });
    }

    public void setSelection(int selectedPosition, int marginDp) {
        // Selected only while this holder's adapter position equals selectedPosition, for example
        // 3 and 3.
        itemView.setSelected(selectedPosition == getAdapterPosition());
    }
}
