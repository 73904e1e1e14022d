package com.cysarex.dorvotro_module_message.info;

/**
 * One message of the message list; the order fields are those of an order message (type 1).
 */
public class MessageListData {

    public String title;
    public String content;
    /** Seconds since the epoch. */
    public long createTime;
    public String picture;
    /** The page a tap opens; empty or "0" for none. */
    public String linkPath = "";
    /**
     * These order fields stay null or 0 on kinds of message other than orders.
     */
    public String orderNo;
    public String orderTypeName;
    public double orderMoney;
    public double commission;
    /** Whether the order section is folded away; kept on the phone only. */
    public boolean openMore;
}
