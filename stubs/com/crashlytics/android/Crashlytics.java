/*
 * Stand-in for Crashlytics (see io.fabric.sdk.android.Fabric): a kit that reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public final class Crashlytics extends Kit {
}
