/*
 * Process-wide, in-memory holder that lets adapters and FusionApi reach the game's listener
 * without passing it around; each FusionSDK.init overwrites the params and the listener.
 */
package com.oblelio.fusionsdk.helper;

import com.oblelio.fusionsdk.entity.FsInitParams;
import com.oblelio.fusionsdk.listener.FsListener;

/** Keeps what the game handed to init, and whether the player has logged out. */
public final class FsLocalSaveHelper {
	private static FsLocalSaveHelper instance = null;
	private FsListener fsListener;
	private FsInitParams fsInitParams;
	/**
	 * Starts false, becomes true once a logout has been reported, and is set false again by
	 * FusionSDK.onLoginSuccess.
	 */
	private boolean logoutState = false;

	public static FsLocalSaveHelper getInstance() {
		if (instance == null)
			instance = new FsLocalSaveHelper();
		return instance;
	}

	public FsListener getFsListener() {
		return fsListener;
	}

	public void setFsListener(FsListener fsListener) {
		this.fsListener = fsListener;
	}

	public FsInitParams getFsInitParams() {
		return fsInitParams;
	}

	public void setFsInitParams(FsInitParams fsInitParams) {
		this.fsInitParams = fsInitParams;
	}

	public boolean isLogoutState() {
		return logoutState;
	}

	public void setLogoutState(boolean logoutState) {
		this.logoutState = logoutState;
	}
}
