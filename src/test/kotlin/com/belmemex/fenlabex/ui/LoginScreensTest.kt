/*
 * Drives the login, registration, SMS-code, phone-binding and account-info screens under
 * Robolectric, one fragment at a time in a bare AppCompatActivity. The repositories registered in
 * Koin in setUp are the same objects the tests call directly, so accounts are prepared through the
 * API first and the screen then acts on that state. Each test types into the fragment's binding
 * and clicks, then checks the result both on screen (toasts, visibility) and through prefs.token,
 * prefs.deviceLogin and the account info fetched back. Results arrive after the click, so they are
 * awaited with waitFor, which drains the main looper between polls.
 */
package com.belmemex.fenlabex.ui

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.widget.VertifyDialog
import com.belmemex.fenlabex.dialog.EmailVerifyDialog
import com.belmemex.fenlabex.ui.login.email.EmailLoginFragment
import com.belmemex.fenlabex.ui.login.huawei.HuaweiLoginFragment
import com.belmemex.fenlabex.ui.login.phone.PhoneLoginFragment
import com.belmemex.fenlabex.ui.login.phone_code.PhoneCodeLoginFragment
import com.belmemex.fenlabex.ui.register.RegisterFragment
import com.belmemex.fenlabex.ui.register.RegisterViewModel
import com.belmemex.fenlabex.ui.user.UserInfoFragment
import com.fenlabex.common.repo.StandInTest
import com.fenlabex.common.repo.model.BindingEmailOrPhoneRequest
import com.fenlabex.common.repo.model.LoginRequest
import com.fenlabex.common.repo.model.RegisterByDeviceRequest
import com.fenlabex.common.repo.model.RegisterRequest
import com.fenlabex.common.repo.model.SendPhoneCodeRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import splitties.init.injectAsAppCtx

