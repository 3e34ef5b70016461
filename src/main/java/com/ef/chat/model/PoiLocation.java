package com.ef.chat.model;

import java.util.Map;

/**
 * A place offered for a location message: its name, address and point, and the selection state
 * kept per list position.
 */
public class PoiLocation {
    private String title;
    private String address;
    private double latitude;
    private double longitude;
    private Map<Integer, Boolean> stateMap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStateMap(Map<Integer, Boolean> stateMap) {
        this.stateMap = stateMap;
    }
}
