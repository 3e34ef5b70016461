package com.ef.frame.activity;

public interface EFAppAccountMainActivityInterface {
    /**
     * tabPostion picks the bottom tab; wposition picks the page inside that tab's pager.
     */
    public void gotoFragment(int tabPostion, int wposition);
}
