package com.cysarex.dorvotro_module_store.data;

/**
 * Reply of the store home popup request.
 */
public class HomePopupWindowInfo {

    public int status;
    public String message;
    /**
     * A separate class, not a nested Result like the other replies use.
     */
    public ResultHomePopupWindow result;
}
