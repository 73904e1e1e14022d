package com.cysarex.dorvotro_module_store.data;

import java.util.List;

/**
 * Reply of the banner request.
 */
public class BannerInfo {

    public int status;
    public String message;
    public Result result;

    public static class Result {
        /**
         * Null when the reply has no banner list, so readers must check it.
         */
        public List<BannerBean> bannerList;
    }
}
