/*
 * Stores per-app routing as comma-separated package names so that Gson can serialize it. The apps
 * field holds the proxied set, with a bypass flag, and mDirectApps holds the direct-connect apps.
 * The setters join collections into these strings, and the getters split them back into sets or
 * lists.
 */
package com.belmemex.fenlabex.update;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 代理与直连
 */
public class ProxyAppInfo {

    /**
     * Gson reads and writes this field under the JSON key proxyApps, not isProxyApp.
     */
    @SerializedName("proxyApps")
    public boolean isProxyApp = false;

    //代理分流，true为bypass，false为非bypass
    public boolean bypass = false;

    //格式：应用包名,应用包名,应用包名
    public String apps = "";

    //直连app
    public String mDirectApps;

    public ProxyAppInfo() {
    }

    /**
     * apps starts as "", so [a, b] first builds ",a,b" and then drops the leading comma to give
     * "a,b". An empty list leaves proxying off and apps empty.
     */
    public ProxyAppInfo(List<String> mapps) {
        isProxyApp = false;
        if (!mapps.isEmpty()) {
            isProxyApp = true;
            for (String app : mapps) {
                apps += ("," + app);
            }
            apps = apps.substring(1);
        }
    }

    public Set<String> getApps() {
        if (apps == null || apps.isEmpty()) {
            return new HashSet<>();
        }
        // setApps leaves a trailing comma, and String.split drops the trailing empty piece, so
        // "a,b," yields {a, b}.
        String[] a = apps.split(",");
        return new HashSet<>(Arrays.asList(a));
    }

    public Set<String> getDirectApps() {
        // Unlike getApps, this returns null for a missing value. An empty string splits into one
        // empty element, so the set is {""}.
        if (mDirectApps == null) {
            return null;
        }
        String[] a = mDirectApps.split(",");
        return new HashSet<>(Arrays.asList(a));
    }

    public List<String> getDirectAppsList() {
        if (mDirectApps == null) {
            return null;
        }
        String[] a = mDirectApps.split(",");
        // This is a fixed-size list backed by the split array, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(a);
    }

    /**
     * Each element is followed by a comma, so {a, b} becomes "a,b," in the set's iteration order.
     * A null set gives "". The isProxyApp flag is left unchanged.
     */
    public void setApps(Set<String> sApps) {
        StringBuilder tempApps = new StringBuilder();
        if (sApps != null) {
            for (String app : sApps) {
                tempApps.append(app).append(",");
            }
        }
        this.apps = tempApps.toString();
    }

    public void setDirectApps(List<String> sDirectApps) {
        StringBuilder tempApps = new StringBuilder();
        if (sDirectApps != null) {
            for (String app : sDirectApps) {
                tempApps.append(app).append(",");
            }
        }
        this.mDirectApps = tempApps.toString();
    }

    @Override
    public String toString() {
        // The text leaves out mDirectApps.
        return "ProxyAppInfo{" +
                "proxyApps=" + isProxyApp +
                ", bypass=" + bypass +
                ", apps='" + apps + '\'' +
                '}';
    }
}
