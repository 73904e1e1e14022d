/*
 * Holds a login response in public fields only, nested three levels: message and status, then a
 * result with token, refreshToken and type, then a member record.
 */
package com.cysarex.dorvotro_module_login.info;

public class LoginInfo {

    public String message;
    public ResultBean result;
    public int status;

    public static class ResultBean {

        public MemberBean member;
        public String refreshToken;
        public String token;
        public int type;

        public static class MemberBean {
            public String face;
            public String inviteCode;
            public int memberId;
            public String mobile;
            public String nickname;
        }
    }
}
