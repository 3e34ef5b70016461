/*
 * Login callbacks: progress start, success with the server response object, and a failure or
 * exception message.
 */
package com.ef.interfaces;

import com.jaltatec.eai.data.JResponseObject;

public interface LoginUtilInterface {
    void exception(String msg);

    void loginSuccess(JResponseObject resObj);

    void loginFailed(String msg);

    void startProgress();
}
