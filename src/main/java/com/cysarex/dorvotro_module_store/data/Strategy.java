package com.cysarex.dorvotro_module_store.data;

/**
 * One strategy page: its tab title and its HTML content.
 */
public class Strategy {

    public String title;
    /**
     * HTML markup for the tab's page body.
     */
    public String content;
}
