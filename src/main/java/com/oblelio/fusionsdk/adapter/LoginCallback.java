/*
 * Single-method callback signalling that a login finished, with no data passed along.
 */
package com.oblelio.fusionsdk.adapter;

public interface LoginCallback {
    void onSuccess();
}
