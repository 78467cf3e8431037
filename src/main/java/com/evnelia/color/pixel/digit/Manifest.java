/*
 * Holds one custom permission name as a constant under the application's package prefix.
 */
package com.evnelia.color.pixel.digit;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.anime.live.girl.dress.vivo.openadsdk.permission.TT_PANGOLIN";
    }
}
