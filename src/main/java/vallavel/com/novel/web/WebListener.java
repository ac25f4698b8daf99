package vallavel.com.novel.web;

import android.app.Activity;

import vallavel.com.novel.NovelWebFragment;

public class WebListener {

    public void onReward(NovelWebFragment fragment, String placeId, String title) {

    }

    /**
     * 显示
     */
    public void onShow(Activity context, String placeId) {

    }

    public void onError(NovelWebFragment fragment, String error) {

    }

    public void onEvent(NovelWebFragment fragment, String adJson, String extra) {

    }

    public void onCancel() {

    }

    public void onFinish() {

    }

}
