package com.cysarex.dorvotro_module_store.data;

/**
 * One banner picture.
 */
public class BannerBean {

    /**
     * Null when the reply leaves out the image.
     */
    public String image;
}
