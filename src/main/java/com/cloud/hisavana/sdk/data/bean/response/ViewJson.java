/*
 * How an ad's landing page is shown: its offline copy, as a page or as a zip.
 */
package com.cloud.hisavana.sdk.data.bean.response;

public class ViewJson {
    private Offline offline;

    public Offline getOffline() {
        return offline;
    }

    public static class Offline {
        private String res;
        private String zipRes;

        public String getRes() {
            return res;
        }

        public String getZipRes() {
            return zipRes;
        }
    }
}
