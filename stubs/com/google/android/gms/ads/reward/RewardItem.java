// Stand-in for the rewarded-video ad service (see MobileAds): the reward handed to onRewarded.
package com.google.android.gms.ads.reward;

public class RewardItem {

    RewardItem() {
    }
}
