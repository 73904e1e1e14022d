package com.cysarex.lib_res.data;

/**
 * An in-app link: routePath is either an ARouter path or, in the old form, an activity class name
 * starting with "com".
 */
public class LinkUrlInfo {

    /**
     * Null unless set.
     */
    public String routePath;
}
