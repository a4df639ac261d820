/*
 * Runs the screens that stand on their own (feedback, messages, password reset, about, rule
 * tester, device sessions, two dialogs) under Robolectric, each fragment added to a bare
 * AppCompatActivity. setUp registers in Koin the repositories the tests also call, together with
 * the log managers and the password-reset view model. Accounts and codes are prepared through the
 * repositories; the screen is then driven through its binding, and the outcome is checked on the
 * server (feedbacks, notification counts, sessions, logins) as well as in toasts. waitFor drains
 * the main looper between polls because server answers land after the click; rotate recreates the
 * activity to test restored state.
 */
package com.belmemex.fenlabex.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.ui.device.DeviceManageFragment
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import org.robolectric.shadows.ShadowAlertDialog
import com.belmemex.fenlabex.ui.about.AboutFragment
import com.belmemex.fenlabex.ui.proxy_rule.ProxyRuleFragment
import com.fenlabex.common.cache.isEnableClashLog
import com.fenlabex.common.log.LogUploadManager
import com.github.kr328.clash.common.constants.Intents
import kotlinx.coroutines.MainScope
import unnamed.LogManager
import com.belmemex.fenlabex.dialog.DeviceLimitDialog
import com.belmemex.fenlabex.dialog.ResetPasswordDialog
import com.belmemex.fenlabex.dialog.UpdateAppDialog
import com.belmemex.fenlabex.ui.feedback.FeedBackFragment
import com.belmemex.fenlabex.ui.login.phone.ForgetPasswordFragment
import com.belmemex.fenlabex.ui.login.phone.ForgetPasswordViewModel
import com.belmemex.fenlabex.ui.message.MessageDetailFragment
import com.belmemex.fenlabex.ui.message.MessageFragment
import com.fenlabex.common.repo.StandInTest
import com.fenlabex.common.repo.model.LoginRequest
import com.fenlabex.common.repo.model.SendPhoneCodeRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import splitties.init.injectAsAppCtx

