/*
 * Builds router requests and sends them through GrpcConnecterClient, one suspend method per
 * action. Each PushCmdRequest reads the token and router uuid from AppPreferences at call time,
 * sends a null token as an empty string, and carries a CMD with exactly one command field set.
 * pushCMDToUpdateRouterInfo and getRouterStatus return what executeMap yields. The other push
 * methods pass the request and a caller-supplied condition to executePushAndGetStatus, or to
 * executePushAndGetStatusWithInterval together with an interval and a loop count. The repository
 * keeps no state of its own and never evaluates a condition itself; it only forwards each one.
 */
package com.belmemex.fenlabex.router_repo.test

import com.belmemex.fenlabex.connecter.CDMDisconnect
import com.belmemex.fenlabex.connecter.CDMSetLanIP
import com.belmemex.fenlabex.connecter.CMD
import com.belmemex.fenlabex.connecter.CMDConnect
import com.belmemex.fenlabex.connecter.CMDReboot
import com.belmemex.fenlabex.connecter.CMDRestoreToFactory
import com.belmemex.fenlabex.connecter.CMDSetAutoConnect
import com.belmemex.fenlabex.connecter.CMDSetBWList
import com.belmemex.fenlabex.connecter.CMDSetForceProxyIPs
import com.belmemex.fenlabex.connecter.CMDSetLed
import com.belmemex.fenlabex.connecter.CMDSetMode
import com.belmemex.fenlabex.connecter.CMDSetWanMTU
import com.belmemex.fenlabex.connecter.CMDSetWifi
import com.belmemex.fenlabex.connecter.CMDSysupgrade
import com.belmemex.fenlabex.connecter.CMDUploadRouterInfo
import com.belmemex.fenlabex.connecter.GetRouterStatusRequest
import com.belmemex.fenlabex.connecter.GetRouterStatusResponse
import com.belmemex.fenlabex.connecter.GrpcConnecterClient
import com.belmemex.fenlabex.connecter.ProxyMode
import com.belmemex.fenlabex.connecter.PushCmdRequest
import com.belmemex.fenlabex.connecter.WifiInfo
import com.belmemex.fenlabex.grpc.executeMap
import com.belmemex.fenlabex.grpc.executePushAndGetStatus
import com.belmemex.fenlabex.grpc.executePushAndGetStatusWithInterval
import com.fenlabex.common.preferences.AppPreferences

/**
 * AppPreferences is only read here, never written, so a token or uuid saved elsewhere takes effect
 * on the next call.
 */
