// vivo 广告 SDK 的替身，不联网：广告位 ID 为空时加载失败。
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;

public class VivoVideoAd {

    private final VideoAdParams params;
    private final VideoAdListener listener;
    private boolean loaded;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (params.positionId == null || params.positionId.isEmpty()) {
            listener.onAdFailed("广告位ID为空，无广告");
            return;
        }
        loaded = true;
        listener.onAdLoad();
    }

    /**
     * Fires start, completion and close at once; no video is played.
     */
    public void showAd(Activity activity) {
        if (!loaded) {
            listener.onVideoError("广告未加载，无法播放");
            return;
        }
        loaded = false;
        listener.onVideoStart();
        listener.onVideoCompletion();
        listener.onVideoCloseAfterComplete();
    }
}
