/*
 * Holds the role data the game passes to chituSubmitExtendData. ChituConnectSDK serialises the
 * whole object with Gson and sends dataType as the event type.
 */
package com.lorsadex.game.sdk;

/**
 * The game's role data; dataType is 2 when a role is created, 3 on entering the game, 4 on a level-up.
 */
public class ChituUserExtraData {

    /**
     * Defaults to 0 when unset; ChituPlatformTest expects data with an unset type to reach the
     * proxies as type 3.
     */
    private int dataType;
    private String roleName;
    /**
     * Gson leaves this out of the JSON while it is null.
     */
    private String roleLevel;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }
}
