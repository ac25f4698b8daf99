/*
 * Shows a list of Baidu content items in a RecyclerView, picking one of three row layouts for each
 * item from its type and image counts. addItems appends a batch, drops any item for which
 * getItemViewType finds no layout, and redraws the list. onCreateViewHolder then builds the
 * matching holder and hands it the shared NewsTrackWorker. onBindViewHolder binds the item,
 * applies the selection and margin, reports an impression and routes row clicks back to the item.
 * The worker is created per channel in the constructor; prepareWorker or resetWorker register it
 * and release unregisters it.
 */
package app.news.adapter;

import feed.cpu.holder.CpuItemHolder;
import feed.cpu.holder.TripleImageHolder;
import feed.cpu.holder.VideoHolder;
import feed.cpu.holder.SingleImageHolder;
import app.news.tracking.NewsTrackWorker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.valmelor.newsbd.R;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<CpuItemHolder> {

    public static final String TAG = "LockNewsAdapter";
    /**
     * Layout codes returned by getItemViewType and switched on in onCreateViewHolder. They are
     * also the RecyclerView view types, so each must stay distinct and non-negative, because
     * addItems removes every item whose type is negative.
     */
    public static final int TYPE_THREE_PICS = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_ONE_PIC = 2;
    public final LayoutInflater inflater;
    /**
     * Created for the channel in the constructor and passed to every holder that
     * onCreateViewHolder builds.
     */
    public NewsTrackWorker worker;

    /**
     * Passed to each holder's setSelection on every bind; -1 is never a valid adapter position,
     * since positions start at 0.
     */
    public int selectedPosition = -1;
    /**
     * Passed unchanged to setSelection together with selectedPosition.
     */
    public int marginDp = 18;

    /**
     * Same effect as prepareWorker: registers the worker only if one exists.
     */
    public void resetWorker() {
        if (NewsAdapter.this.worker != null) {
            NewsAdapter.this.worker.register();
        }
    }

    public void clear() {
        if (NewsAdapter.this.items != null) {
            NewsAdapter.this.items.clear();
        }
    }

    @Override
    public int getItemCount() {
        if (NewsAdapter.this.items != null) {
            return NewsAdapter.this.items.size();
        }
        return 0;
    }

    public NewsAdapter(final Context context, String channelId) {
        super();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.worker = new NewsTrackWorker(channelId);
    }

    @Override
    public int getItemViewType(int position) {
        final IBasicCPUData item = this.getItem(position);
        final String adType = item.getType();
        final List<String> picList = item.getImageUrls();
        final List<String> smallPicList = item.getSmallImageUrls();

        // Video is checked first, so a video item gets the video layout whatever its image count.
        if ("video".equals(adType)) {
            return TYPE_VIDEO;
        }
        // Either list having three or more entries is enough. For example, one small image and
        // four large ones gives TYPE_THREE_PICS, while two images in both lists match neither this
        // test nor the single-image test below.
        if ((smallPicList != null && smallPicList.size() >= 3) || (picList != null && picList.size() >= 3)) {
            return TYPE_THREE_PICS;
        }
        if ((smallPicList != null && smallPicList.size() == 1) || (picList != null && picList.size() == 1)) {
            return TYPE_ONE_PIC;
        }
        // no matching layout; addItems leaves such items out
        return -1;
    }

    public void prepareWorker() {
        if (this.worker != null) {
            this.worker.register();
        }
    }

    /**
     * Backing list read by position in getItemViewType, getItem and the click listener. It is
     * never reassigned here, so the null checks only matter if a caller sets this public field to
     * null.
     */
    public List<IBasicCPUData> items = new ArrayList<>();

    public IBasicCPUData getItem(int position) {
        if (this.items != null) {
            return this.items.get(position);
        }
        return null;
    }

    /**
     * A null or empty list is ignored and no refresh is sent. Otherwise the items that have a
     * layout are appended and the whole list is redrawn.
     */
    public void addItems(List<IBasicCPUData> items) {
        if (this.items != null && items != null && items.size()>0) {
            this.items.addAll(items);
            // Walks backwards so removing index i does not shift the indexes still to be checked.
            // It scans the whole list, so items added by earlier calls are tested again as well.
            for (int i = this.items.size() - 1; i >= 0; i--) {
                if (getItemViewType(i) < 0) this.items.remove(i);
            }
            // A full refresh rather than an insert range, because filtering may have removed items
            // from anywhere in the list.
            notifyDataSetChanged();
        }
    }

    /**
     * Sends the batched show and click counts.
     */
    public void release() {
        if (worker != null) {
            worker.unRegister();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CpuItemHolder holder, final int position) {
        if (holder != null) {
            IBasicCPUData item = this.getItem(position);
            holder.bind(item, position);
            // Runs on every bind, so a recycled holder picks up the current selectedPosition and
            // marginDp.
            holder.setSelection(selectedPosition, marginDp);
            if (item != null) {
                // Reported each time the row is bound, including re-binds after scrolling back.
                item.onImpression(holder.itemView);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the item up through the holder's current position at click time, not
                    // the position captured at bind time.
                    items.get(holder.getAdapterPosition()).handleClick(v);
                }
            });
        }
    }

    @Override
    @NonNull
    public CpuItemHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {

        // Each case inflates its layout without attaching it to parent, leaving attachment to the
        // RecyclerView.
        switch(viewType) {
        case TYPE_THREE_PICS:
            return new TripleImageHolder(
                    NewsAdapter.this.worker,
                    NewsAdapter.this.inflater.inflate(R.layout.cpu_item_threepics, parent, false));
        case TYPE_VIDEO:
            return new VideoHolder(
                    NewsAdapter.this.worker,
                    NewsAdapter.this.inflater.inflate(R.layout.cpu_item_video2, parent,  false));
        case TYPE_ONE_PIC:
            return new SingleImageHolder(
                    NewsAdapter.this.worker,
                    NewsAdapter.this.inflater.inflate(R.layout.cpu_item_onepic, parent, false));
        default:
            return null;
        }
    }
}
