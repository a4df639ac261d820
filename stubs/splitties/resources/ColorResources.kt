// Stand-in for splitties-resources (splitties.resources), which no registry serves.
// Reads a color resource as an ARGB Int, through the context's theme.
@file:JvmName("ColorResourcesKt")

package splitties.resources

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

@ColorInt
fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@ColorInt
fun Fragment.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)
