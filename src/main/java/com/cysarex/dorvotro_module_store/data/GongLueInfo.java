package com.cysarex.dorvotro_module_store.data;

import java.util.List;

/**
 * Reply of the strategy (攻略) request: one page per strategy.
 */
public class GongLueInfo {

    public int status;
    public String message;
    /**
     * Null when the reply carries no result object.
     */
    public Result result;

    public static class Result {
        public List<Strategy> strategyList;
    }
}
