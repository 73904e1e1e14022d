package com.cysarex.dorvotro_module_store.data;

import java.io.Serializable;
import java.util.List;

/**
 * The sections of a store home page. Each section is a list of groups; a group's own fields
 * (text1, text2 ...) describe it and its contents hold the entries shown in it.
 */
public class StoreHomeResult implements Serializable {

    /** 0 when the user has no unread message. */
    public int isRead;
    public String title;

    public List<StoreHomeContent> banner;
    /** Menu grid pages. */
    public List<StoreHomeContent> icons;
    /** Goods tabs. */
    public List<StoreHomeContent> goods_list;
    /**
     * Field names match the reply keys as they stand (goods_list, news_user), so renaming one
     * breaks Gson parsing unless it is annotated.
     */
    public List<StoreHomeContent> news_user;
    public List<StoreHomeContent> entrance;
    public List<StoreHomeContent> advertising;
    public List<StoreHomeContent> discounts;
    public List<StoreHomeContent> activity;
}
