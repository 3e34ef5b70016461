/*
 * Pairs a string resource id for a map app's display name with that app's package name, which
 * NavigationBottomDialog switches on when a row is tapped.
 */
package com.ef.map;

public class PhoneMapBean {
    private int title;
    private String mapType;

    public PhoneMapBean(int title, String mapType) {
        this.title = title;
        this.mapType = mapType;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getMapType() {
        return mapType;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }
}
