/*
 * Called once the kkuu URLs are stored; DynUrlInitializer runs it on the UI thread.
 */
package com.oblelio.fusionsdk.inf;

public interface ApiInitDynUrlCallback {
    void onInitDynUrlCallback();
}
