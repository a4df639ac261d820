/*
 * Callback interface through which an AuthorInfo result is handed to the registered caller.
 */
package com.belmemex.fenlabex.ui.login.huawei;

public interface ThirdPartLoginListener {
    void callBackAuthorInfo(AuthorInfo authorInfo);
}
