// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry serves: music to
// share, with the page it links to.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    private final String musicUrl;
    private String targetUrl;

    public UMusic(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
