package com.ef.frame.activity;

public interface EFAppAccountMainActivityInterface {
    /**
     * tabPosition picks the bottom tab; wposition picks the page inside that tab's pager.
     */
    public void gotoFragment(int tabPosition, int wposition);
}
