/*
 * Groups a mode string, proxy-app settings and a route into one RspBase response.
 */
package com.belmemex.fenlabex.update;

public class SelectedInfo extends RspBase{

    public String mode;
    public ProxyAppInfo proxyAppInfo;
    public LineInfo lineInfo;
}
