// vivo 广告 SDK 的替身。
package com.vivo.ad.video;

public interface VideoAdListener {

    void onAdLoad();

    void onAdFailed(String msg);

    void onVideoStart();

    void onVideoError(String errorMsg);

    void onVideoCompletion();

    void onVideoCloseAfterComplete();

    void onVideoClose(int position);

    void onNetError(String errorMsg);

    void onFrequency();

    void onRequestLimit();
}