/** Login, register and account screens, each run in a plain activity against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest : StandInTest() {


    /**
     * Kept so that registerStillLogsInAfterARotation can recreate the activity; activity must be
     * read again from it afterwards, because the old instance is destroyed.
     */
    private lateinit var controller: ActivityController<AppCompatActivity>
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // Makes ctx the application context that splitties' appCtx returns, which the screens can
        // then use without a reference of their own.
        ctx.injectAsAppCtx()
        // loadKoinModules adds to an already started Koin context, so the screens' injections
        // resolve to the very users and system objects these tests query.
        loadKoinModules(module {
            single { users }
            single { system }
            // RegisterViewModel takes its fragment as a parameter, so RegisterFragment has to pass
            // itself when it asks for the view model.
            viewModel { (f: RegisterFragment) -> RegisterViewModel(f) }
        })
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        activity = controller.get()
    }

    /**
     * Arguments are set before the add so they are already in place when the fragment is created;
     * commitNow attaches it at once, and idle then runs the work its creation posted.
     */
    private fun <F : Fragment> show(fragment: F, args: android.os.Bundle? = null): F {
        fragment.arguments = args
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /**
     * Runs every task already due on the main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls cond, draining the main looper before each check so posted callbacks can run; it
     * sleeps 20 ms between rounds so background threads can progress, and gives up after ten
     * seconds.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (cond()) return
            // fail throws an AssertionError, which both ends the loop and names the awaited step
            // in the test report.
            if (System.currentTimeMillis() > end) fail("timed out: $what")
            Thread.sleep(20)
        }
    }

    /**
     * Yields null while no toast has been shown, so the checks can tell "no toast yet" apart from
     * a toast with some other text.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { ShadowToast.getTextOfLatestToast() }

    /** The start-up job as the app runs it: a device account kept in the preferences, logged in. */
    private fun deviceAccount() {
        // The registered credentials go into prefs, so later steps that log in from the
        // preferences use this same account.
        val device = users.registerByDevice(RegisterByDeviceRequest()).ok()
        prefs.username = device.username
        prefs.password = device.password
        // After this login the device account holds the session, which is the state every screen
        // below starts from.
        users.login(LoginRequest("username", device.username, device.password)).ok()
    }

    /** A phone account of its own (the device account stays as it is), not logged in. */
    private fun phoneAccount(phone: String, password: String) {
        // The device account is set up and logged in first; registering the phone account
        // afterwards does not switch the session, so screens still start as the device.
        deviceAccount()
        // lastCode reads back the code issued for this phone, and the !! fails the test if no code
        // was issued.
        users.getSmsCode(SendPhoneCodeRequest("", "register", "86", phone)).ok()
        users.registerOrSetup(RegisterRequest("register", null, password, "86", phone, server.lastCode(phone)!!)).ok()
    }

    /** What the captcha page does once the slider is passed: its JS bridge call, which sends the SMS. */
    private fun passCaptcha() {
        var dialog: VertifyDialog? = null
        // The latest dialog is re-read on each poll because the captcha dialog only appears once
        // the screen's request has come back.
        waitFor("the captcha dialog opens") { dialog = ShadowDialog.getLatestDialog() as? VertifyDialog; dialog?.isShowing == true }
        val page = shadowOf(dialog!!.findViewById<WebView>(R.id.webview))
        // The JavaScript interface is called only after the WebView has loaded a page, as it would
        // be when the real page makes the call.
        waitFor("the captcha page is loaded") { page.lastLoadedUrl != null }
        (page.getJavascriptInterface("vertifyInterface") as VertifyDialog.VertifyInterface).getSlideData("slide-ticket")
        // The dialog closing is what signals that the slide ticket was accepted and the SMS
        // request has gone out.
        waitFor("the code is sent") { dialog?.isShowing == false }
    }

    @Test
    fun phoneAndPasswordLogInAsTheAccount() {
        phoneAccount("13900000001", "secret-1")
        // The device account's token, compared below to show that the login replaced the session.
        val before = prefs.token
        val screen = show(PhoneLoginFragment())
        screen.binding.tvRegionPhone.text = "86"
        screen.binding.tvPhone.setText("13900000001")
        screen.binding.password.setText("secret-1")
        // The agreement checkbox has to be ticked; without it the login button does not send the
        // request.
        screen.binding.checkbox.performClick()
        screen.binding.btLogin.performClick()
        // Both parts are needed: the toast shows the screen saw success, and deviceLogin turning
        // false shows the phone account's session replaced the device one.
        waitFor("logged in") { toast() == ctx.getString(R.string.login_success) && !prefs.deviceLogin }
        assertNotEquals(before, prefs.token)
        // The server's account info for the current session names the phone, so the new token
        // belongs to the phone account.
        assertEquals("13900000001", users.getUserMiscInfoFromRemote().ok().phone)
    }

    @Test
    fun emailAndPasswordLogInAsTheAccount() {
        phoneAccount("13900000002", "secret-2")
        // The email can only be bound while the phone account is logged in, so the test logs in
        // through the API first.
        users.login(LoginRequest("mobile", password = "secret-2", cc = "86", phone = "13900000002")).ok()
        users.bindingEmailOrPhone(BindingEmailOrPhoneRequest("email", email = "two@example.com")).ok()
        // Logs the device account back in, so the email screen starts from a device session, like
        // the other tests.
        deviceAccount()
        val screen = show(EmailLoginFragment())
        screen.binding.tvEmail.setText("two@example.com")
        screen.binding.password.setText("secret-2")
        screen.binding.checkbox.performClick()
        screen.binding.btLogin.performClick()
        waitFor("logged in") { toast() == ctx.getString(R.string.login_success) && !prefs.deviceLogin }
        assertEquals("two@example.com", users.getUserMiscInfoFromRemote().ok().email)
    }

    @Test
    fun smsCodeLoginRefusesAWrongCodeThenLogsIn() {
        phoneAccount("13900000003", "secret-3")
        val screen = show(PhoneCodeLoginFragment(), bundleOf("action" to "login"))
        screen.binding.tvRegionPhone.text = "86"
        screen.binding.tvPhone.setText("13900000003")
        // Asking for a code opens the captcha dialog first; the code is only sent once passCaptcha
        // has answered it.
        screen.binding.tvSendPhoneCode.performClick()
        passCaptcha()
        // Once the code is sent the send link stops taking clicks.
        assertFalse(screen.binding.tvSendPhoneCode.isClickable)
        val code = server.lastCode("13900000003")!!
        // Picks a code that cannot match: if the issued code is 000000 it types 111111, otherwise
        // it types 000000 (an issued 482913, say, gives 000000).
        screen.binding.smsCode.setText(if (code == "000000") "111111" else "000000")
        screen.binding.checkbox.performClick()
        screen.binding.btLogin.performClick()
        // The code-sent toast may still be the latest, so the wait is for any other toast, which
        // is the refusal.
        waitFor("the wrong code is refused") { toast() != null && toast() != ctx.getString(R.string.verify_has_send) }
        // The refused code must leave the device account logged in.
        assertTrue(prefs.deviceLogin)

        screen.binding.smsCode.setText(code)
        Thread.sleep(1100) // the button lets one click through per second
        screen.binding.btLogin.performClick()
        waitFor("logged in") { toast() == ctx.getString(R.string.login_success) && !prefs.deviceLogin }
        assertEquals("13900000003", users.getUserMiscInfoFromRemote().ok().phone)
    }

    @Test
    fun smsCodeBindsAPhoneToTheDeviceAccount() {
        deviceAccount()
        // The code is requested through the API here, so this test needs no captcha step.
        users.getSmsCode(SendPhoneCodeRequest("", "binding", "86", "13900000004")).ok()
        val screen = show(PhoneCodeLoginFragment(), bundleOf("action" to "binding"))
        // With action "binding" the agreement checkbox is hidden, so no click on it is needed
        // before btLogin.
        assertEquals(View.GONE, screen.binding.checkbox.visibility)
        screen.binding.tvRegionPhone.text = "86"
        screen.binding.tvPhone.setText("13900000004")
        screen.binding.smsCode.setText(server.lastCode("13900000004"))
        screen.binding.btLogin.performClick()
        // Binding keeps the device session, so success is judged by the binding toast alone, not
        // by deviceLogin.
        waitFor("bound") { toast() == ctx.getString(R.string.binding_success) }
        assertEquals("13900000004", users.getUserMiscInfoFromRemote().ok().phone)
    }

    /** The register screen's steps once the phone and password are in: the captcha, the SMS code, then the login. */
    private fun finishRegistering(screen: RegisterFragment, phone: String) {
        screen.binding.checkbox.performClick()
        // With phone and password filled in, the agreement ticked and this click, the captcha
        // dialog opens.
        screen.binding.btRegister.performClick()
        passCaptcha()
        // btFinishRegister only becomes visible once the code has been sent, which marks the
        // second step.
        waitFor("the SMS step shows") { screen.binding.btFinishRegister.visibility == View.VISIBLE }
        screen.binding.sms.setText(server.lastCode(phone))
        screen.binding.btFinishRegister.performClick()
        waitFor("registered and logged in") { toast() == ctx.getString(R.string.login_success) && !prefs.deviceLogin }
    }

    @Test
    fun registerSetsUpThePhoneAccountAndLogsIn() {
        deviceAccount()
        val screen = show(RegisterFragment())
        screen.binding.tvRegionPhone.text = "86"
        screen.binding.tvPhone.setText("13900000005")
        screen.binding.password.setText("sec ret-5")
        // The field drops the space typed into the password, so "sec ret-5" is stored as
        // "secret-5".
        assertEquals("secret-5", screen.binding.password.text.toString())
        repeat(2) { screen.binding.ivEye.performClick(); assertNotNull(screen.binding.ivEye.drawable) } // the eye shows, then hides it
        finishRegistering(screen, "13900000005")
        // The registered phone account accepts the password as the field stored it, without the
        // space.
        assertTrue(users.login(LoginRequest("mobile", password = "secret-5", cc = "86", phone = "13900000005")).blockingFirst().success)
        // after a log out the app logs in again with the device's own credentials
        assertTrue(users.login(LoginRequest("username", prefs.username, prefs.password)).blockingFirst().success)
    }

    @Test
    fun registerStillLogsInAfterARotation() {
        deviceAccount()
        show(RegisterFragment())
        controller.recreate() // the device turns: the screen is made again from its saved state
        // recreate replaces the activity, so the field is pointed at the new one before its
        // fragments are looked up.
        activity = controller.get()
        idle()
        // single() fails on zero or two RegisterFragments, so the screen must come back exactly
        // once from the saved state, with no second copy.
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<RegisterFragment>().single()
        screen.binding.tvRegionPhone.text = "86"
        screen.binding.tvPhone.setText("13900000009")
        screen.binding.password.setText("secret-9")
        // The whole registration runs on the restored instance, so its view model and callbacks
        // must be bound to the new fragment.
        finishRegistering(screen, "13900000009")
    }

    @Test
    fun inputRulesStopTheRequests() {
        deviceAccount()
        val phone = show(PhoneLoginFragment())
        phone.binding.tvPhone.setText("13900000006")
        // A three-character password is refused before any request, with the password warning.
        phone.binding.password.setText("123")
        phone.binding.checkbox.performClick()
        phone.binding.btLogin.performClick()
        idle()
        assertEquals(ctx.getString(R.string.warnning_psw), toast())

        // Each show adds another fragment into the same container; every check below uses its own
        // fragment's binding, so the layering does not matter.
        val register = show(RegisterFragment())
        register.binding.password.setText("secret-6")
        register.binding.checkbox.performClick()
        register.binding.btRegister.performClick()
        idle()
        // No phone was typed, so registering stops at the phone warning.
        assertEquals(ctx.getString(R.string.warnning_phone), toast())

        val email = show(EmailLoginFragment())
        email.binding.tvEmail.setText("not-an-email")
        email.binding.password.setText("secret-6")
        email.binding.checkbox.performClick()
        email.binding.btLogin.performClick()
        idle()
        assertEquals(ctx.getString(R.string.warning_email), toast())

        // Clears the recorded toasts, so the null below means this screen showed none.
        ShadowToast.reset()
        val code = show(PhoneCodeLoginFragment())
        code.binding.tvPhone.setText("13900000006")
        code.binding.smsCode.setText("123456")
        code.binding.btLogin.performClick() // the agreement is not checked: the row shakes
        // The shaking row shows up as an animation set on llAgreenment.
        assertNotNull(code.binding.llAgreenment.animation)
        idle()
        assertEquals(null, toast())
        // Neither the phone-code screen nor any other check here logged in, so the device account
        // is still active.
        assertTrue(prefs.deviceLogin)

        // Huawei binding: its channel is off in this build, the screen only has to open.
        val huawei = show(HuaweiLoginFragment(), bundleOf("auth_code" to "hw-code"))
        // Opened with an auth_code argument, the screen only has to show the default calling code
        // from the cache.
        assertEquals(cache.countryPhoneCodeDefault, huawei.binding.tvRegionPhone.text.toString())
    }

    @Test
    fun accountInfoBindsAnEmailAndSendsTheMail() {
        phoneAccount("13900000007", "secret-7")
        users.login(LoginRequest("mobile", password = "secret-7", cc = "86", phone = "13900000007")).ok()
        // The login went through the repository rather than a login screen, so the flag the
        // screens read is set by hand.
        prefs.deviceLogin = false
        users.getUserMiscInfoFromRemote().ok() // the login's refresh keeps the account locally
        val screen = show(UserInfoFragment())
        // A NavController on the graph, moved to userInfoFragment and attached to the screen's
        // view, gives the fragment's findNavController calls a current destination.
        val nav = androidx.navigation.NavController(activity).apply {
            navigatorProvider.addNavigator(SettingsAndAppsTest.RecordingNavigator())
            setGraph(R.navigation.main_nav_graph)
            navigate(R.id.userInfoFragment)
        }
        androidx.navigation.Navigation.setViewNavController(screen.requireView(), nav)
        // The account text arrives after the screen's request, and it names the phone of the
        // logged-in account.
        waitFor("the account shows") { screen.binding.tvAccountInfo.text.contains("13900000007") }
        screen.binding.etMail.setText("seven@example.com")
        screen.binding.tvBind.performClick()
        // The verify dialog is a child of the screen; binding the email opens it.
        waitFor("the verify dialog opens") { screen.childFragmentManager.fragments.any { it is EmailVerifyDialog } }
        // The email is already bound on the server before any verification mail is sent.
        assertEquals("seven@example.com", users.getUserMiscInfoFromRemote().ok().email)

        screen.binding.llMailTips.performClick()
        // llMailTips asks for the verification mail, and the success toast shows the request went
        // through.
        waitFor("the mail is sent") { toast() == ctx.getString(R.string.send_email_verify_success) }
    }
}
