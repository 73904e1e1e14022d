/*
 * Holds an update-check response in fields only: status and message, plus a result with version
 * code, name and ids, per-platform URLs, file size, sign, revision text and an isCompel value.
 */
package com.cysarex.update.data;

public class UpdateDataInfo {

    public String message;
    public ResultBean result;
    public int status;

    public static class ResultBean {

        public String androidUrl;
        public int filesize;
        public String iosUrl;
        public int isCompel;
        public int phoneType;
        public String reviseContent;
        public String sign;
        public int status;
        public String updateTime;
        public String url;
        public int versionCode;
        public String versionId;
        public String versionName;
        public int vid;
    }
}
