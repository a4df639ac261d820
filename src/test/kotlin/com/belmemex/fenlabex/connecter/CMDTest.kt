/*
 * Round-trips a pushed router command through PushCmdRequest.ADAPTER to check that the CMD oneof
 * keeps only the branch that was set. It also checks that the constructor refuses two branches at
 * once.
 */
package com.belmemex.fenlabex.connecter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CMDTest {
    @Test
    fun pushedCommandKeepsItsOneofThroughTheAdapter() {
        val request = PushCmdRequest(
            token = "t", uuid = "router-1",
            cmd = CMD(setLanIP = CDMSetLanIP(ip = "10.0.0.1", netMask = "255.255.255.0"), cmdID = 7),
        )
        // Encoding then decoding must give an equal request, including the nested CMD and its
        // cmdID.
        val decoded = PushCmdRequest.ADAPTER.decode(PushCmdRequest.ADAPTER.encode(request))
        assertEquals(request, decoded)
        assertEquals("10.0.0.1", decoded.cmd!!.setLanIP!!.ip)
        // A oneof branch that was never set decodes as null.
        assertNull(decoded.cmd!!.connect)
    }

    @Test(expected = IllegalArgumentException::class)
    fun commandRefusesTwoOneofBranches() {
        // Setting both reboot and setLed must throw IllegalArgumentException from the constructor.
        CMD(reboot = CMDReboot(), setLed = CMDSetLed())
    }
}
