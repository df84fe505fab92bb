/*
 * Immutable result of a fusion login, built by FusionApi from a code-0 reply; the game receives it
 * through onLoginSuccess.
 */
package com.oblelio.fusionsdk.entity;

/** What the fusion login server returns for a signed-in account. */
public class LoginUserInfo {
	private final String userId;
	private final String token;

	public LoginUserInfo(String userId, String token) {
		this.userId = userId;
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}
}
