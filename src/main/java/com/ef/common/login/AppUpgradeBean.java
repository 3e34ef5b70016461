package com.ef.common.login;

/** The "appUpgrade" object of the upgrade answer: the Android app, silent APK and resources. */
public class AppUpgradeBean {

    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    public static class AndroidBean {
        private AppFileBean appFile;
        private SilenceFileBean silenceFile;
        private AppResourceBean appResource;

        public AppFileBean getAppFile() {
            return appFile;
        }

        public SilenceFileBean getSilenceFile() {
            return silenceFile;
        }

        public AppResourceBean getAppResource() {
            return appResource;
        }

        /** An APK to offer: version, download path, update type (default/force/silence). */
        public static class AppFileBean {
            private String version;
            private String path;
            private String des;
            private String updateType;
            private String limitDownload;
            private String downloadSpeed;

            public String getVersion() {
                return version;
            }

            public String getPath() {
                return path;
            }

            public String getDes() {
                return des;
            }

            public String getUpdateType() {
                return updateType;
            }

            public String getLimitDownload() {
                return limitDownload;
            }

            public String getDownloadSpeed() {
                return downloadSpeed;
            }
        }

        /** An APK downloaded in the background. */
        public static class SilenceFileBean {
            private String version;
            private String path;
            private String limitDownload;
            private String downloadSpeed;

            public String getVersion() {
                return version;
            }

            public String getPath() {
                return path;
            }

            public String getLimitDownload() {
                return limitDownload;
            }

            public String getDownloadSpeed() {
                return downloadSpeed;
            }
        }

        /** The resource package: version, zip path, update type (background or not). */
        public static class AppResourceBean {
            private String version;
            private String path;
            private String des;
            private String updateType;

            public String getVersion() {
                return version;
            }

            public String getPath() {
                return path;
            }

            public String getDes() {
                return des;
            }

            public String getUpdateType() {
                return updateType;
            }
        }
    }
}
