/*
 * Role data the game submits through FusionSDK.submitGameRoleInfo or passes with pay. The adapter
 * copies its fields to the channel in this order: server id, server name, role id, role name,
 * level, VIP level, coins, family.
 */
package com.oblelio.fusionsdk.entity;

/** The game's role; dataType tells the channel why it is submitted (1, 2 or 3; another is not passed on). */
public class GameRoleInfo {
	/**
	 * Not forwarded itself: the channel call for each accepted type carries only the eight other
	 * fields.
	 */
	private int dataType;
	/**
	 * An int, yet the channel receives it as text: in the test, pay puts "7" under ServerID.
	 */
	private int serverID;
	private String serverName;
	private String roleID;
	private String roleName;
	private int roleLevel;
	private int vipLevel;
	/**
	 * Kept as text; the test's 500 travels as "500".
	 */
	private String coinNum;
	private String familyName;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getServerID() {
		return serverID;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getCoinNum() {
		return coinNum;
	}

	public void setCoinNum(String coinNum) {
		this.coinNum = coinNum;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}
}
