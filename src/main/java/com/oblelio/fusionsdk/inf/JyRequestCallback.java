/*
 * One HTTP reply: success is true exactly when response holds text, and response is null
 * otherwise.
 */
package com.oblelio.fusionsdk.inf;

public interface JyRequestCallback {
    boolean onRequestCallback(int requestCode, boolean success, String response);
}
