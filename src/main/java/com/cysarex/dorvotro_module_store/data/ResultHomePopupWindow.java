package com.cysarex.dorvotro_module_store.data;

/**
 * The store home popup: shown when popupWindowState is 1, as popupWindowImage sized weight x
 * height dp. A tap opens popupWindowUrl inside the app when linkType is 1, else h5LinkUrl.
 */
public class ResultHomePopupWindow {

    /**
     * Any other value, 0 included, shows no popup.
     */
    public int popupWindowState;
    public String popupWindowImage;
    public float weight;
    public float height;
    /**
     * Every value except 1 falls back to h5LinkUrl.
     */
    public int linkType;
    public String popupWindowUrl;
    public String h5LinkUrl;
}
