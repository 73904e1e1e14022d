package com.cysarex.dorvotro_module_store.data;

/**
 * One goods entry of a goods list.
 */
public class GoodsListResult {

    /**
     * skuName, shopName, coverImage, clickUrl, price and lowestCouponPrice share their names with
     * the extras that ShareThePageActivity reads.
     */
    public String skuId;
    public String skuName;
    public String shopName;
    public String coverImage;
    public String clickUrl;
    /** The platform the goods come from (see JumpPath.getPlatformName). */
    public int platformType;
    public double price;
    public double lowestCouponPrice;
    public double returnMoney;
    /** 0 means free shipping. */
    public int freeShipping;
}
