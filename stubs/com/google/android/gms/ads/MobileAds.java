/*
 * Stand-in for Google Mobile Ads (play-services-ads is not served here; ad services are not
 * rebuilt). No ad is ever loaded: every load request is answered, after a while, as failed.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
