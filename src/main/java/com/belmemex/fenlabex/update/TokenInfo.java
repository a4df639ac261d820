/*
 * Plain token holder. exp is a boxed Long, so it stays null when the value is absent.
 */
package com.belmemex.fenlabex.update;

public class TokenInfo {
    public String access_token;
    public String token_type;
    public Long exp;
}
