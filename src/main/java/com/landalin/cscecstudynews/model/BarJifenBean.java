package com.landalin.cscecstudynews.model;

/**
 * Points gained on one day (rest/mobileServices/queryJIfenAmountBetweenDate).
 */
public class BarJifenBean {
    private float dailyAmount;
    private String date;

    public float getDailyAmount() {
        return dailyAmount;
    }

    public String getDate() {
        return date;
    }
}
