// Stand-in for the vivo ad SDK, which no registry serves: only what this app calls.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;

/** Ads load only after init. */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    private VAdConfig config;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        this.config = config;
        callback.suceess();
    }

    public boolean isInitialized() {
        return config != null;
    }
}
