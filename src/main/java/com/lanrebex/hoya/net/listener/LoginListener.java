/*
 * Receives a login result: LoginData on success, else error code and message.
 */
package com.lanrebex.hoya.net.listener;

import com.lanrebex.hoya.net.bean.LoginData;

public interface LoginListener {
    void onLoginSuccess(LoginData loginData);
    void onLoginFailed(String errorCode,String errorMessage);
}
