/*
 * Exercises under Robolectric the shared behaviour of BaseFragment and BaseDialogFragment, and
 * CommonDialog's builder, on a bare AppCompatActivity. Before each test, setUp adds PlainMapper to
 * DataBindingUtil's merged mapper by reflection, so that item_loading can be bound to a
 * PlainBinding without generated binding code. It then adds ScreenFragment to the activity's
 * content view. Tests that queue work on the main looper, such as toasts and fragment
 * transactions, call idle() before they assert.
 */
package com.belmemex.fenlabex.common.base

import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.databinding.DialogLoginTokenInvalidBinding
import com.belmemex.fenlabex.dialog.LoginTokenInvalidDialog
import com.fenlabex.common.repo.Error
import com.fenlabex.common.repo.resource.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import splitties.init.injectAsAppCtx

/** The rules BaseFragment and BaseDialogFragment carry for every screen and dialog. */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    /** A plain binding for a layout of the app, so the rules are seen apart from any screen. */
    class PlainBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
        /**
         * Every binding hook does nothing: no variable is accepted and nothing is ever pending, so
         * the layout stays exactly as it was inflated.
         */
        override fun setVariable(variableId: Int, value: Any?) = false
        override fun executeBindings() {}
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    }

    class PlainMapper : DataBinderMapper() {
        /**
         * Only item_loading is claimed. Every other layout gets null, so the merged mapper keeps
         * asking its other mappers.
         */
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            if (layoutId == R.layout.item_loading) PlainBinding(view) else null

        /**
         * Multi-root layouts and tag lookups are not served: the answers are null and 0.
         */
        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String?) = 0
        override fun convertBrIdToString(localId: Int): String? = null
    }

    /**
     * Through the mapper added in setUp, item_loading yields a PlainBinding for this fragment.
     */
    class ScreenFragment : BaseFragment<PlainBinding>(R.layout.item_loading)

    class TipDialog : BaseDialogFragment<DialogLoginTokenInvalidBinding>(DialogLoginTokenInvalidBinding::inflate) {
        init {
            // the first, positional Boolean is "cancel"; background is one of the names of the theme
            initParams(false, gravity = Gravity.BOTTOM, animationStyle = R.style.dialogAnimation_bottom, background = R.style.DialogThemeShadow)
        }

        override fun initView() {}
        override fun initData() {}
    }

    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: ScreenFragment

    @Before
    fun setUp() {
        // Makes the Robolectric application the app context that splitties' appCtx returns.
        RuntimeEnvironment.getApplication().injectAsAppCtx()
        // sMapper is a private static field. The cast assumes it holds a MergedDataBinderMapper,
        // which is the only type that accepts extra mappers.
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(PlainMapper())
        // setup() drives the activity through create, start and resume.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = ScreenFragment()
        // commitNow runs the transaction at once, so the fragment's view exists before the test
        // body starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * Runs everything queued on the main looper, which Robolectric leaves paused until asked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anInvalidTokenLeadsToLoginWhileOtherFailuresAreToasted() {
        // a network failure: its text as a toast, no dialog
        fragment.checkAndTipErrorInfo(Resource.error<Any>(Error.LOCAL_NET_STATE))
        idle()
        assertEquals("The network is unavailable, please check your connection", ShadowToast.getTextOfLatestToast())
        // A null here means no token dialog was added under its tag for a network failure.
        assertNull(fragment.childFragmentManager.findFragmentByTag(BaseFragment.TAG_TOKEN_INVALID))

        // an invalid token: no toast but the login-expired dialog, once however often it is reported
        ShadowToast.reset()
        fragment.checkAndTipErrorInfo(Resource.error<Any>(Error.REMOTE_TOKEN_INVALID))
        idle()
        // The token failure is reported a second time to show that the dialog is not added twice.
        fragment.checkAndTipErrorInfo(Resource.error<Any>(Error.REMOTE_TOKEN_INVALID))
        idle()
        assertEquals(0, ShadowToast.shownToastCount())
        // The dialogs are counted by type, so a copy added under another tag would still be seen.
        val dialogs = fragment.childFragmentManager.fragments.filterIsInstance<LoginTokenInvalidDialog>()
        assertEquals(1, dialogs.size)

        // a failure without text (nothing to restore) and a success: nothing at all
        fragment.checkAndTipErrorInfo(Resource.error<Any>(Error.NO_RESTORE_ORDER))
        fragment.checkAndTipErrorInfo(Resource.success("ok"))
        idle()
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun loadingShowsUntilStoppedAndGoesWithTheView() {
        fragment.loading()
        fragment.globalLoading()
        fragment.loadingView()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!
        // The loading view is looked up under the activity's content view, not under the
        // fragment's own view.
        assertTrue(content.findViewById<View>(com.fenlabex.base_mobile.R.id.dialog_loading_view_visiable) != null)

        // One loadingView(false) is enough to remove the view, although loading(), globalLoading()
        // and loadingView() were all called before it.
        fragment.loadingView(false)
        assertNull(content.findViewById<View>(com.fenlabex.base_mobile.R.id.dialog_loading_view_visiable))

        fragment.loadingView()
        // Removing the fragment takes the loading view away with it, with no explicit stop call.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertNull(content.findViewById<View>(com.fenlabex.base_mobile.R.id.dialog_loading_view_visiable))
    }

    @Test
    fun dialogParamsAnsweringToAnyOfTheirNamesShapeTheWindow() {
        val dialog = TipDialog()
        // show() only commits a transaction, so the idle is needed before the dialog and its
        // window exist.
        dialog.show(activity.supportFragmentManager, "tip")
        idle()
        assertFalse(dialog.isCancelable)
        val window = dialog.dialog!!.window!!
        assertEquals(Gravity.BOTTOM, window.attributes.gravity)
        assertEquals(R.style.dialogAnimation_bottom, window.attributes.windowAnimations)
        // The background parameter ends up as the DialogFragment's theme.
        assertEquals(R.style.DialogThemeShadow, dialog.theme)
        assertTrue(dialog.binding.btnConfirm.isShown)
    }

    @Test
    fun commonDialogShowsOnlyTheButtonsItWasGiven() {
        var clicked: Int? = null
        val dialog = CommonDialog.Builder(activity)
            .setMessage("Open the app?")
            .setPositiveButton("Open") { _, which -> clicked = which }
            .setWith(0.8f)
            .create()
        dialog.show()
        idle()
        // Only a positive button was given, so the negative button's view is GONE.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_dialog_neg)!!.visibility)
        dialog.findViewById<View>(R.id.tv_dialog_pos)!!.performClick()
        assertEquals(android.content.DialogInterface.BUTTON_POSITIVE, clicked)
        assertTrue(dialog.isShowing)   // a listener of its own decides about dismissing
        // setWith(0.8f) sizes the window to 80% of the display width, truncated; for example, a
        // display 320 pixels wide gives 256.
        assertEquals((activity.resources.displayMetrics.widthPixels * 0.8f).toInt(), dialog.window!!.attributes.width)
    }
}
