/*
 * Maps each named setting onto one key of a single DPreference store. Strings, ints, longs and
 * booleans go straight to the base class's getPref and setPref calls, with a default fixed in each
 * getter. Lists and objects are turned into JSON text by one Gson through putJson and read back by
 * getJson, which gives null for objects and a fresh empty list for most lists when the text is
 * empty or does not parse. Boolean keys named isX also have a getX getter over the same key. The
 * token setter reads the stored token type at write time, and the device id is fetched once and
 * cached.
 */
package com.fenlabex.common.preferences;

import android.content.Context;
import android.text.TextUtils;

import com.fenlabex.common.repo.model.Credentials;
import com.fenlabex.common.repo.model.GiftShow;
import com.fenlabex.common.repo.model.HasShowCustomDialogConfig;
import com.fenlabex.common.repo.model.ProcessNameConfig;
import com.fenlabex.common.utils.MyDeviceIdUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.dozen.dpreference.DPreference;

/**
 * The app's typed preferences over one DPreference store (package name + "_app_preferences", as the clash
 * service's own AppPreferences). Written in Java so that callers can use both the property form
 * (`appPreferences.token`) and the accessor form (`appPreferences.setToken(...)`). Lists and objects are stored
 * as JSON.
 */
public class AppPreferences extends DPreference {
    /**
     * Gson needs the full generic type to build a List of String rather than a raw list, so the
     * anonymous TypeToken subclass captures it once here and every string list getter reuses it
     * through getStringList.
     */
    private static final Type STRING_LIST = new TypeToken<List<String>>() { }.getType();
    /**
     * The same for lists of Integer; without this type the numbers in text like "[3,7]" would not
     * read back as Integer values.
     */
    private static final Type INT_LIST = new TypeToken<List<Integer>>() { }.getType();

    /**
     * Kept only for MyDeviceIdUtil.getUUID in getDeviceIdLazy; the base class gets the context
     * through the constructor.
     */
    private final Context context;
    /**
     * One Gson per instance, shared by getJson, putJson and convertToProcessNameConfig.
     */
    private final Gson gson = new Gson();
    /**
     * Null until getDeviceIdLazy first runs; it is cached per AppPreferences instance, so each
     * instance makes its own first call to MyDeviceIdUtil.
     */
    private String deviceIdLazy;

    public AppPreferences(Context context) {
        // The store name is the package name plus a fixed suffix, e.g. package "com.example.app"
        // opens "com.example.app_app_preferences", so every instance built from a context of the
        // same package opens the same store name.
        super(context, context.getPackageName() + "_app_preferences");
        this.context = context;
    }

    /** The stored token carries its type, e.g. "Bearer abc"; null or empty input stores null. */
    public String getToken() {
        // Returns the whole stored string with its type prefix, so nothing here splits it again;
        // with no token ever written the default is null.
        return getPrefString(Key.accessToken, null);
    }

    public void setToken(String value) {
        // The prefix is the token type read at this moment, so call setTokenType first when it
        // changes; a later setTokenType does not rewrite a token already stored. With type
        // "Bearer" and value "abc" the stored text is "Bearer abc"; with type "MAC" the same value
        // would be stored as "MAC abc".
        setPrefString(Key.accessToken, TextUtils.isEmpty(value) ? null : getTokenType() + " " + value);
    }

    public String getTokenType() {
        // Defaults to "Bearer" when the key was never written.
        return getPrefString(Key.tokenType, "Bearer");
    }

    public void setTokenType(String value) {
        // Null or empty input writes "Bearer" again, so through this setter the stored type is
        // never empty and setToken always gets a non-empty prefix.
        setPrefString(Key.tokenType, TextUtils.isEmpty(value) ? "Bearer" : value);
    }

    /** Made once per process by MyDeviceIdUtil, which keeps it under uuid. */
    public synchronized String getDeviceIdLazy() {
        // synchronized on this instance keeps two threads from both calling MyDeviceIdUtil.getUUID
        // on first use. Once a non-null value is cached it is returned as is, even if the uuid key
        // changes later through setUuid; a null result is not cached, so the next call asks again.
        if (deviceIdLazy == null) deviceIdLazy = MyDeviceIdUtil.getUUID(context);
        return deviceIdLazy;
    }

