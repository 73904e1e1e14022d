/*
 * Holds, in fields only, a class name and route path together with a property record of two
 * integer ids.
 */
package com.cysarex.dorvotro_module_store.data;

public class PameInfo {

    public String className;
    public String routePath;
    public PropertyBean property;

    public static class PropertyBean {
        public int materialId;
        public int platformId;
    }
}
