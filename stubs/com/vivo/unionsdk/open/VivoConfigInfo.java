// Stand-in for the vivo union SDK, which no registry serves: only what this app calls.
package com.vivo.unionsdk.open;

/** Consent is recorded by VivoUnionSDK.onPrivacyAgreed; this setter only takes the flag. */
public class VivoConfigInfo {
    public void setPassPrivacy(boolean passPrivacy) {
    }
}
