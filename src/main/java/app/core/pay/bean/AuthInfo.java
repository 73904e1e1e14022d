package app.core.pay.bean;

/** An app payment's parameters: Alipay's order text, or WeChat's pay request fields. */
public class AuthInfo {

    public Params params;

    public static class Params {
        /**
         * orderInfo is Alipay's; the fields below it make up WeChat's pay request.
         */
        public String orderInfo;
        public String appId;
        public String partnerId;
        public String prepayId;
        public String nonceStr;
        public long timeStamp;
        public String sign;
    }
}
