/*
 * Holds one connection configuration: host, proxy address, settings for each protocol and an
 * integer protocol code that mapProto turns into a name.
 */
package com.fenlabex.common.repo.model

data class Config(
    val host: String?,
    val inJson: String?,
    val proxyIP: String?,
    val openvpnConf: OpenvpnConf?,
    val GTSConf: BootsInfo?,
    val SSConf: BootsInfo?,
    val SSWConf: BootsInfo?,
    val trojanConf: BootsInfo?,
    val proto: Int
) {

    fun mapProto(): String {
        // Code 4, negative codes and codes above 6 all fall through to "auto", for example proto =
        // 4 gives "auto".
        return when (proto) {
            0 -> "SS"
            1 -> "GTS"
            2 -> "HTTP"
            3 -> "SSW"
            5 -> "Trojan"
            6 -> "Openvpn"
            else -> "auto"
        }
    }
}
