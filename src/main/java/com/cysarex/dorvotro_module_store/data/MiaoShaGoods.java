package com.cysarex.dorvotro_module_store.data;

/**
 * One flash-sale goods entry.
 */
public class MiaoShaGoods {

    public String skuName;
    public String coverImage;
    /** Page opened when the entry is tapped. */
    public String materialUrl;
    public double lowestCouponPrice;
    public double returnMoney;
    /** End of the sale, in seconds since the epoch. */
    public long qgEndTime;
    public int totalCount;
    public int soldCount;
}
