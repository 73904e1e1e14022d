// Stand-in for the Umeng Share SDK (com.umeng.socialize), which no registry serves: a video to
// share.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    private final String videoUrl;

    public UMVideo(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
