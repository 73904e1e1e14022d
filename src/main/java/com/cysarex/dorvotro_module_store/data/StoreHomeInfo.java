package com.cysarex.dorvotro_module_store.data;

import java.util.List;

/**
 * Reply of the store home request: status, message and the home sections in result.
 */
public class StoreHomeInfo {

    public int status;
    public String message;
    /**
     * The source for list; list is built on the client and stays null after parsing.
     */
    public StoreHomeResult result;

    /**
     * The rows of the home list, built on the client from result; transient, so Gson neither
     * reads nor writes it.
     */
    public transient List<StoreHomeMulItem> list;
}
