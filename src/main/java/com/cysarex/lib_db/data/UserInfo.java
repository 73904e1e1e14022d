/*
 * Plain data holder for the logged-in user: token, member id, profile fields, invite code, auth
 * cost, agency apply state and a push alias flag. String fields start as "" and memberId as 0, so
 * an instance from the no-arg constructor returns empty strings rather than null. The full
 * constructor replaces every default with its arguments. Each field has a getter/setter pair with
 * no checks.
 */
package com.cysarex.lib_db.data;

/**
* 用户登入信息
*/
public class UserInfo {
    /**
     * Capitalised Id, unlike the other fields. It is a boxed Long, null until set.
     */
    public Long Id;

    /**
    * 登入管理token值
    */
    public String token = "";

    /**
    * 用户ID
    */
    public int memberId = 0;

    /**
    * 昵称
    */
    public String nickName = "";

    /**
    * 用户头像
    */
    public String head = "";

    /**
    * 是否注册
    */
    public boolean isRegister = false;

    /**
    * 注册手机号
    */
    public String mobile = "";

    /**
     * 邀请码<br />
     */
    public String inviteCode = "";

    /**
     * 认证费用<br />
     */
    public float authCost;

    /**
     * 经销商申请状态：state 0、未申请 1、申请成功 2、申请失败<br />
     */
    public int agencyApplyState;

    /**
     * Accessors declared above their field, which Java allows. The flag is an int, not a boolean,
     * so values other than 0 and 1 are stored unchanged.
     */
    public int getPushAliasEnable() {
        return this.pushAliasEnable;
    }

    public void setPushAliasEnable(int pushAliasEnable) {
        this.pushAliasEnable = pushAliasEnable;
    }

    /**
     * 是否开启推送别名<br />
     */
    public int pushAliasEnable;



    /**
     * Null string arguments replace the "" defaults with null, so getters can return null after
     * this constructor.
     */
    public UserInfo(Long Id, String token, int memberId, String nickName, String head, boolean isRegister, String mobile, String inviteCode, float authCost, int agencyApplyState, int pushAliasEnable) {
        this.Id = Id;
        this.token = token;
        this.memberId = memberId;
        this.nickName = nickName;
        this.head = head;
        this.isRegister = isRegister;
        this.mobile = mobile;
        this.inviteCode = inviteCode;
        this.authCost = authCost;
        this.agencyApplyState = agencyApplyState;
        this.pushAliasEnable = pushAliasEnable;
    }

    /**
     * Keeps the defaults: empty strings, memberId 0, isRegister false, authCost 0.0f and
     * agencyApplyState 0. By the field's own comment, 0 means not applied.
     */
    public UserInfo() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMemberId() {
        return this.memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHead() {
        return this.head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public boolean getIsRegister() {
        return this.isRegister;
    }

    public void setIsRegister(boolean isRegister) {
        this.isRegister = isRegister;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public String getInviteCode() {
        return this.inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public float getAuthCost() {
        return this.authCost;
    }

    public void setAuthCost(float authCost) {
        this.authCost = authCost;
    }

    /**
     * The field comment lists states 0, 1 and 2. Any other int is still stored and returned as is.
     */
    public int getAgencyApplyState() {
        return this.agencyApplyState;
    }

    public void setAgencyApplyState(int agencyApplyState) {
        this.agencyApplyState = agencyApplyState;
    }

}
