/*
 * Lists the 2.4 GHz channel choices: Auto plus channels 1 to 11, each as a display string of
 * number and frequency.
 */
package com.fenlabex.common.repo.model

enum class Channel24G(val channel24: String) {
    Auto_24G("Auto"),
    CH1("1(2412 Mhz)"),
    CH2("2(2417 Mhz)"),
    CH3("3(2422 Mhz)"),
    CH4("4(2427 Mhz)"),
    CH5("5(2432 Mhz)"),
    CH6("6(2437 Mhz)"),
    CH7("7(2442 Mhz)"),
    CH8("8(2447 Mhz)"),
    CH9("9(2452 Mhz)"),
    CH10("10(2457 Mhz)"),
    CH11("11(2462 Mhz)"),
}
