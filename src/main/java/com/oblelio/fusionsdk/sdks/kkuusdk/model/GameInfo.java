/*
 * Immutable pair of the kkuu game id and a server id kept as text, stored in SdkManager.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.model;

public class GameInfo {
    private final int gameId;
    private final String serverId;

    public GameInfo(int gameId, String serverId) {
        this.gameId = gameId;
        this.serverId = serverId;
    }

    public int getGameId() {
        return gameId;
    }

    public String getServerId() {
        return serverId;
    }
}
