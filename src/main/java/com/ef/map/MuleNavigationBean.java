package com.ef.map;

import java.io.Serializable;
import java.math.BigDecimal;

/** A place to navigate to, longitude first. */
public class MuleNavigationBean implements Serializable {

    private final BigDecimal longitude;
    private final BigDecimal latitude;

    public MuleNavigationBean(BigDecimal longitude, BigDecimal latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }
}
