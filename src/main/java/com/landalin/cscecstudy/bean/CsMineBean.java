/*
 * Carries two point totals and a score as strings, with no parsing or arithmetic; only the daily
 * total has a default.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class CsMineBean implements Serializable {
    private String amountJIfen;
    /**
     * Starts as "0" so an instance that never receives it still reads as zero, while the other two
     * fields stay null.
     */
    private String todailyJifen = "0";
    private String score;

    public String getAmountJIfen() {
        return amountJIfen;
    }

    public void setAmountJIfen(String amountJIfen) {
        this.amountJIfen = amountJIfen;
    }

    public String getTodailyJifen() {
        return todailyJifen;
    }

    public void setTodailyJifen(String todailyJifen) {
        this.todailyJifen = todailyJifen;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
