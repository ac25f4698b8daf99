/*
 * Binds a video feed item: the SDK video view is configured from the item's data, and a tap on the
 * row's root view is passed back to that data's handleClick.
 */
package feed.cpu.holder;

import android.view.View;

import com.baidu.mobads.sdk.api.CpuVideoView;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.valmelor.newsbd.R;

import app.news.tracking.NewsTrackWorker;

public class VideoHolder extends CpuItemHolder {
    public final CpuVideoView videoView;
    public final View container;

    public VideoHolder(NewsTrackWorker worker, View v) {
        super(worker, v);
        container = v;
        videoView = v.findViewById(R.id.cpu_video_container);
    }

    @Override
    public void bind(IBasicCPUData data, int position) {
        super.bind(data, position);
        // Any exception from the video setup is printed and swallowed, so the click listener below
        // is still attached.
        try{
            videoView.setVideoConfig(data);
        }catch (Exception e){e.printStackTrace();}
        // Each bind sets a new listener that captures this bind's data and replaces the old one,
        // so a recycled row always reports clicks for the item bound last.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.handleClick(v);
            }
        });

    }
}
