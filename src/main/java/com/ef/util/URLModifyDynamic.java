/*
 * Rewrites URLs using OLD/NEW pairs from the "UrlRoot" registry list, but only while the
 * IsNeedModifyURL property is "1". The list is loaded lazily and shared by the single instance.
 */
package com.ef.util;

import com.core.xml.StubObject;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.service.Registry;

import java.util.List;

/**
 * URL替换 <br>
 */
public class URLModifyDynamic {
	private static List<StubObject> officeRoot;
	private static URLModifyDynamic instance;

	public static URLModifyDynamic getInstance() {
		if (instance == null) {
			instance = new URLModifyDynamic();

		}
		// If the list stays null, for example because the registry lookup failed, each later
		// getInstance call tries to load it again.
		if (officeRoot == null) {
			try {
				officeRoot = Registry.getRegEntryList("UrlRoot");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (officeRoot != null){
				int size = officeRoot.size();
			}
		}
		return instance;

	}

	public String replace(String url) {
		if(url == null){
			return "";
		}
		String property = EnvironmentVariable.getProperty(
				"IsNeedModifyURL","0");
		if (property.equals("1")){
			if (officeRoot != null && officeRoot.size() > 0) {
				for (int i = 0 ; i< officeRoot.size(); i++) {
					StubObject stub = officeRoot.get(i);
					String id = stub.getString("ID", "");
					String old = stub.getString("OLD", "");
					String ne = stub.getString("NEW", "");
					// Only the first matching rule is applied. String.replace swaps every
					// occurrence of OLD, so with OLD "/a" and NEW "/b", "/a/x/a" becomes "/b/x/b".
					if (url.contains(old)) {
						url = url.replace(old, ne);
						return url;
					}
				}
			}
		}
		return url;
	}
}
