/*
 * Holds one authorization outcome: an auth code and an error message, both set by the constructor.
 */
package com.belmemex.fenlabex.ui.login.huawei;

public class AuthorInfo {
    public String auth_code;
    public String errorMsg;


    public AuthorInfo(String auth_code, String errorMsg) {
        this.auth_code = auth_code;
        this.errorMsg = errorMsg;
    }
}
