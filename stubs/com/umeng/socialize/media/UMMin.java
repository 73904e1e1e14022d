// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry serves: a WeChat mini
// program to share (fallback page URL, page path, mini program user name).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private final String url;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
