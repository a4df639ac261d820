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
 * Every command is built the same way: a PushCmdRequest carrying the stored token and router UUID,
 * with exactly one CMD field set. The fixed-condition methods poll status until the caller's
 * predicate returns true, and the interval methods take explicit timing and round limits.
 */
class RouterProxyRepository(
    private val grpcConnecterClient: GrpcConnecterClient,
    private val appPreferences: AppPreferences
) {

    /**
     * This returns the mapped reply to the push itself and does not wait for the router to report
     * a new status.
     */
    suspend fun pushCMDToUpdateRouterInfo() =
        grpcConnecterClient.PushCMD().executeMap(
            PushCmdRequest(
                token = appPreferences.getToken().toString(),
                routerUuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    cmdUploadRouterInfo = CMDUploadRouterInfo()
                )
            )
        )


    /**
     * This sends the same upload command as pushCMDToUpdateRouterInfo, but instead of returning
     * the push reply it polls router status until the condition holds.
     */
    suspend fun pushCMDToUpdateRouterInfoRefresh(condition: (GetRouterStatusResponse) -> Boolean) =
        grpcConnecterClient.PushCMD()
            .executePushAndGetStatus(
                PushCmdRequest(
                    token = appPreferences.getToken().toString(),
                    routerUuid = appPreferences.getRouterUuid(),
                    cmd = CMD(
                        cmdUploadRouterInfo = CMDUploadRouterInfo()
                    )
                ),
                condition
            )


    suspend fun pushCmdSetLED(
        enable: Boolean,
        condition: (GetRouterStatusResponse) -> Boolean
    ) =
        grpcConnecterClient.PushCMD()
            .executePushAndGetStatus(
                PushCmdRequest(
                    token = appPreferences.getToken().toString(),
                    routerUuid = appPreferences.getRouterUuid(),
                    cmd = CMD(
                        cmdSetLed = CMDSetLed(enable = enable)
                    )
                ),
                condition,
            )


    suspend fun pushCmdSetAutoConnect(
        enable: Boolean,
        condition: (GetRouterStatusResponse) -> Boolean
    ) = grpcConnecterClient.PushCMD().executePushAndGetStatus(
        PushCmdRequest(
            token = appPreferences.getToken().toString(),
            routerUuid = appPreferences.getRouterUuid(),
            cmd = CMD(
                cmdSetAutoconnect = CMDSetAutoConnect(enable = enable),
            )
        ),
        condition,
    )

    /**
     * This reads routerUuid and token as properties, while the push commands call getRouterUuid()
     * and getToken(). Keep both forms pointing at the same stored values, or status and commands
     * could address different routers. The token is sent as its toString() form.
     */
    suspend fun getRouterStatus() = grpcConnecterClient.GetRouterStatus().executeMap(
        GetRouterStatusRequest(
            routerUuids = listOf(appPreferences.routerUuid),
            token = appPreferences.token.toString()
        )
    )

    suspend fun pushCmdConnect(
        id: Int,
        condition: (GetRouterStatusResponse) -> Boolean
    ) = grpcConnecterClient.PushCMD().executePushAndGetStatus(
        PushCmdRequest(
            token = appPreferences.getToken().toString(),
            routerUuid = appPreferences.getRouterUuid(),
            cmd = CMD(
                cmdConnect = CMDConnect(id = id)
            )
        ),
        condition,
    )

    suspend fun pushCmdDisconnect(
        condition: (GetRouterStatusResponse) -> Boolean
    ) =
        grpcConnecterClient.PushCMD().executePushAndGetStatus(
            PushCmdRequest(
                token = appPreferences.getToken().toString(),
                routerUuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    cmdDisconnect = CDMDisconnect()
                )
            ),
            condition,
        )

    suspend fun pushCMDtoSetWifiInfo(
        wifiInfo: WifiInfo,
        condition: (GetRouterStatusResponse) -> Boolean
    ) = grpcConnecterClient.PushCMD().executePushAndGetStatus(
        PushCmdRequest(
            token = appPreferences.getToken().toString(),
            routerUuid = appPreferences.getRouterUuid(),
            cmd = CMD(
                cmdSetWifi = CMDSetWifi(
                    data = wifiInfo
                )
            )
        ),
        condition,
    )


    suspend fun pushCMDtoSetForceProxyIPs(
        ips: List<String>,
        condition: (GetRouterStatusResponse) -> Boolean
    ) = grpcConnecterClient.PushCMD().executePushAndGetStatus(
        PushCmdRequest(
            token = appPreferences.getToken().toString(),
            routerUuid = appPreferences.getRouterUuid(),
            cmd = CMD(
                cmdSetForceProxyIPs = CMDSetForceProxyIPs(
                    ips = ips
                )
            )
        ),
        condition,
    )


    /**
     * Both lists go out in one command, so an empty list is sent as empty rather than left
     * unchanged.
     */
    suspend fun pushCMDtoSetBWList(
        blackList: List<String>,
        whiteList: List<String>,
        condition: (GetRouterStatusResponse) -> Boolean
    ) = grpcConnecterClient.PushCMD().executePushAndGetStatus(
        PushCmdRequest(
            token = appPreferences.getToken().toString(),
            routerUuid = appPreferences.getRouterUuid(),
            cmd = CMD(
                cmdSetBwList = CMDSetBWList(
                    blackList = blackList,
                    whiteList = whiteList
                )
            )
        ),
        condition
    )

    suspend fun pushCMDtoSetMode(
        mode: ProxyMode,
        condition: (GetRouterStatusResponse) -> Boolean
    ) =
        grpcConnecterClient.PushCMD().executePushAndGetStatus(
            PushCmdRequest(
                token = appPreferences.getToken().toString(),
                routerUuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    cmdSetMode = CMDSetMode(mode = mode)
                )
            ),
            condition,
        )

    /**
     * The condition returns a pair, and only the Boolean is read here as a success test; the Long
     * is passed on to the interval helper, which decides what it means.
     */
    suspend fun pushCMDtoSetLanIp(
        ip: String,
        interval: Long,
        maxLoopCount: Int,
        condition: (GetRouterStatusResponse) -> Pair<Boolean, Long>
    ) =
        grpcConnecterClient.PushCMD().executePushAndGetStatusWithInterval(
            PushCmdRequest(
                token = appPreferences.getToken().toString(),
                routerUuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    cmdSetLanIp = CDMSetLanIP(ip = ip)
                )
            ),
            condition,
            interval = interval,
            maxLoopCount = maxLoopCount,
        )


    suspend fun pushCMDtoSetWanMtu(
        mtu: Int,
        interval: Long,
        maxLoopCount: Int,
        condition: (GetRouterStatusResponse) -> Pair<Boolean, Long>
    ) =
        grpcConnecterClient.PushCMD().executePushAndGetStatusWithInterval(
            PushCmdRequest(
                token = appPreferences.getToken().toString(),
                routerUuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    cmdSetWanMtu = CMDSetWanMTU(mtu = mtu)
                )
            ),
            condition,
            interval = interval,
            maxLoopCount = maxLoopCount,
        )

    /**
     * After a reboot the router may be unreachable for a while, so polling runs at the given
     * interval for at most maxLoopCount rounds. For example, 2000 ms and 30 rounds give about a
     * minute.
     */
    suspend fun pushCMDtoReboot(
        interval: Long,
        maxLoopCount: Int,
        condition: (GetRouterStatusResponse) -> Pair<Boolean, Long>
    ) =
        grpcConnecterClient.PushCMD().executePushAndGetStatusWithInterval(
            PushCmdRequest(
                token = appPreferences.getToken().toString(),
                routerUuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    cmdReboot = CMDReboot()
                )
            ),
            condition,
            interval = interval,
            maxLoopCount = maxLoopCount,
        )

    /**
     * The md5, deviceType, url and version values are passed through unchanged. This method does
     * not check that the md5 matches the image at url.
     */
    suspend fun pushCMDtoSysupgrade(
        url: String,
        deviceType: String,
        md5: String,
        version: String,
        interval: Long,
        maxLoopCount: Int,
        condition: (GetRouterStatusResponse) -> Pair<Boolean, Long>
    ) =
        grpcConnecterClient.PushCMD().executePushAndGetStatusWithInterval(
            PushCmdRequest(
                token = appPreferences.getToken().toString(),
                routerUuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    cmdSysupgrade = CMDSysupgrade(
                        md5 = md5,
                        deviceType = deviceType,
                        url = url,
                        version = version
                    )
                )
            ),
            condition,
            interval = interval,
            maxLoopCount = maxLoopCount,
        )


    suspend fun pushCMDtoRestoreToFactory(
        interval: Long,
        maxLoopCount: Int,
        condition: (GetRouterStatusResponse) -> Pair<Boolean, Long>
    ) =
        grpcConnecterClient.PushCMD().executePushAndGetStatusWithInterval(
            PushCmdRequest(
                token = appPreferences.getToken().toString(),
                routerUuid = appPreferences.getRouterUuid(),
                cmd = CMD(
                    cmdRestoreToFactory = CMDRestoreToFactory()
                )
            ),
            condition,
            interval = interval,
            maxLoopCount = maxLoopCount,
        )


}
