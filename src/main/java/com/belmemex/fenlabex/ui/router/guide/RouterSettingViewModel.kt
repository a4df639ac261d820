/*
 * Holds the LiveData state of the router settings screen, such as router status, update info,
 * version text, selected tab and clickability, plus channel lookups for 2.4G and 5G. The lookups
 * go two ways. getChannelName24g and getChannelName5g turn a stored channel key, the toString() of
 * a repo model constant, into its display text. getChannel24g and getChanel5g turn that display
 * text into the matching constant of the separate connecter Channel24G/Channel5G types. Any input
 * that matches nothing maps to the Auto channel in every direction.
 */
package com.belmemex.fenlabex.ui.router.guide

import androidx.lifecycle.MutableLiveData
import com.belmemex.fenlabex.common.base.BaseViewModel
import com.belmemex.fenlabex.connecter.RouteStatus
import com.fenlabex.common.repo.model.Channel24G
import com.fenlabex.common.repo.model.Channel5G
import com.fenlabex.common.repo.model.UpdateInfo

class RouterSettingViewModel : BaseViewModel() {

    val isVisible = MutableLiveData(true)

    var routerinfo = MutableLiveData<RouteStatus>()

    var updateInfo = MutableLiveData<UpdateInfo>()

    var isClickable = MutableLiveData(false)

   //设置前景色
    val textColor = MutableLiveData<Int>()

    /**
     * Starts at 0, the first tab.
     */
    val tabSelectedPosition = MutableLiveData(0)

    /**
     * Both version strings start empty rather than null, so bound text views show nothing until a
     * version is set.
     */
    val latestVersion = MutableLiveData("")

    val currentVersion = MutableLiveData("")

    val latestVersionIsVisible = MutableLiveData(false)

    /**
     * Compares the key with each constant's toString() in turn and returns that constant's
     * channel24 text. For example, a key equal to Channel24G.CH6.toString() returns CH6.channel24.
     * A null key, the default argument or an unknown key returns Auto_24G's text, so callers
     * cannot tell "auto" from "missing".
     */
    fun getChannelName24g(
        channel24gKey: String? = null
    ): String {
        return if (channel24gKey == Channel24G.Auto_24G.toString()) {
            Channel24G.Auto_24G.channel24
        } else if (channel24gKey == Channel24G.CH1.toString()) {
            Channel24G.CH1.channel24

        } else if (channel24gKey == Channel24G.CH2.toString()) {
            Channel24G.CH2.channel24
        } else if (channel24gKey == Channel24G.CH3.toString()) {
            Channel24G.CH3.channel24
        } else if (channel24gKey == Channel24G.CH4.toString()) {
            Channel24G.CH4.channel24
        } else if (channel24gKey == Channel24G.CH5.toString()) {
            Channel24G.CH5.channel24
        } else if (channel24gKey == Channel24G.CH6.toString()) {
            Channel24G.CH6.channel24
        } else if (channel24gKey == Channel24G.CH7.toString()) {
            Channel24G.CH7.channel24
        } else if (channel24gKey == Channel24G.CH8.toString()) {
            Channel24G.CH8.channel24
        } else if (channel24gKey == Channel24G.CH9.toString()) {
            Channel24G.CH9.channel24
        } else if (channel24gKey == Channel24G.CH10.toString()) {
            Channel24G.CH10.channel24
        } else if (channel24gKey == Channel24G.CH11.toString()) {
            Channel24G.CH11.channel24
        } else Channel24G.Auto_24G.channel24
    }

    /**
     * Works like getChannelName24g over 14 constants, Auto_5G and CH36 through CH165. The
     * comparisons are exact equality, so their order does not change the result. A null or
     * unmatched key yields Auto_5G's channel5g text.
     */
    fun getChannelName5g(
        channel5gKey: String? = null
    ): String {
        return if (channel5gKey == Channel5G.Auto_5G.toString()) {
            Channel5G.Auto_5G.channel5g
        } else if (channel5gKey == Channel5G.CH36.toString()) {
            Channel5G.CH36.channel5g
        } else if (channel5gKey == Channel5G.CH40.toString()) {
            Channel5G.CH40.channel5g
        } else if (channel5gKey == Channel5G.CH48.toString()) {
            Channel5G.CH48.channel5g
        } else if (channel5gKey == Channel5G.CH52.toString()) {
            Channel5G.CH52.channel5g
        } else if (channel5gKey == Channel5G.CH56.toString()) {
            Channel5G.CH56.channel5g
        } else if (channel5gKey == Channel5G.CH44.toString()) {
            Channel5G.CH44.channel5g
        } else if (channel5gKey == Channel5G.CH60.toString()) {
            Channel5G.CH60.channel5g
        } else if (channel5gKey == Channel5G.CH64.toString()) {
            Channel5G.CH64.channel5g
        } else if (channel5gKey == Channel5G.CH149.toString()) {
            Channel5G.CH149.channel5g
        } else if (channel5gKey == Channel5G.CH153.toString()) {
            Channel5G.CH153.channel5g
        } else if (channel5gKey == Channel5G.CH157.toString()) {
            Channel5G.CH157.channel5g
        } else if (channel5gKey == Channel5G.CH161.toString()) {
            Channel5G.CH161.channel5g
        } else if (channel5gKey == Channel5G.CH165.toString()) {
            Channel5G.CH165.channel5g
        } else Channel5G.Auto_5G.channel5g
    }

