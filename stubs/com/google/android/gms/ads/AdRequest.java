/*
 * Stand-in for Google Mobile Ads' ad request (see MobileAds): the stand-in never loads an ad.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    /** The error code the ads SDK reports when it has no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;
    /** How long a request takes to come back empty. */
    private static final long ANSWER_DELAY_MS = 30_000L;

    private AdRequest() {
    }

    /** Answers a load: no ad, told later on the main thread (never at once, so a retry cannot recurse). */
    static void answerNoFill(final Runnable failure) {
        new Handler(Looper.getMainLooper()).postDelayed(failure, ANSWER_DELAY_MS);
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
