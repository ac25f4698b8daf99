package com.cyvaza.opensdk;

/**
 * The platform user the host app hands to AdSdk.setUserInfo.
 */
public class AppUserInfo {
    public final String userId, nickName, headImgUrl;

    public AppUserInfo(String userId, String nickName, String headImgUrl) {
        this.userId = userId;
        this.nickName = nickName;
        this.headImgUrl = headImgUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
