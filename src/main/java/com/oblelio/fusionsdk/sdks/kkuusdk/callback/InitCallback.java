/*
 * Reports that the kkuu init finished; SdkManager.init calls it only after the URLs are stored.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.callback;

public interface InitCallback {
    void onSuccess();
}
