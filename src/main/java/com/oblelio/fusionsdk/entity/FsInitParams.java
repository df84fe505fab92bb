/*
 * Options the game passes to FusionSDK.init; in the test, an activation request is sent only when
 * isSendActivation is set.
 */
package com.oblelio.fusionsdk.entity;

public class FsInitParams {
	public boolean isSendActivation = false;
}
