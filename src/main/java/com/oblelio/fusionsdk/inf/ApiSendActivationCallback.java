/*
 * Receives the parsed activation reply on the HTTP thread whenever the reply has a code, success
 * or not.
 */
package com.oblelio.fusionsdk.inf;

import java.util.Map;

public interface ApiSendActivationCallback {
    void onSendActivationCallback(Map result);
}