    public float getDanmukuSpeed() {
        // Stored as text with default "3", which reads as 3.0f; setDanmukuSpeed writes
        // String.valueOf, so 2.5f is stored as "2.5" and reads back as 2.5f. Stored text that is
        // not a number makes Float.parseFloat throw NumberFormatException here.
        return Float.parseFloat(getPrefString(Key.danmukuSpeed, "3"));
    }

    public void setDanmukuSpeed(float value) {
        setPrefString(Key.danmukuSpeed, String.valueOf(value));
    }

    public List<String> getClashRulesGlobal() {
        // Every string list getter goes through getStringList, so it returns a new empty list,
        // never null, when the key is unset, was cleared by a null setter, or holds text that is
        // not valid JSON.
        return getStringList(Key.clashRulesGlobal);
    }

    public void setClashRulesGlobal(List<String> value) {
        // Every list and object setter goes through putJson: null is stored as "", which the
        // getters read as absent, and an empty list is stored as "[]".
        putJson(Key.clashRulesGlobal, value);
    }

    public List<String> getClashRulesSocial() {
        return getStringList(Key.clashRulesSocial);
    }

    public void setClashRulesSocial(List<String> value) {
        putJson(Key.clashRulesSocial, value);
    }

    public List<String> getClashRulesSmart() {
        return getStringList(Key.clashRulesSmart);
    }

    public void setClashRulesSmart(List<String> value) {
        putJson(Key.clashRulesSmart, value);
    }

    public List<String> getProxyApps() {
        return getStringList(Key.proxyApps);
    }

    public void setProxyApps(List<String> value) {
        putJson(Key.proxyApps, value);
    }

    public List<String> getProxyAppsV2() {
        return getStringList(Key.proxyAppsV2);
    }

    public void setProxyAppsV2(List<String> value) {
        putJson(Key.proxyAppsV2, value);
    }

    public List<String> getProxyAppsGlobal() {
        return getStringList(Key.proxyAppsGlobal);
    }

    public void setProxyAppsGlobal(List<String> value) {
        putJson(Key.proxyAppsGlobal, value);
    }

    public List<String> getProxyRulesAppDirect() {
        return getStringList(Key.proxyRulesAppDirect);
    }

    public void setProxyRulesAppDirect(List<String> value) {
        putJson(Key.proxyRulesAppDirect, value);
    }

    public List<String> getProxyRulesAppDirectGlobal() {
        return getStringList(Key.proxyRulesAppDirectGlobal);
    }

    public void setProxyRulesAppDirectGlobal(List<String> value) {
        putJson(Key.proxyRulesAppDirectGlobal, value);
    }

    public List<String> getProxyAppsNotInSelected() {
        return getStringList(Key.proxyAppsNotInSelected);
    }

    public void setProxyAppsNotInSelected(List<String> value) {
        putJson(Key.proxyAppsNotInSelected, value);
    }

    public List<String> getProxyAppsUnSelected() {
        return getStringList(Key.proxyAppsUnSelected);
    }

    public void setProxyAppsUnSelected(List<String> value) {
        putJson(Key.proxyAppsUnSelected, value);
    }

    /** The API domains to race, each ending with "/"; DomainProvider reads the one at domainIndex. */
    public List<String> getAppDomainList() {
        // Empty when unset, so a reader at domainIndex must check the size first; getDomainIndex
        // defaults to 0.
        return getStringList(Key.appDomainList);
    }

    public void setAppDomainList(List<String> value) {
        putJson(Key.appDomainList, value);
    }

    public List<String> getNotShowPouDialogID() {
        return getStringList(Key.notShowPouDialogID);
    }

    public void setNotShowPouDialogID(List<String> value) {
        putJson(Key.notShowPouDialogID, value);
    }

