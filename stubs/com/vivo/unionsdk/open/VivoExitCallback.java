// Stand-in for the vivo union SDK, which no registry serves: only what this app calls.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
