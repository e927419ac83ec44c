package com.obtelor.dragonights.variables;

/**
 * A player's dragonight type as this side knows it: 0 for none, 1 lefonti, 2 fusite, 12 corrupted
 * lefonti. The client's copy is set by SyncDragonightTypePacket.
 */
public class DragonightsPlayerData {
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
