/*
 * Keeps lists of user functions in the inherited StubObject storage, keyed by function code.
 */
package com.jaltatec.service.security;

import com.core.xml.StubObject;

import java.util.List;

public class SecurityContext extends StubObject {

	public List getUserFunctionList(String funCode) {
		return (List) getObject(funCode, null);
	}

	public void setUserFunctionList(String funCode, List funcList) {
		setObject(funCode, funcList);
	}

}
