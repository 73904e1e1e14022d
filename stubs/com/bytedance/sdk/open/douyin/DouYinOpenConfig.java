// Stand-in for the Douyin Open SDK (com.bytedance.sdk.open), which no registry serves: the app's
// client key registered with DouYinOpenApiFactory.init.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {

    public final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
