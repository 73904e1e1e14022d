package com.cysarex.dorvotro_module_store.data;

import java.util.List;

/**
 * Reply of the material child request: the title and cover of a material page and its tabs.
 */
public class MaterialChildInfo {

    public int status;
    public String message;
    public Result result;

    public static class Result {
        public String title;
        public String cover;
        /** One goods tab each. */
        public List<Material> materialList;
    }

    /** One goods tab: the goods list of this material on this platform. */
    public static class Material {
        /**
         * Given with platformId to CommissionFragment.newInstance for this tab's page.
         */
        public int materialId;
        public int platformId;
        /**
         * Used by CommissionPageAdapter as the tab's page title.
         */
        public String title;
    }
}
