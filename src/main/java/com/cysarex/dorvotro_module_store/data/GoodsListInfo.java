package com.cysarex.dorvotro_module_store.data;

import java.util.List;

/**
 * Reply of a goods list request: one page of goods in result.
 */
public class GoodsListInfo {

    public int status;
    public String message;
    /**
     * Here result is the page list itself, with no Result wrapper as in the other replies.
     */
    public List<GoodsListResult> result;
}
