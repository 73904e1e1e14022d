package com.cysarex.dorvotro_module_store.data;

/**
 * Reply of the share command (淘口令) request.
 */
public class TpwdCreateInfo {

    public int status;
    public String message;
    /**
     * Null when the reply has no result; the command text is in result.model.
     */
    public Result result;

    public static class Result {
        /** The share command text. */
        public String model;
    }
}
