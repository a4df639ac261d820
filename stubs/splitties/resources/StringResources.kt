// Stand-in for splitties-resources (splitties.resources), which no registry serves.
// Reads a string resource from a Fragment's context: str as a String, txt as styled text.
@file:JvmName("StringResourcesKt")

package splitties.resources

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.str(@StringRes stringResId: Int): String = requireContext().getString(stringResId)

fun Fragment.txt(@StringRes stringResId: Int): CharSequence = requireContext().getText(stringResId)

