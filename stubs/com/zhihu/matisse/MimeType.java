// Stand-in for Matisse (com.zhihu.matisse, the app's customised fork, which no registry serves):
// only what the app's com/zhihu/matisse/control calls.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    /**
     * Fewer types than Matisse, and no MIME strings.
     */
    JPEG, PNG, GIF, BMP, WEBP, MPEG, MP4, AVI;

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, AVI);
    }
}
