/*
 * Plain holder for loading-dialog settings: its type, whether it shows, and its text.
 */
package com.cysarex.lib_http.data;

public class DialogConfig {
     public int loadingType;        //加载中的类型
     public boolean isShowProgress;//是否显示加载中
     public String loadingText;    //加载中的文字
}
