/*
 * Callbacks for each ad event, each given the Advertise concerned. CLSingleSdk keeps the listener
 * passed to init and returns it from getInitListener.
 */
package com.dranodex.clsdk.listener;

import com.dranodex.clsdk.bean.Advertise;

public interface CLInitListener {
    void onAdLoaded(Advertise advertise);

    void onAdLoadFail(Advertise advertise);

    void onAdShow(Advertise advertise);

    void onAdShowFail(Advertise advertise);

    void onAdClick(Advertise advertise);

    void onAdReward(Advertise advertise);
}
