/*
 * Share response holding a status, a message and a result whose four text fields default to empty
 * strings.
 */
package com.cysarex.lib_share.data;

public class ShareInfo {

    public int status;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public String intro = "";

        public String title = "";
        public String img = "";

        public String url = "";
    }
}
