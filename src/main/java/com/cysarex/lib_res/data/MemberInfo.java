/*
 * Models a member record on three nested levels: an outer status and message with a result, a
 * result holding one member, and a member holding profile, region, balance, grade values,
 * invitation values, switches and a banner list.
 */
package com.cysarex.lib_res.data;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested class is Serializable too, because Java serialization of this object walks the
 * result, member and banner fields and throws NotSerializableException on any class that is not.
 */
public class MemberInfo implements Serializable {

    public int status;
    public String message;
    public ResultBean result;

    public static class ResultBean implements Serializable {

        public MemberBean member;

        public static class MemberBean implements Serializable {

            public int memberId;
            public String mobile;
            public String token;
            public int level;
            public String devoteGradeName;
            public String growGradeName;
            public int agencyId;
            public int isFirstArea;
            public String provinceName;
            public String cityName;
            public String regionName;
            public double money;
            public String nickname;
            public String sex;
            public String face;
            public String identityCard;
            public String identityBack;
            public String birthday;
            public String payPassword;
            public String aliname;
            public String copywriting;
            public String inviteeNickname;
            public String inviteeHead;
            public String inviteCode;
            public String referralCode;
            /**
             * These three values are float, while money and the two cb values are double.
             */
            public float authCost;
            public float growthValue;
            public float contributionValue;
            public List<MemberBanner> memberBanner;
            public String realName;
            public String wechatNickname;
            public double cbInvitation;
            public double cbAuthentication;

            /**
             * These switch and state fields are plain ints; nothing here fixes which numbers mean
             * on or off.
             */
            public int agentButton;
            public int inviteSwitch;
            public int orderSwitch;
            public int changeSwitch;
            public int earningsSwitch;
            public int agencyApplyState;

            /**
             * Each banner pairs an image with a link and an id.
             */
            public static class MemberBanner implements Serializable {
                public int bannerId;
                public String image;
                public String url;
            }
        }
    }
}
