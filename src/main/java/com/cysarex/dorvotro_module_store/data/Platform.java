package com.cysarex.dorvotro_module_store.data;

/**
 * One platform of the search results tabs (see JumpPath.getPlatformName).
 */
public class Platform {

    /**
     * Both the key for the tab title and the platformId given to that tab's page.
     */
    public int platformType;
}