/** The single screens, each run on its own in a plain activity against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SingleScreensTest : StandInTest() {


    /**
     * Kept so that rotate can recreate the activity; activity is reassigned from it after each
     * rotation.
     */
    private lateinit var controller: ActivityController<AppCompatActivity>
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        ctx.injectAsAppCtx()
        loadKoinModules(module {
            single { users }
            single { system }
            single { LogManager(ctx) }
            // LogUploadManager gets the LogManager registered just above through get(), so the two
            // must be in the same module, or one loaded before.
            single { LogUploadManager(system, prefs, get(), ctx, MainScope()) }
            // ForgetPasswordViewModel is built with the fragment passed as a parameter, so the
            // screen has to pass itself.
            viewModel { (f: ForgetPasswordFragment) -> ForgetPasswordViewModel(f) }
        })
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        activity = controller.get()
    }

    /** The device turns: the activity and its fragments are made again from their saved state. */
    private fun rotate() {
        // Destroys the activity and builds a new one from the saved state; fragments come back as
        // new instances, so references taken before must be looked up again.
        controller.recreate()
        activity = controller.get()
        idle()
    }

    private fun <F : Fragment> show(fragment: F, args: android.os.Bundle? = null): F {
        fragment.arguments = args
        // commitNow attaches the fragment at once; idle then runs what its creation posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls cond with the main looper drained before each check, sleeping 20 ms between rounds and
     * failing after ten seconds with the step's name.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) fail("timed out: $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun feedbackIsSentWithContactAndText() {
        // Feedback is sent as a logged-in device account.
        deviceLogin()
        val screen = show(FeedBackFragment())
        screen.binding.etFeedback.setText("The line drops after a minute")
        screen.binding.etMail.setText("me@example.com")
        screen.binding.btnFeedback.performClick()
        // server.feedbacks records every feedback the server received, so a non-empty list means
        // the request arrived.
        waitFor("the server got the feedback") { server.feedbacks.isNotEmpty() }
        // Each record pairs the contact with the text, in that order, and exactly one must have
        // arrived.
        assertEquals("me@example.com" to "The line drops after a minute", server.feedbacks.single())
    }

    @Test
    fun feedbackNeedsAContact() {
        deviceLogin()
        val screen = show(FeedBackFragment())
        screen.binding.etFeedback.setText("Slow")
        // Text without a contact: the screen refuses before sending.
        screen.binding.btnFeedback.performClick()
        idle()
        assertEquals(ctx.getString(R.string.feedback_warn_input_contact), ShadowToast.getTextOfLatestToast())
        // The refusal must not reach the server.
        assertTrue(server.feedbacks.isEmpty())
    }

    @Test
    fun messageListShowsTheNotificationsAndTheDetailMarksOneRead() {
        deviceLogin()
        val list = show(MessageFragment())
        // The adapter fills only after the notifications have been fetched.
        waitFor("the list shows messages") { (list.binding.recycleMessage.adapter?.itemCount ?: 0) > 0 }
        val rows = list.binding.recycleMessage
        // The list is measured and laid out by hand so the RecyclerView binds its rows; with no
        // layout pass childCount stays 0.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, 4000)
        assertTrue(rows.childCount > 0)

        // The first unread notification on page one (ten per page), fetched directly so the detail
        // screen can be given its fields.
        val first = system.getNotification(1, 10).ok().notifications.first { !it.read }
        // The unread count before the detail opens, to compare against once it is marked read.
        val unread = system.getNotificationStatistics().ok().notification_number
        // The list is removed so the detail is the only screen shown.
        activity.supportFragmentManager.beginTransaction().remove(list).commitNow()
        val detail = show(MessageDetailFragment(), bundleOf("content" to first.content, "created_at" to first.created_at, "id" to first.id, "title" to first.title))
        assertEquals(first.title, detail.binding.tvHeadTitle.text.toString())
        // Opening the detail marks one notification read, so the count drops by one, say from 3 to
        // 2.
        waitFor("the message is read on the server") { system.getNotificationStatistics().ok().notification_number == unread - 1 }
        assertTrue(system.getNotification(1, 10).ok().notifications.first { it.id == first.id }.read)
    }

    @Test
    fun forgetPasswordByPhoneResetsThePasswordInTheDialog() {
        registerPhone("13800001111", "old-secret")
        // A "forget" code requested through the API, so the screen needs no captcha step.
        users.getSmsCode(SendPhoneCodeRequest("", "forget", "86", "13800001111")).ok()
        val screen = show(ForgetPasswordFragment())
        screen.binding.tvRegionPhone.text = "86"
        screen.binding.tvPhone.setText("13800001111")
        screen.binding.smsCode.setText(server.lastCode("13800001111"))
        screen.binding.btNextStep.performClick()
        var dialog: ResetPasswordDialog? = null
        waitFor("the reset dialog opens") {
            // The reset dialog is added to the screen's parent manager, and its view must exist
            // before its fields can be filled in.
            dialog = screen.parentFragmentManager.fragments.filterIsInstance<ResetPasswordDialog>().firstOrNull()
            dialog?.view != null
        }
        dialog!!.binding.etPwd.setText("new-secret")
        dialog!!.binding.etPwdAgain.setText("new-secret")
        dialog!!.binding.btnFinish.performClick()
        // The toast only confirms the screen saw success; the two logins below check the server.
        waitFor("the reset is reported") { ShadowToast.getTextOfLatestToast() == ctx.getString(R.string.reset_success) }
        // The new password now logs in and the old one is refused, so the reset reached the
        // account.
        assertTrue(users.login(LoginRequest("mobile", password = "new-secret", cc = "86", phone = "13800001111")).blockingFirst().success)
        assertFalse(users.login(LoginRequest("mobile", password = "old-secret", cc = "86", phone = "13800001111")).blockingFirst().success)
    }

    @Test
    fun forgetPasswordStillOpensTheResetDialogAfterARotation() {
        registerPhone("13800003333", "old-secret")
        users.getSmsCode(SendPhoneCodeRequest("", "forget", "86", "13800003333")).ok()
        show(ForgetPasswordFragment())
        rotate()
        // After the rotation the screen is looked up again; the instance shown before is gone.
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<ForgetPasswordFragment>().single()
        screen.binding.tvRegionPhone.text = "86"
        screen.binding.tvPhone.setText("13800003333")
        screen.binding.smsCode.setText(server.lastCode("13800003333"))
        screen.binding.btNextStep.performClick()
        // The restored screen still reaches the reset dialog, so its view model is bound to the
        // new instance.
        waitFor("the reset dialog opens") { screen.parentFragmentManager.fragments.any { it is ResetPasswordDialog } }
    }

    @Test
    fun theUpdateAndDeviceLimitDialogsComeBackAfterARotation() {
        // Both dialogs are shown under tags so they can be found again after the rotation.
        UpdateAppDialog(false).show(activity.supportFragmentManager, "update")
        DeviceLimitDialog("").show(activity.supportFragmentManager, "limit")
        idle()
        rotate()
        // Found by tag after recreate, both dialogs were rebuilt by the fragment manager from the
        // saved state.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("update") is UpdateAppDialog)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("limit") is DeviceLimitDialog)
    }

    @Test
    fun forgetPasswordRefusesAnEmptyPhoneAndAWrongCode() {
        registerPhone("13800002222", "old-secret")
        val screen = show(ForgetPasswordFragment())
        // No phone typed: the screen stops at the phone warning.
        screen.binding.btNextStep.performClick()
        idle()
        assertEquals(ctx.getString(R.string.warnning_phone), ShadowToast.getTextOfLatestToast())

        screen.binding.tvRegionPhone.text = "86"
        screen.binding.tvPhone.setText("13800002222")
        // No code was requested for this phone in this test, so 000000 cannot match any issued
        // code.
        screen.binding.smsCode.setText("000000")
        Thread.sleep(1100) // the button lets one click through per second
        screen.binding.btNextStep.performClick()
        // The latest toast is still the phone warning, so the wait is for any other toast, which
        // is the refusal.
        waitFor("the wrong code is refused") { ShadowToast.getLatestToast() != null && ShadowToast.getTextOfLatestToast() != ctx.getString(R.string.warnning_phone) }
        // A refused code must not open the reset dialog.
        assertTrue(screen.parentFragmentManager.fragments.none { it is ResetPasswordDialog })
    }

    @Test
    fun threeQuickTapsOnTheVersionTurnOnTheLogSwitch() {
        // isEnableClashLog is global state: the test starts it off and the finally block turns it
        // off again, so other tests are not affected.
        isEnableClashLog = false
        try {
            val screen = show(AboutFragment())
            // Three quick taps on the version turn the log switch on.
            repeat(3) { screen.binding.tvVersion.performClick() }
            idle()
            assertTrue(isEnableClashLog)
            // Turning the switch on also sends a broadcast with ACTION_IS_ENABLE_CLASH_LOG,
            // recorded among the context's broadcast intents.
            assertTrue(shadowOf(ctx).broadcastIntents.any { it.action == Intents.ACTION_IS_ENABLE_CLASH_LOG })
        } finally {
            isEnableClashLog = false
        }
    }

    @Test
    fun aboutUpdateDownloadsAndChecksTheOfferedApk() {
        val screen = show(AboutFragment())
        screen.binding.tvUpdate.performClick()
        var dialog: AlertDialog? = null
        // The dialog shows only after the check for updates has come back.
        waitFor("the update dialog") { dialog = ShadowAlertDialog.getLatestDialog() as? AlertDialog; dialog?.isShowing == true }
        assertEquals("New version 4.4.5", dialog!!.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The button belongs to the update library's layout, so its id comes from that library's R
        // class.
        val button = dialog!!.findViewById<TextView>(com.tordevio.update.R.id.btn_update)!!
        button.performClick()
        // downloaded and its MD5 checked, the file is handed to the installer (and kept for "Install")
        waitFor("the checked download") { button.text.toString() == "Install" }
    }

    @Test
    fun ruleTesterShowsAndSavesTheRuleOnBack() {
        // The stored rule is what the screen shows in its field when it opens.
        prefs.proxyRuleForTest = "DOMAIN-SUFFIX,example.com,DIRECT"
        val screen = show(ProxyRuleFragment())
        assertEquals("DOMAIN-SUFFIX,example.com,DIRECT", screen.binding.etRule.text.toString())
        screen.binding.etRule.setText("DOMAIN-SUFFIX,example.org,PROXY")
        // Pressing back saves the edited rule into the preferences, replacing the old one.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("DOMAIN-SUFFIX,example.org,PROXY", prefs.proxyRuleForTest)
    }

    /** Logs the phone account in from "another device" straight through the API. */
    private fun loginElsewhere(phone: String, password: String, mac: String) {
        // trimEnd keeps a base URL that ends in a slash from producing a double slash before api.
        val c = java.net.URL(server.baseUrl.trimEnd('/') + "/api/1/login").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // A second mac and the model "Other phone" make the server see a different device, so the
        // account has two sessions.
        c.outputStream.use { it.write("""{"auth_by":"mobile","cc":"86","phone":"$phone","password":"$password","mac":"$mac","model":"Other phone","device":"android"}""".toByteArray()) }
        // A refused login would otherwise only show up later as a missing row.
        assertEquals(200, c.responseCode)
        // Closing the response stream releases the connection.
        c.inputStream.close()
    }

    @Test
    fun sessionsListTheDevicesAndLogOutAnotherOne() {
        registerPhone("13800003333", "secret-1")
        users.login(LoginRequest("mobile", password = "secret-1", cc = "86", phone = "13800003333")).ok()
        loginElsewhere("13800003333", "secret-1", "02:00:00:00:00:99")
        // The session count with both devices logged in.
        val before = users.getSessionList().ok().list.size
        val screen = show(DeviceManageFragment())
        val rows = screen.binding.recycleDeviceManage
        // Lays the rows out again on each call, since they change once the sessions arrive, and
        // returns the operate button of the row whose device label is "Other phone", or null.
        fun otherDevice(): TextView? {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            rows.layout(0, 0, 1080, 4000)
            return (0 until rows.childCount).map { rows.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_device)?.text == "Other phone" }?.findViewById(R.id.tv_operate)
        }
        waitFor("the sessions show") { otherDevice() != null }
        // The other device's row offers a log out.
        assertEquals(ctx.getString(R.string.logout), otherDevice()!!.text.toString())
        otherDevice()!!.performClick()
        idle()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the session is gone") { ShadowToast.getTextOfLatestToast() == ctx.getString(R.string.operate_success) }
        // Exactly one session ended, and it is the other phone's.
        assertEquals(before - 1, users.getSessionList().ok().list.size)
        assertTrue(users.getSessionList().ok().list.none { it.model == "Other phone" })
    }
}
