/*
 * Plain holder with public fields for contact, link, order, payment, share and button values; its
 * nested ShareData groups the title, intro, image and link used for a share.
 */
package com.cysarex.lib_res.data;

public class JsDataInfo {

    public String phone;
    public String img;
    public String title;
    public String url;
    public String orderNo;
    public int payStatue;
    public double orderPrice;
    public int type;
    public int id;
    public int ids;
    public double discount;
    public int shareStatue;
    public int shareType;
    public int platform;
    public int real;
    public String orderTitle;
    public int payWay;
    public String btnText;
    public String qrcode;
    public ShareData data;
    //是否启用右侧按钮
    public int showRightBtn;

    public static class ShareData {

        public String title;
        public String intro;
        public String img;
        public String url;
    }

}