    /**
     * Inverse of getChannelName24g. It matches display text, not the key, and returns the
     * connecter package's Channel24G, a different type from the imported repo model one. For
     * example, getChannelName24g(CH3's key) gives CH3.channel24, and passing that here gives
     * connecter CH3. Branches are tried top to bottom, and unmatched text gives Auto_24G.
     */
    fun getChannel24g(channel24GValue: String): com.belmemex.fenlabex.connecter.Channel24G {
        return when (channel24GValue) {
            Channel24G.Auto_24G.channel24 -> com.belmemex.fenlabex.connecter.Channel24G.Auto_24G
            Channel24G.CH1.channel24 -> com.belmemex.fenlabex.connecter.Channel24G.CH1
            Channel24G.CH2.channel24 -> com.belmemex.fenlabex.connecter.Channel24G.CH2
            Channel24G.CH3.channel24 -> com.belmemex.fenlabex.connecter.Channel24G.CH3
            Channel24G.CH4.channel24 -> com.belmemex.fenlabex.connecter.Channel24G.CH4
            Channel24G.CH5.channel24 -> com.belmemex.fenlabex.connecter.Channel24G.CH5
            Channel24G.CH6.channel24 -> com.belmemex.fenlabex.connecter.Channel24G.CH6
            Channel24G.CH7.channel24 -> com.belmemex.fenlabex.connecter.Channel24G.CH7
            Channel24G.CH8.channel24 -> com.belmemex.fenlabex.connecter.Channel24G.CH8
            Channel24G.CH9.channel24 -> com.belmemex.fenlabex.connecter.Channel24G.CH9
            Channel24G.CH10.channel24 -> com.belmemex.fenlabex.connecter.Channel24G.CH10
            Channel24G.CH11.channel24 -> com.belmemex.fenlabex.connecter.Channel24G.CH11
            else -> com.belmemex.fenlabex.connecter.Channel24G.Auto_24G
        }
    }

    /**
     * Same display-text-to-connecter mapping for 5G. The first branch whose channel5g text equals
     * the input wins, and anything else becomes connecter Auto_5G.
     */
    fun getChanel5g(channel5GValue: String): com.belmemex.fenlabex.connecter.Channel5G {
        return when (channel5GValue) {
            Channel5G.Auto_5G.channel5g -> com.belmemex.fenlabex.connecter.Channel5G.Auto_5G
            Channel5G.CH36.channel5g -> com.belmemex.fenlabex.connecter.Channel5G.CH36
            Channel5G.CH40.channel5g -> com.belmemex.fenlabex.connecter.Channel5G.CH40
            Channel5G.CH44.channel5g -> com.belmemex.fenlabex.connecter.Channel5G.CH44
            Channel5G.CH48.channel5g -> com.belmemex.fenlabex.connecter.Channel5G.CH48
            Channel5G.CH52.channel5g -> com.belmemex.fenlabex.connecter.Channel5G.CH52
            Channel5G.CH56.channel5g -> com.belmemex.fenlabex.connecter.Channel5G.CH56
            Channel5G.CH60.channel5g -> com.belmemex.fenlabex.connecter.Channel5G.CH60
            Channel5G.CH64.channel5g -> com.belmemex.fenlabex.connecter.Channel5G.CH64
            Channel5G.CH149.channel5g -> com.belmemex.fenlabex.connecter.Channel5G.CH149
            Channel5G.CH153.channel5g -> com.belmemex.fenlabex.connecter.Channel5G.CH153
            Channel5G.CH157.channel5g -> com.belmemex.fenlabex.connecter.Channel5G.CH157
            Channel5G.CH161.channel5g -> com.belmemex.fenlabex.connecter.Channel5G.CH161
            Channel5G.CH165.channel5g -> com.belmemex.fenlabex.connecter.Channel5G.CH165
            else -> com.belmemex.fenlabex.connecter.Channel5G.Auto_5G
        }
    }
}
