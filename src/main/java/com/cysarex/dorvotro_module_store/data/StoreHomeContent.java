package com.cysarex.dorvotro_module_store.data;

import java.io.Serializable;
import java.util.List;

/**
 * One group or entry of a store home section. type, materialId, url, platformId, text1, itemId
 * and params are what a tap hands to JumpPath.navigate.
 */
public class StoreHomeContent implements Serializable {

    /**
     * Entries of a group; HomeStorePageAdapter shows them as one grid page. Serializable so they
     * can travel in a Bundle.
     */
    public List<StoreHomeContent> contents;

    public int type;
    public String materialId;
    public String url;
    public int platformId;
    public int itemId;
    public String params;

    public String icon;
    public String text1;
    public String text2;
    public String text3;

    /** 1 or 3 puts a menu page on the home grid. */
    private int menuSwitch;

    /**
     * There is no setter, so outside code can only read menuSwitch.
     */
    public int getMenuSwitch() {
        return menuSwitch;
    }
}
