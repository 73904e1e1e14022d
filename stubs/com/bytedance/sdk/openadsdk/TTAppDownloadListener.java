// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Plain
// stand-in: no ad is ever filled; every load answers as the SDK does when none is filled.
package com.bytedance.sdk.openadsdk;

/** Told of the download that a download-type ad starts (the stand-in starts none). */
public interface TTAppDownloadListener {
}
