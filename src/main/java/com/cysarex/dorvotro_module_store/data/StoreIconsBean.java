package com.cysarex.dorvotro_module_store.data;

import java.io.Serializable;
import java.util.List;

/**
 * The entries of one menu grid page, handed to its page fragment in the arguments bundle.
 */
public class StoreIconsBean implements Serializable {

    public List<StoreHomeContent> data;

    /**
     * Keeps the given list itself, not a copy, so later changes to it show through.
     */
    public StoreIconsBean(List<StoreHomeContent> data) {
        this.data = data;
    }
}
