// vivo 广告 SDK 的替身。
package com.vivo.mobilead.splash;

public class SplashAdParams {

    final String positionId;

    private SplashAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {

        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        /**
         * Setters here discard their values; the real builder applies them.
         */
        public void setFetchTimeout(int fetchTimeout) {
        }

        public void setAppTitle(String appTitle) {
        }

        public void setAppDesc(String appDesc) {
        }

        public void setSplashOrientation(int orientation) {
        }

        public SplashAdParams build() {
            return new SplashAdParams(positionId);
        }
    }
}
