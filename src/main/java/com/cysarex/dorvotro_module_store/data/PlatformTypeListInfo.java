package com.cysarex.dorvotro_module_store.data;

import java.util.List;

/**
 * Reply of the platform type list request: the platforms a search can run on.
 */
public class PlatformTypeListInfo {

    public int status;
    public String message;
    public Result result;

    public static class Result {
        /**
         * PlatformTypeAdapter makes one results tab per Platform.
         */
        public List<Platform> platformList;
    }
}
