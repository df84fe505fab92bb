/*
 * Built by DynUrlInitializer only with a non-empty gift URL.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.model;

/** The URLs that the kkuu server hands out at init. */
public class UrlConfig {
    private final String giftUrl;

    public UrlConfig(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getGiftUrl() {
        return giftUrl;
    }
}
