/*
 * Carries the ad space id that CLSingleData sends with each event.
 */
package com.dranodex.clsdk.bean;

public class Statistics {
    private String adSpaceId;

    public String getAdSpaceId() {
        return adSpaceId;
    }

    public void setAdSpaceId(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }
}
