/*
 * Wraps a vivo rewarded video ad in the framework's VideoAd module. onInit stores the listener,
 * reads the video slot id into a params builder and loads the first ad. onLoad creates a fresh
 * VivoVideoAd each time; its callbacks update isAdLoaded and mVideoAD, grant the reward, and
 * schedule a reload one minute after the video completes or closes. isLoaded needs both an ad
 * object and a load-success callback. onShow either plays the ad or, if none is ready, starts a
 * new load. All of this shares the five fields, so the calls must happen on one thread that has a
 * Looper, because the Handler is created inline.
 */
package lib.core.libadvivo;

import android.app.Activity;
import android.os.Handler;

import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.VideoAdListener;
import zygame.modules.VideoAd;
import zygame.utils.Utils;
import zygame.utils.ZLog;

public class VideoSDK extends VideoAd {
    private VivoVideoAd mVideoAD;
    /**
     * Receives every event; set in onInit, so onLoad and onShow must not run before onInit.
     */
    private VideoAdListener mAdListener;
    private VideoAdParams.Builder builder;
    /**
     * True once the reward for the current show has been granted. onShow clears it, and both
     * completion callbacks check it.
     */
    private Boolean isReward;
    /**
     * Set only by onAdLoad and cleared at the start of each onLoad.
     */
    private Boolean isAdLoaded = false;

    @Override
    public void onInit(VideoAdListener listener) {
        /*
         * 记录广告回调接口
         */
        this.mAdListener = listener;

        isReward = false;

        mVideoAD = null;

        ZLog.log("vivo视频广告开始初始化");

        PublicizesPlatformConfig publicizesPlatformConfig = PublicizesHandler.getInstance().plans.getPubliceizesPlatformConfig("vivo");

        // Here builder stays null, so every later onLoad returns at once and isLoaded stays false.
        if (publicizesPlatformConfig == null) {
            ZLog.error("无法读取后台广告位参数配置");
            return;
        }

        builder = new VideoAdParams.Builder(publicizesPlatformConfig.getValue("V_VIDEO_ID"));

        onLoad();
    }

    /*
     * 通过广告对象与加载成功回调，判断是否有广告返回
     */
    @Override
    public Boolean isLoaded() {
        // Both are needed because completion and close set mVideoAD to null while isAdLoaded stays
        // true until the next onLoad.
        if (mVideoAD != null && isAdLoaded) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * 调用广告加载接口
     */
    @Override
    public void onLoad() {
        if (builder == null) {
            return;
        }
        // The old ad object is dropped and the loaded flag cleared, so isLoaded is false until
        // this new ad reports onAdLoad.
        mVideoAD = null;
        isAdLoaded = false;
        mVideoAD = new VivoVideoAd((Activity) Utils.getContext(), builder.build(), new com.vivo.ad.video.VideoAdListener() {

            @Override
            public void onVideoStart() {
                ZLog.log("vivo视频广告--视频开始播放");
                mAdListener.onShow();
            }

            @Override
            public void onVideoError(String errorMsg) {
                ZLog.log("vivo视频广告--视频播放错误，输出错误原因："+errorMsg);
                // Playback, network and load failures are all passed on with the same code, 404,
                // and only the message differs.
                mAdListener.onError(404,errorMsg);
            }

            @Override
            public void onVideoCompletion() {
                ZLog.log("vivo视频广告--视频播放完成回调1(onVideoCompletion)");
                // vivo may call both onVideoCompletion and onVideoCloseAfterComplete for one play.
                // The isReward check makes onReward fire only once per show.
                if (!isReward) {
                    mAdListener.onReward();
                    isReward = true;
                }

                mVideoAD = null;
                // The reload waits 1000 * 60 ms, which is 60 s. This matches the
                // one-request-per-minute limit logged by onFrequency. Until then isLoaded returns
                // false because mVideoAD is null.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onLoad();
                    }
                }, 1000 * 60);
            }

            @Override
            public void onVideoCloseAfterComplete() {
                ZLog.log("vivo视频广告--视频播放完成回调2(onVideoCloseAfterComplete)");
                if (!isReward) {
                    mAdListener.onReward();
                    isReward = true;
                }
            }

            @Override
            public void onVideoClose(int position){
                ZLog.log("vivo视频广告--视频广告关闭");
                // Closing without completion also drops the ad and schedules the same 60 s reload.
                // No reward is granted here.
                mVideoAD = null;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onLoad();
                    }
                }, 1000 * 60);
            }

            @Override
            public void onNetError(String errorMsg){
                ZLog.log("vivo视频广告--网络错误:"+errorMsg);
                mAdListener.onError(404,errorMsg);
            }

            @Override
            public void onFrequency(){
                // A too-frequent request is only logged, and the listener gets no error for it.
                ZLog.log("vivo视频广告--频繁请求广告(一分钟内只能请求一次)");
            }

            @Override
            public void onRequestLimit() {

            }

            @Override
            public void onAdLoad() {
                ZLog.log("vivo视频广告--广告加载成功");
                // isLoaded can return true from this point on, as long as mVideoAD has not been
                // cleared.
                isAdLoaded = true;
            }


            @Override
            public void onAdFailed(final String msg) {
                ZLog.log("vivo视频广告--广告加载失败，输出失败原因："+msg);
                mAdListener.onError(404, msg);
            }
        });

        // 开始加载广告
        mVideoAD.loadAd();


        // onDataResuest is sent after loadAd has been started.
        mAdListener.onDataResuest();
    }

    @Override
    public void onShow() {
        // The reset happens before the show, so the next completion can grant exactly one reward.
        isReward = false;
        if (isLoaded()) {
            ZLog.log("vivo视频广告接口成功");
            mVideoAD.showAd((Activity) Utils.getContext());
        } else {
            ZLog.log("vivo视频广告接口展示失败，没有成功加载到广告");
            // With no ready ad, a new load starts and the listener gets no error. The caller has
            // to call onShow again once the ad has loaded.
            onLoad();
        }
    }
}