class RouterProxyRepository(
    private val grpcConnecterClient: GrpcConnecterClient,
    private val appPreferences: AppPreferences
) {

    /**
     * Sends the upload-router-info command with no condition; pushCMDToUpdateRouterInfoRefresh
     * sends the same command through the status-checking path instead.
     */
    suspend fun pushCMDToUpdateRouterInfo() =
        grpcConnecterClient.PushCMD().executeMap(
            PushCmdRequest(
                token = appPreferences.getToken().orEmpty(),
                uuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    uploadRouterInfo = CMDUploadRouterInfo()
                )
            )
        )


    /**
     * Same CMDUploadRouterInfo command as pushCMDToUpdateRouterInfo, but handed to
     * executePushAndGetStatus with the caller's predicate over GetRouterStatusResponse.
     */
    suspend fun pushCMDToUpdateRouterInfoRefresh(condition: (GetRouterStatusResponse) -> Boolean) =
        grpcConnecterClient.PushCMD()
            .executePushAndGetStatus(
                PushCmdRequest(
                    token = appPreferences.getToken().orEmpty(),
                    uuid = appPreferences.getRouterUuid(),
                    cmd = CMD(
                        uploadRouterInfo = CMDUploadRouterInfo()
                    )
                ),
                condition
            )


    /**
     * checked is copied straight into CMDSetLed.enable; for example, a switch turned off sends
     * enable = false.
     */
    suspend fun pushCmdSetLED(
        checked: Boolean,
        condition: (GetRouterStatusResponse) -> Boolean
    ) =
        grpcConnecterClient.PushCMD()
            .executePushAndGetStatus(
                PushCmdRequest(
                    token = appPreferences.getToken().orEmpty(),
                    uuid = appPreferences.getRouterUuid(),
                    cmd = CMD(
                        setLed = CMDSetLed(enable = checked)
                    )
                ),
                condition,
            )


    /**
     * Like pushCmdSetLED, the Boolean goes into the command unchanged and the condition is passed
     * on without being called here.
     */
    suspend fun pushCmdSetAutoConnect(
        enable: Boolean,
        condition: (GetRouterStatusResponse) -> Boolean
    ) = grpcConnecterClient.PushCMD().executePushAndGetStatus(
        PushCmdRequest(
            token = appPreferences.getToken().orEmpty(),
            uuid = appPreferences.getRouterUuid(),
            cmd = CMD(
                setAutoConnect = CMDSetAutoConnect(enable = enable),
            )
        ),
        condition,
    )

    /**
     * Asks for the status of the stored router only, because uuids is a one-element list. No
     * condition is involved, and the token is sent as an empty string when it is null.
     */
    suspend fun getRouterStatus() = grpcConnecterClient.GetRouterStatus().executeMap(
        GetRouterStatusRequest(
            uuids = listOf(appPreferences.routerUuid),
            token = appPreferences.token.orEmpty()
        )
    )

    /**
     * id becomes CMDConnect.lineID with no range check here, so zero or a negative value is sent
     * as given.
     */
    suspend fun pushCmdConnect(
        id: Int,
        condition: (GetRouterStatusResponse) -> Boolean
    ) = grpcConnecterClient.PushCMD().executePushAndGetStatus(
        PushCmdRequest(
            token = appPreferences.getToken().orEmpty(),
            uuid = appPreferences.getRouterUuid(),
            cmd = CMD(
                connect = CMDConnect(lineID = id)
            )
        ),
        condition,
    )

    /**
     * CDMDisconnect takes no arguments, so this request differs from the others only in which CMD
     * field is set.
     */
    suspend fun pushCmdDisconnect(
        condition: (GetRouterStatusResponse) -> Boolean
    ) =
        grpcConnecterClient.PushCMD().executePushAndGetStatus(
            PushCmdRequest(
                token = appPreferences.getToken().orEmpty(),
                uuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    disconnect = CDMDisconnect()
                )
            ),
            condition,
        )

    /**
     * The caller's WifiInfo is put into CMDSetWifi as it is; nothing here validates it.
     */
    suspend fun pushCMDtoSetWifiInfo(
        wifiInfo: WifiInfo,
        condition: (GetRouterStatusResponse) -> Boolean
    ) = grpcConnecterClient.PushCMD().executePushAndGetStatus(
        PushCmdRequest(
            token = appPreferences.getToken().orEmpty(),
            uuid = appPreferences.getRouterUuid(),
            cmd = CMD(
                setWifi = CMDSetWifi(
                    wifiInfo = wifiInfo
                )
            )
        ),
        condition,
    )


    /**
     * ips goes into CMDSetForceProxyIPs as given; an empty list is sent like any other, and no
     * duplicate or format check happens here.
     */
    suspend fun pushCMDtoSetForceProxyIPs(
        ips: List<String>,
        condition: (GetRouterStatusResponse) -> Boolean
    ) = grpcConnecterClient.PushCMD().executePushAndGetStatus(
        PushCmdRequest(
            token = appPreferences.getToken().orEmpty(),
            uuid = appPreferences.getRouterUuid(),
            cmd = CMD(
                setForceProxyIPs = CMDSetForceProxyIPs(
                    ips = ips
                )
            )
        ),
        condition,
    )


    /**
     * Both lists travel in one CMDSetBWList; neither is checked for overlap, duplicates or
     * emptiness before sending.
     */
    suspend fun pushCMDtoSetBWList(
        blackList: List<String>,
        whiteList: List<String>,
        condition: (GetRouterStatusResponse) -> Boolean
    ) = grpcConnecterClient.PushCMD().executePushAndGetStatus(
        PushCmdRequest(
            token = appPreferences.getToken().orEmpty(),
            uuid = appPreferences.getRouterUuid(),
            cmd = CMD(
                setBWList = CMDSetBWList(
                    blackList = blackList,
                    whiteList = whiteList
                )
            )
        ),
        condition
    )

    /**
     * Forwards the ProxyMode unchanged. This is the last method with the Boolean condition form;
     * the methods after it take a Pair<Boolean, Long> condition plus interval and loop-count
     * values.
     */
    suspend fun pushCMDtoSetMode(
        mode: ProxyMode,
        condition: (GetRouterStatusResponse) -> Boolean
    ) =
        grpcConnecterClient.PushCMD().executePushAndGetStatus(
            PushCmdRequest(
                token = appPreferences.getToken().orEmpty(),
                uuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    setMode = CMDSetMode(mode = mode)
                )
            ),
            condition,
        )

    /**
     * The condition returns a pair, and only the Boolean is read here as a success test; the Long
     * is the next poll delay. timeoutMillis is the delay before the first poll, delaySeconds the
     * number of polls (the names are the callers').
     */
    suspend fun pushCMDtoSetLanIp(
        lanIp: String,
        timeoutMillis: Long,
        delaySeconds: Int,
        condition: (GetRouterStatusResponse) -> Pair<Boolean, Long>
    ) =
        grpcConnecterClient.PushCMD().executePushAndGetStatusWithInterval(
            PushCmdRequest(
                token = appPreferences.getToken().orEmpty(),
                uuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    setLanIP = CDMSetLanIP(ip = lanIp)
                )
            ),
            condition,
            interval = timeoutMillis,
            maxLoopCount = delaySeconds,
        )


    /**
     * Its parameters already carry the names interval and maxLoopCount and map one-to-one onto the
     * call. mtu goes into CMDSetWanMTU with no range check here.
     */
    suspend fun pushCMDtoSetWanMtu(
        mtu: Int,
        interval: Long,
        maxLoopCount: Int,
        condition: (GetRouterStatusResponse) -> Pair<Boolean, Long>
    ) =
        grpcConnecterClient.PushCMD().executePushAndGetStatusWithInterval(
            PushCmdRequest(
                token = appPreferences.getToken().orEmpty(),
                uuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    setWanMTU = CMDSetWanMTU(mtu = mtu)
                )
            ),
            condition,
            interval = interval,
            maxLoopCount = maxLoopCount,
        )

    /**
     * After a reboot the router may be unreachable for a while, so polling waits timeOutMs before
     * the first status check and runs at most runCnt rounds (the condition gives each next delay).
     */
    suspend fun pushCMDtoReboot(
        timeOutMs: Long,
        runCnt: Int,
        condition: (GetRouterStatusResponse) -> Pair<Boolean, Long>
    ) =
        grpcConnecterClient.PushCMD().executePushAndGetStatusWithInterval(
            PushCmdRequest(
                token = appPreferences.getToken().orEmpty(),
                uuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    reboot = CMDReboot()
                )
            ),
            condition,
            interval = timeOutMs,
            maxLoopCount = runCnt,
        )

    /**
     * The checkSum (md5), deviceType, downloadUrl and routerVersion values are passed through
     * unchanged; it does not check that the md5 matches the image. endWaitTime is the delay before
     * the first poll, delayedTime the number of polls (the names are the callers').
     */
    suspend fun pushCMDtoSysupgrade(
        downloadUrl: String,
        deviceType: String,
        checkSum: String,
        routerVersion: String,
        endWaitTime: Long,
        delayedTime: Int,
        condition: (GetRouterStatusResponse) -> Pair<Boolean, Long>
    ) =
        grpcConnecterClient.PushCMD().executePushAndGetStatusWithInterval(
            PushCmdRequest(
                token = appPreferences.getToken().orEmpty(),
                uuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    sysupgrade = CMDSysupgrade(
                        md5 = checkSum,
                        deviceType = deviceType,
                        url = downloadUrl,
                        version = routerVersion
                    )
                )
            ),
            condition,
            interval = endWaitTime,
            maxLoopCount = delayedTime,
        )


    /**
     * CMDRestoreToFactory has no fields. interval and maxLoopCount are passed by name exactly as
     * received, so their effect depends entirely on executePushAndGetStatusWithInterval.
     */
    suspend fun pushCMDtoRestoreToFactory(
        interval: Long,
        maxLoopCount: Int,
        condition: (GetRouterStatusResponse) -> Pair<Boolean, Long>
    ) =
        grpcConnecterClient.PushCMD().executePushAndGetStatusWithInterval(
            PushCmdRequest(
                token = appPreferences.getToken().orEmpty(),
                uuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    restoreToFactory = CMDRestoreToFactory()
                )
            ),
            condition,
            interval = interval,
            maxLoopCount = maxLoopCount,
        )


}
