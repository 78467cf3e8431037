// Stand-in for the vivo ad SDK, which no registry serves: only what this app calls.
package com.vivo.mobilead.model;

/** What the app lets the ad SDK read from the device. */
public abstract class VCustomController {
    public abstract String getImei();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUseLocation();

    public abstract VLocation getLocation();
}
