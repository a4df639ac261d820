/*
 * Runs repository jobs end to end against the local ApiServer prepared by StandInTest: fetching
 * lines into Room, connecting and disconnecting a line, reading notifications, ordering and
 * charging, and binding a router. Every test except the line fetch calls deviceLogin first,
 * because those calls rely on the login it performs. Each call goes through ok(), which blocks for
 * the first Resource and fails the test unless that Resource succeeded.
 */
package com.fenlabex.common.repo

import com.fenlabex.common.repo.model.PostNotificationReadRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataJobsTest : StandInTest() {

    @Test
    fun linesFetchedAndStoredInRoom() {
        val lines = channels.getLinesFromRemote().ok().lines
        // The remote fetch must also store the lines, so ids read straight from the DAO match the
        // remote list in the same order, and the local read returns the same names.
        assertEquals(lines.map { it.id }, db.linesDao().getAllLines().map { it.id })
        assertEquals(lines.map { it.name }, channels.getLinesFromLocal().ok().map { it.name })
    }

    @Test
    fun connectRequestForALine() {
        deviceLogin()
        val free = channels.connect(1).ok()
        assertEquals(0 to "127.0.0.1", free.config!!.proto to free.config!!.SSConf!!.server)
        assertEquals(40021, channels.connect(3).ok().code)
        assertEquals(0, channels.disconnect(1, free.boostSession).ok().code)
    }

    @Test
    fun notificationsRead() {
        deviceLogin()
        assertEquals(3, system.getNotificationStatistics().ok().notification_number)
        val first = system.getNotification(1, 10).ok().notifications.first()
        assertFalse(first.read)
        system.postNotificationRead(PostNotificationReadRequest(first.id)).ok()
        assertEquals(2, system.getNotificationStatistics().ok().notification_number)
        assertEquals(true, system.getNotification(1, 10).ok().notifications.first { it.id == first.id }.read)
    }

    @Test
    fun anOrderAndAChargeThatStaysUnpaid() {
        deviceLogin()
        val order = billing.createOrder(billing.getGoods().ok().goods.first().id).ok().order
        val charge = billing.createCharge(order.id, "alipay_app", 0).ok().charge
        assertEquals(false, billing.patchCharge(charge.id, "true", "receipt-1").ok().charge.paid)
        assertEquals(listOf(order.id to "unpaid"), system.getOrders().ok().orders.map { it.id to it.state })
        assertEquals(true, users.getUserMiscInfoFromRemote().ok().expired)
    }

    @Test
    fun routerBindListAndUnbind() {
        deviceLogin()
        system.bindRouter("FR-100", "router-uuid-1").ok()
        val router = system.getBindRouterList().ok().list.single()
        assertEquals("router-uuid-1", router.uuid)
        system.unbindRouter(router.id).ok()
        assertEquals(0, system.getBindRouterList().ok().list.size)
    }
}
