/*
 * Stand-in for Fabric (io.fabric.sdk.android, with Crashlytics: not served here; a crash-reporting
 * service is not rebuilt). with() keeps the kits it is given and reports nothing anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric(kits);
    }
}
