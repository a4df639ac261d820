/*
 * Runs account, VIP and billing jobs of the repositories end to end. prefs, users, billing, cache,
 * db, server and ctx are inherited from StandInTest. Each test starts with deviceLogin or
 * registerPhone and then calls repository methods that return a Flowable of Resource: ok() is used
 * where the test reads the data of a success, and blockingFirst where it inspects a failure.
 * server supplies the steps that need something outside the app, such as the last SMS code sent,
 * marking a charge paid, and the feedback received.
 */
package com.fenlabex.common.repo

import com.fenlabex.common.repo.model.BindingEmailOrPhoneRequest
import com.fenlabex.common.repo.model.DeleteSessionRequest
import com.fenlabex.common.repo.model.FeedbackRequest
import com.fenlabex.common.repo.model.ForgetPasswordRequest
import com.fenlabex.common.repo.model.GetRedeemCodeRequest
import com.fenlabex.common.repo.model.LoginRequest
import com.fenlabex.common.repo.model.RegisterByDeviceRequest
import com.fenlabex.common.repo.model.RegisterRequest
import com.fenlabex.common.repo.model.ResetPasswordRequest
import com.fenlabex.common.repo.model.SendPhoneCodeRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : StandInTest() {

    @Test
    fun deviceRegisterAndAutoLogin() {
        val login = deviceLogin()
        // A login stores its access token with a "Bearer " prefix together with its user id.
        assertEquals("Bearer ${login.token.access_token}", prefs.token)
        assertEquals(login.user_id, prefs.userId)
        assertTrue(login.is_device_login)
        assertEquals(login.user_id, users.getUserMiscInfoFromRemote().ok().user_id)
    }

    @Test
    fun registerThenTheDeviceAndPhoneCountAsRegistered() {
        registerPhone("13800000001", "secret-1")
        // A phone account is not a device login. Afterwards both device registration and a
        // register-purpose SMS report alreadyRegistered.
        assertFalse(users.getUserMiscInfoFromRemote().ok().is_device_login!!)
        assertTrue(users.registerByDevice(RegisterByDeviceRequest()).blockingFirst().alreadyRegistered)
        assertTrue(users.getSmsCode(SendPhoneCodeRequest("", "register", "86", "13800000001")).blockingFirst().alreadyRegistered)
    }

    @Test
    fun passwordLoginByPhoneAndEmailAndAWrongPassword() {
        registerPhone("13800000002", "secret-2")
        // Once an email is bound, email login reaches the same user id as phone login and stores
        // the email in prefs.
        users.bindingEmailOrPhone(BindingEmailOrPhoneRequest("email", email = "two@fenlabex.example")).ok()
        val byPhone = users.login(LoginRequest("mobile", password = "secret-2", cc = "86", phone = "13800000002")).ok()
        assertEquals("13800000002", prefs.phone)
        val byEmail = users.login(LoginRequest("email", email = "two@fenlabex.example", password = "secret-2")).ok()
        assertEquals(byPhone.user_id, byEmail.user_id)
        assertEquals("two@fenlabex.example", prefs.email)
        // A wrong password gives success false and code 40001 and leaves the token of the last
        // good login in place.
        val wrong = users.login(LoginRequest("mobile", password = "nope", cc = "86", phone = "13800000002")).blockingFirst()
        assertEquals(false to 40001, wrong.success to wrong.code)
        assertEquals("Bearer ${byEmail.token.access_token}", prefs.token)
    }

    @Test
    fun smsCodeLogin() {
        registerPhone("13800000003", "secret-3")
        val id = prefs.userId
        users.getSmsCode(SendPhoneCodeRequest("", "login", "86", "13800000003")).ok()
        // lastCode is nullable, so the !! makes the test fail if no code was sent to that phone.
        val code = server.lastCode("13800000003")!!
        assertEquals(id, users.login(LoginRequest("sms_code", cc = "86", phone = "13800000003", sms_code = code)).ok().user_id)
        // The same SMS code sent a second time is refused with code 40051.
        assertEquals(40051, users.login(LoginRequest("sms_code", cc = "86", phone = "13800000003", sms_code = code)).blockingFirst().code)
    }

    @Test
    fun forgetAndResetPassword() {
        registerPhone("13800000004", "secret-4")
        users.getSmsCode(SendPhoneCodeRequest("", "forget", "86", "13800000004")).ok()
        // A forget-purpose SMS code is exchanged for a reset token, and its token field authorises
        // the new password.
        val reset = users.forgetPassword(ForgetPasswordRequest("mobile", cc = "86", phone = "13800000004",
            sms_code = server.lastCode("13800000004"))).ok().reset_token!!
        users.resetPassword(ResetPasswordRequest(reset.token, "secret-4b")).ok()
        assertEquals(40001, users.login(LoginRequest("mobile", password = "secret-4", cc = "86", phone = "13800000004")).blockingFirst().code)
        users.login(LoginRequest("mobile", password = "secret-4b", cc = "86", phone = "13800000004")).ok()
    }

    @Test
    fun miscInfoTurnsTheVipAndAdsFlags() {
        deviceLogin()
        // A new device user starts expired, with isVip false and ad logic on. Paying a charge for
        // the first goods item turns both flags, and the user row in db shows expired false.
        assertTrue(users.getUserMiscInfoFromRemote().ok().isUserExpired())
        assertEquals(false to true, cache.isVip to cache.isNeedUseAdLogic.get())
        val order = billing.createOrder(billing.getGoods().ok().goods.first().id).ok().order
        // markChargePaid completes the payment on the test server, so no real payment channel is
        // involved.
        server.markChargePaid(billing.createCharge(order.id, "alipay_app", 0).ok().charge.id)
        assertFalse(users.getUserMiscInfoFromRemote().ok().isUserExpired())
        assertEquals(true to false, cache.isVip to cache.isNeedUseAdLogic.get())
        assertEquals(false, db.userDao().getUserInfoFlowable().blockingFirst().expired)
    }

    @Test
    fun aRedeemCodeExtendsVipOnce() {
        deviceLogin()
        // The lambda sends the same request on each call, so the second call tests reuse of the
        // code.
        val redeem = { users.getRedeemCode(GetRedeemCodeRequest("slide-ticket", "FLBXA-30DAY-VIPCD-00001", "")).blockingFirst() }
        assertTrue(redeem().success)
        assertFalse(users.getUserMiscInfoFromRemote().ok().isUserExpired())
        // getErrorMessage(ctx) gives the text shown for a code that has already been used.
        assertEquals("redeem code already used", redeem().getErrorMessage(ctx))
    }

    @Test
    fun sessionsListAndDelete() {
        registerPhone("13800000005", "secret-5")
        users.login(LoginRequest("mobile", password = "secret-5", cc = "86", phone = "13800000005")).ok()
        val sessions = users.getSessionList().ok().list
        // Registration and the later login leave two sessions.
        assertEquals(2, sessions.size)
        users.deleteSession(DeleteSessionRequest(sessions.first().session)).ok()
        // Deleting the first session by its id leaves only the other one in the list.
        assertEquals(listOf(sessions.last().session), users.getSessionList().ok().list.map { it.session })
    }

    @Test
    fun feedback() {
        deviceLogin()
        users.feedback(FeedbackRequest("me@fenlabex.example", "The Tokyo line is slow")).ok()
        // The server records each feedback as a pair of contact and message.
        assertEquals(listOf("me@fenlabex.example" to "The Tokyo line is slow"), server.feedbacks)
    }
}