    public List<String> getInappPurcharsesPendingList() {
        return getStringList(Key.inappPurcharsesPendingList);
    }

    public void setInappPurcharsesPendingList(List<String> value) {
        putJson(Key.inappPurcharsesPendingList, value);
    }

    public List<Integer> getRecentSelectedLineIdList() {
        // Same fallback as getStringList but with INT_LIST, e.g. stored "[12,7]" gives [12, 7] and
        // an unset key gives a new empty list.
        List<Integer> list = getJson(Key.recentSelectedLineIdList, INT_LIST);
        return list == null ? new ArrayList<>() : list;
    }

    public void setRecentSelectedLineIdList(List<Integer> value) {
        putJson(Key.recentSelectedLineIdList, value);
    }

    /** Null until the categories were first seeded. */
    public List<Integer> getSelectedHotSpotCategoriesIdList() {
        // Unlike the other list getters this one passes getJson's null through, so unset (null)
        // and a stored "[]" (empty list) stay distinct; setting null clears it back to null.
        return getJson(Key.selectedHotSpotCategoriesIdList, INT_LIST);
    }

    public void setSelectedHotSpotCategoriesIdList(List<Integer> value) {
        putJson(Key.selectedHotSpotCategoriesIdList, value);
    }

    public List<GiftShow> getShowedGifts() {
        // The TypeToken is built on each call here rather than held in a constant; the result
        // falls back to a new empty list like the other lists.
        List<GiftShow> list = getJson(Key.showedGifts, new TypeToken<List<GiftShow>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setShowedGifts(List<GiftShow> value) {
        putJson(Key.showedGifts, value);
    }

    public List<HasShowCustomDialogConfig> getHasShowCustomDialogConfig() {
        List<HasShowCustomDialogConfig> list =
                getJson(Key.hasShowCustomDialogConfig, new TypeToken<List<HasShowCustomDialogConfig>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setHasShowCustomDialogConfig(List<HasShowCustomDialogConfig> value) {
        putJson(Key.hasShowCustomDialogConfig, value);
    }

    public Credentials getCredentials() {
        // Null when never set, set to null, or when the stored JSON does not parse as Credentials;
        // no empty object is made.
        return getJson(Key.credentials, Credentials.class);
    }

    public void setCredentials(Credentials value) {
        putJson(Key.credentials, value);
    }

    public Credentials getCredentialsSts() {
        // Same storage and null rules as getCredentials, under its own key.
        return getJson(Key.credentialsSts, Credentials.class);
    }

    public void setCredentialsSts(Credentials value) {
        putJson(Key.credentialsSts, value);
    }

    public ProcessNameConfig getProcessNameConfig() {
        // Null when unset or when the stored text does not parse as ProcessNameConfig.
        return getJson(Key.processNameConfig, ProcessNameConfig.class);
    }

    public void setProcessNameConfig(ProcessNameConfig value) {
        putJson(Key.processNameConfig, value);
    }

    /** The server's process name config text as an object; null when it is not valid JSON. */
    public ProcessNameConfig convertToProcessNameConfig(String json) {
        try {
            // Unlike getJson there is no empty check first: Gson returns null for null or empty
            // input, and malformed text is caught below, so every failure path yields null.
            // Nothing is stored by this method.
            return gson.fromJson(json, ProcessNameConfig.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** The package names of the installed apps, in the order the user gave them, comma separated. */
    public String getInstallAppListPackageName() {
        // One plain string, not a JSON list; "" when unset, and splitting it on commas is left to
        // the caller.
        return getPrefString(Key.installAppList, "");
    }

    public void setInstallAppListPackageName(String value) {
        setPrefString(Key.installAppList, value);
    }

    public String getCc() {
        // Plain string keys read "" when unset, so callers test for empty rather than null.
        return getPrefString(Key.cc, "");
    }

    public void setCc(String value) {
        setPrefString(Key.cc, value);
    }

    public String getMode() {
        // Defaults to "smart_app" when no mode was ever stored, unlike the other string keys.
        return getPrefString(Key.mode, "smart_app");
    }

    public void setMode(String value) {
        setPrefString(Key.mode, value);
    }

    public String getTranID() {
        return getPrefString(Key.tranID, "");
    }

    public void setTranID(String value) {
        setPrefString(Key.tranID, value);
    }

    public String getUuid() {
        return getPrefString(Key.uuid, "");
    }

    public void setUuid(String value) {
        setPrefString(Key.uuid, value);
    }

    public String getRouterUuid() {
        return getPrefString(Key.routerUuid, "");
    }

    public void setRouterUuid(String value) {
        setPrefString(Key.routerUuid, value);
    }

    public String getLineName() {
        return getPrefString(Key.lineName, "");
    }

    public void setLineName(String value) {
        setPrefString(Key.lineName, value);
    }

    public String getUsername() {
        return getPrefString(Key.username, "");
    }

    public void setUsername(String value) {
        setPrefString(Key.username, value);
    }

    public String getPhone() {
        return getPrefString(Key.phone, "");
    }

    public void setPhone(String value) {
        setPrefString(Key.phone, value);
    }

    public String getEmail() {
        return getPrefString(Key.email, "");
    }

    public void setEmail(String value) {
        setPrefString(Key.email, value);
    }

    public String getPassword() {
        return getPrefString(Key.password, "");
    }

    public void setPassword(String value) {
        setPrefString(Key.password, value);
    }

    public String getLanguage() {
        return getPrefString(Key.language, "");
    }

    public void setLanguage(String value) {
        setPrefString(Key.language, value);
    }

    public String getLocalVersion() {
        return getPrefString(Key.localVersion, "");
    }

    public void setLocalVersion(String value) {
        setPrefString(Key.localVersion, value);
    }

    public String getGeoipDatabaseMd5() {
        return getPrefString(Key.geoipDatabaseMd5, "");
    }

    public void setGeoipDatabaseMd5(String value) {
        setPrefString(Key.geoipDatabaseMd5, value);
    }

    public String getGeoipDownloadLink() {
        return getPrefString(Key.geoipDownloadLink, "");
    }

    public void setGeoipDownloadLink(String value) {
        setPrefString(Key.geoipDownloadLink, value);
    }

    public String getAdsConfig() {
        return getPrefString(Key.adsConfig, "");
    }

    public void setAdsConfig(String value) {
        setPrefString(Key.adsConfig, value);
    }

    public String getPayCache() {
        return getPrefString(Key.payCache, "");
    }

    public void setPayCache(String value) {
        setPrefString(Key.payCache, value);
    }

    public String getKeyConnectionInfo() {
        return getPrefString(Key.keyConnectionInfo, "");
    }

    public void setKeyConnectionInfo(String value) {
        setPrefString(Key.keyConnectionInfo, value);
    }

    public String getWxAppId() {
        return getPrefString(Key.wxAppId, "");
    }

    public void setWxAppId(String value) {
        setPrefString(Key.wxAppId, value);
    }

    public String getAmapApiKey() {
        return getPrefString(Key.amapApiKey, "");
    }

    public void setAmapApiKey(String value) {
        setPrefString(Key.amapApiKey, value);
    }

    public String getUseLocationSdk() {
        return getPrefString(Key.useLocationSdk, "");
    }

    public void setUseLocationSdk(String value) {
        setPrefString(Key.useLocationSdk, value);
    }

    public String getCheckToProxyUrl() {
        return getPrefString(Key.checkToProxyUrl, "");
    }

    public void setCheckToProxyUrl(String value) {
        setPrefString(Key.checkToProxyUrl, value);
    }

    public String getConnectBaseConfigAuto() {
        return getPrefString(Key.connectBaseConfigAuto, "");
    }

    public void setConnectBaseConfigAuto(String value) {
        setPrefString(Key.connectBaseConfigAuto, value);
    }

    public String getConnectBaseConfigSelect() {
        return getPrefString(Key.connectBaseConfigSelect, "");
    }

    public void setConnectBaseConfigSelect(String value) {
        setPrefString(Key.connectBaseConfigSelect, value);
    }

    public String getBilibiliConnectionCheckUrl() {
        return getPrefString(Key.bilibiliConnectionCheckUrl, "");
    }

    public void setBilibiliConnectionCheckUrl(String value) {
        setPrefString(Key.bilibiliConnectionCheckUrl, value);
    }

    public String getHotSpotUrl() {
        return getPrefString(Key.hotSpotUrl, "");
    }

    public void setHotSpotUrl(String value) {
        setPrefString(Key.hotSpotUrl, value);
    }

    public String getHotSpotUrlTest() {
        return getPrefString(Key.hotSpotUrlTest, "");
    }

    public void setHotSpotUrlTest(String value) {
        setPrefString(Key.hotSpotUrlTest, value);
    }

    public String getProxyRuleForTest() {
        return getPrefString(Key.proxyRuleForTest, "");
    }

    public void setProxyRuleForTest(String value) {
        setPrefString(Key.proxyRuleForTest, value);
    }

    public String getAppBlacklist() {
        return getPrefString(Key.appBlacklist, "");
    }

    public void setAppBlacklist(String value) {
        setPrefString(Key.appBlacklist, value);
    }

    public String getCurrentClashGroupName() {
        return getPrefString(Key.currentClashGroupName, "");
    }

    public void setCurrentClashGroupName(String value) {
        setPrefString(Key.currentClashGroupName, value);
    }

    public int getUserId() {
        // Int keys read 0 when unset, except barrageNumber below.
        return getPrefInt(Key.userId, 0);
    }

    public void setUserId(int value) {
        setPrefInt(Key.userId, value);
    }

    public int getBarrageNumber() {
        // Defaults to 5 rather than 0.
        return getPrefInt(Key.barrageNumber, 5);
    }

    public void setBarrageNumber(int value) {
        setPrefInt(Key.barrageNumber, value);
    }

    public int getAdClickCount() {
        return getPrefInt(Key.adClickCount, 0);
    }

    public void setAdClickCount(int value) {
        setPrefInt(Key.adClickCount, value);
    }

    public int getAdMaxClick() {
        return getPrefInt(Key.adMaxClick, 0);
    }

    public void setAdMaxClick(int value) {
        setPrefInt(Key.adMaxClick, value);
    }

    public int getAdCountdownTime() {
        return getPrefInt(Key.adCountdownTime, 0);
    }

    public void setAdCountdownTime(int value) {
        setPrefInt(Key.adCountdownTime, value);
    }

    public int getQuestionTipConnectOrDisconnectCount() {
        return getPrefInt(Key.questionTipConnectOrDisconnectCount, 0);
    }

    public void setQuestionTipConnectOrDisconnectCount(int value) {
        setPrefInt(Key.questionTipConnectOrDisconnectCount, value);
    }

    public int getOpenTabMenu() {
        return getPrefInt(Key.openTabMenu, 0);
    }

    public void setOpenTabMenu(int value) {
        setPrefInt(Key.openTabMenu, value);
    }

    public int getGoogleSubscriptionStatus() {
        return getPrefInt(Key.googleSubscriptionStatus, 0);
    }

    public void setGoogleSubscriptionStatus(int value) {
        setPrefInt(Key.googleSubscriptionStatus, value);
    }

    public int getDomainIndex() {
        // Defaults to 0, the first entry of getAppDomainList; nothing here checks it against that
        // list's size.
        return getPrefInt(Key.domainIndex, 0);
    }

    public void setDomainIndex(int value) {
        setPrefInt(Key.domainIndex, value);
    }

    public int getSelectedLineId() {
        return getPrefInt(Key.selectedLineId, 0);
    }

    public void setSelectedLineId(int value) {
        setPrefInt(Key.selectedLineId, value);
    }

    public long getAdFirstClickTime() {
        // Long keys, holding the times below, read 0L when unset.
        return getPrefLong(Key.adFirstClickTime, 0L);
    }

    public void setAdFirstClickTime(long value) {
        setPrefLong(Key.adFirstClickTime, value);
    }

    public long getCurrentDialogShowTime() {
        return getPrefLong(Key.currentDialogShowTime, 0L);
    }

    public void setCurrentDialogShowTime(long value) {
        setPrefLong(Key.currentDialogShowTime, value);
    }

    public long getQuestionTipCheckTimeStartTime() {
        return getPrefLong(Key.questionTipCheckTimeStartTime, 0L);
    }

    public void setQuestionTipCheckTimeStartTime(long value) {
        setPrefLong(Key.questionTipCheckTimeStartTime, value);
    }

    public long getHotSpotH5LoadLimitTime() {
        return getPrefLong(Key.hotSpotH5LoadLimitTime, 0L);
    }

    public void setHotSpotH5LoadLimitTime(long value) {
        setPrefLong(Key.hotSpotH5LoadLimitTime, value);
    }

    public long getDomainCheckFinishTime() {
        return getPrefLong(Key.domainCheckFinishTime, 0L);
    }

    public void setDomainCheckFinishTime(long value) {
        setPrefLong(Key.domainCheckFinishTime, value);
    }

    public boolean isVip() {
        // Boolean keys default to false unless another default is written in the getter, as with
        // isDeviceLogin.
        return getPrefBoolean(Key.isVip, false);
    }

    public void setVip(boolean value) {
        setPrefBoolean(Key.isVip, value);
    }

    public boolean isVipLast() {
        return getPrefBoolean(Key.isVipLast, false);
    }

    public boolean isDeviceLogin() {
        // Defaults to true, so with the key unset this reads as a device login until
        // setDeviceLogin(false) is stored.
        return getPrefBoolean(Key.isDeviceLogin, true);
    }

    /** Getter of the form that callers write as `deviceLogin = ...`. */
    public boolean getDeviceLogin() {
        // Both getters read the same key through isDeviceLogin, so they always agree, and a change
        // of default is made only in isDeviceLogin.
        return isDeviceLogin();
    }

    public void setDeviceLogin(boolean value) {
        setPrefBoolean(Key.isDeviceLogin, value);
    }

    public boolean isAgreePrivacy() {
        return getPrefBoolean(Key.isAgreePrivacy, false);
    }

    /** Getter of the form that callers write as `agreePrivacy = ...`. */
    public boolean getAgreePrivacy() {
        return isAgreePrivacy();
    }

    public void setAgreePrivacy(boolean value) {
        setPrefBoolean(Key.isAgreePrivacy, value);
    }

    public boolean isFirstIntoHome() {
        // Defaults to true until setFirstIntoHome(false) is stored.
        return getPrefBoolean(Key.isFirstIntoHome, true);
    }

    public void setFirstIntoHome(boolean value) {
        setPrefBoolean(Key.isFirstIntoHome, value);
    }

    public boolean isOpenRouter() {
        return getPrefBoolean(Key.isOpenRouter, false);
    }

    /** Getter of the form that callers write as `openRouter = ...`. */
    public boolean getOpenRouter() {
        return isOpenRouter();
    }

    public void setOpenRouter(boolean value) {
        setPrefBoolean(Key.isOpenRouter, value);
    }

    public boolean isUseHuaweiPay() {
        return getPrefBoolean(Key.isUseHuaweiPay, false);
    }

    /** Getter of the form that callers write as `useHuaweiPay = ...`. */
    public boolean getUseHuaweiPay() {
        return isUseHuaweiPay();
    }

    public void setUseHuaweiPay(boolean value) {
        setPrefBoolean(Key.isUseHuaweiPay, value);
    }

    public boolean isShowSocialMode() {
        return getPrefBoolean(Key.isShowSocialMode, false);
    }

    /** Getter of the form that callers write as `showSocialMode = ...`. */
    public boolean getShowSocialMode() {
        return isShowSocialMode();
    }

    public void setShowSocialMode(boolean value) {
        setPrefBoolean(Key.isShowSocialMode, value);
    }

    public boolean isOpenBarrage() {
        // Defaults to true, like isNeedCheckInitBackgroundDelay below.
        return getPrefBoolean(Key.isOpenBarrage, true);
    }

    /** Getter of the form that callers write as `openBarrage = ...`. */
    public boolean getOpenBarrage() {
        return isOpenBarrage();
    }

    public void setOpenBarrage(boolean value) {
        setPrefBoolean(Key.isOpenBarrage, value);
    }

    public boolean isOpenLogoutFunc() {
        return getPrefBoolean(Key.isOpenLogoutFunc, false);
    }

    /** Getter of the form that callers write as `openLogoutFunc = ...`. */
    public boolean getOpenLogoutFunc() {
        return isOpenLogoutFunc();
    }

    public void setOpenLogoutFunc(boolean value) {
        setPrefBoolean(Key.isOpenLogoutFunc, value);
    }

    public boolean isNeedCheckInitBackgroundDelay() {
        // Defaults to true while the key is unset.
        return getPrefBoolean(Key.isNeedCheckInitBackgroundDelay, true);
    }

    /** Getter of the form that callers write as `needCheckInitBackgroundDelay = ...`. */
    public boolean getNeedCheckInitBackgroundDelay() {
        return isNeedCheckInitBackgroundDelay();
    }

    public void setNeedCheckInitBackgroundDelay(boolean value) {
        setPrefBoolean(Key.isNeedCheckInitBackgroundDelay, value);
    }

    public boolean isUseProcessRule() {
        return getPrefBoolean(Key.isUseProcessRule, false);
    }

    /** Getter of the form that callers write as `useProcessRule = ...`. */
    public boolean getUseProcessRule() {
        return isUseProcessRule();
    }

    public void setUseProcessRule(boolean value) {
        setPrefBoolean(Key.isUseProcessRule, value);
    }

    public boolean isClickHotSpot() {
        return getPrefBoolean(Key.isClickHotSpot, false);
    }

    public void setClickHotSpot(boolean value) {
        setPrefBoolean(Key.isClickHotSpot, value);
    }

    public boolean isShowSystemApp() {
        return getPrefBoolean(Key.isShowSystemApp, false);
    }

    public void setShowSystemApp(boolean value) {
        setPrefBoolean(Key.isShowSystemApp, value);
    }

    public boolean getCanSkip() {
        // Defaults to true; named without the "is" prefix, so it has only this getter.
        return getPrefBoolean(Key.canSkip, true);
    }

    public void setCanSkip(boolean value) {
        setPrefBoolean(Key.canSkip, value);
    }

    public boolean getAdIsFirstClick() {
        // Defaults to true until setAdIsFirstClick(false) is stored.
        return getPrefBoolean(Key.adIsFirstClick, true);
    }

    public void setAdIsFirstClick(boolean value) {
        setPrefBoolean(Key.adIsFirstClick, value);
    }

    /**
     * Shared fallback for the string lists: getJson's null from an empty, unset or malformed value
     * becomes a new ArrayList. Each call builds a separate list, so changing the returned list
     * changes nothing stored until a setter is called.
     */
    private List<String> getStringList(String key) {
        List<String> list = getJson(key, STRING_LIST);
        return list == null ? new ArrayList<>() : list;
    }

    private <T> T getJson(String key, Type type) {
        // The "" default merges unset and cleared keys, and TextUtils.isEmpty turns both into null
        // before Gson runs.
        String json = getPrefString(key, "");
        if (TextUtils.isEmpty(json)) return null;
        try {
            // The result is cast to T without a check, so the Type passed in must match the type
            // the caller assigns it to.
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            // Malformed text reads as absent instead of throwing, e.g. a stored "[1," gives null
            // here and an empty list from the list getters. JSON of the wrong shape, such as "{}"
            // read as a list, raises a JsonParseException subtype and also ends here.
            return null;
        }
    }

    private void putJson(String key, Object value) {
        // Null is stored as "" rather than as JSON "null", so getJson's empty check catches it;
        // any other value, including an empty list ("[]"), is stored as Gson's JSON text.
        setPrefString(key, value == null ? "" : gson.toJson(value));
    }
}
