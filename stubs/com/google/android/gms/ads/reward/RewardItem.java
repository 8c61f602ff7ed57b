/*
 * Stand-in for Google Mobile Ads' reward (see MobileAds).
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
    int getAmount();

    String getType();
}
