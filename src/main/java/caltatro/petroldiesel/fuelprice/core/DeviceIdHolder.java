/*
 * Reads the device's ANDROID_ID from secure settings once, at construction, and returns that
 * stored value from getAndroidId afterwards.
 */
package caltatro.petroldiesel.fuelprice.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdHolder {
    @SuppressLint("HardwareIds")
    private final String androidId;

    public DeviceIdHolder(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // If this returns null, the check that follows throws, so construction fails instead of
        // storing null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Intrinsics.checkExpressionValueIsNotNull(id, "Settings.Secure.getStrin…ttings.Secure.ANDROID_ID)");
        this.androidId = id;
    }

    public final String getAndroidId() {
        return this.androidId;
    }
}
