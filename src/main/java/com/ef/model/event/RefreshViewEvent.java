/*
 * Names which view to refresh by an integer ID; VIEW_TABOTTOMACTIVITY (0) is the one ID defined
 * here.
 */
package com.ef.model.event;

public class RefreshViewEvent {
	
	public static int VIEW_TABOTTOMACTIVITY = 0;
	private int RefreshViewID;
	public int getRefreshViewID() {
		return RefreshViewID;
	}
	public void setRefreshViewID(int refreshViewID) {
		RefreshViewID = refreshViewID;
	}
	public RefreshViewEvent(int refreshViewID){
		RefreshViewID=refreshViewID;
	}
	

}
