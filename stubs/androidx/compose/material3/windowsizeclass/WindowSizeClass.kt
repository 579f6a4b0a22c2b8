// Stand-in for androidx.compose.material3.windowsizeclass: size classes from the window's size in dp, with the compiled form's int-valued helpers.
package androidx.compose.material3.windowsizeclass

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

private fun v(x: Any?) = when (x) { is WindowWidthSizeClass -> x.value; is WindowHeightSizeClass -> x.value; is Int -> x; else -> -1 }

@JvmInline value class WindowWidthSizeClass(val value: Int) : Comparable<WindowWidthSizeClass> {
    override fun compareTo(other: WindowWidthSizeClass) = breakpoint().compareTo(other.breakpoint())
    fun breakpoint() = when (value) { 1 -> 600.dp; 2 -> 840.dp; else -> 0.dp }
    override fun toString() = "WindowWidthSizeClass." + when (value) { 0 -> "Compact"; 1 -> "Medium"; 2 -> "Expanded"; else -> "" }
    companion object {
        val Compact = WindowWidthSizeClass(0); val Medium = WindowWidthSizeClass(1); val Expanded = WindowWidthSizeClass(2)
        val DefaultSizeClasses = setOf(Compact, Medium, Expanded); val AllSizeClasses = DefaultSizeClasses; val AllSizeClassList = listOf(Expanded, Medium, Compact)
        @JvmStatic fun equals_impl0(a: Any?, b: Any?) = v(a) == v(b)
        @JvmStatic fun compareTo_GxU_lZo(a: Any?, b: Any?) = WindowWidthSizeClass(v(a)).compareTo(WindowWidthSizeClass(v(b)))
        @JvmStatic fun breakpoint_fhkHA5s(value: Int) = WindowWidthSizeClass(value).breakpoint().value
    }
}
@JvmInline value class WindowHeightSizeClass(val value: Int) : Comparable<WindowHeightSizeClass> {
    override fun compareTo(other: WindowHeightSizeClass) = breakpoint().compareTo(other.breakpoint())
    fun breakpoint() = when (value) { 1 -> 480.dp; 2 -> 900.dp; else -> 0.dp }
    override fun toString() = "WindowHeightSizeClass." + when (value) { 0 -> "Compact"; 1 -> "Medium"; 2 -> "Expanded"; else -> "" }
    companion object {
        val Compact = WindowHeightSizeClass(0); val Medium = WindowHeightSizeClass(1); val Expanded = WindowHeightSizeClass(2)
        val DefaultSizeClasses = setOf(Compact, Medium, Expanded); val AllSizeClasses = DefaultSizeClasses; val AllSizeClassList = listOf(Expanded, Medium, Compact)
        @JvmStatic fun equals_impl0(a: Any?, b: Any?) = v(a) == v(b)
        @JvmStatic fun compareTo_GxU_lZo(a: Any?, b: Any?) = WindowHeightSizeClass(v(a)).compareTo(WindowHeightSizeClass(v(b)))
        @JvmStatic fun breakpoint_sr04XMo(value: Int) = WindowHeightSizeClass(value).breakpoint().value
    }
}
/** The size classes of a window; built from the compiled form's class ints. */
class WindowSizeClass(widthClass: Int, heightClass: Int) {
    /**
     * Material3's constructor is private and takes the size class types. This one is public and
     * takes raw ints unchecked, so a value like 5 prints with an empty name and ranks as Compact.
     */
    val widthSizeClass = WindowWidthSizeClass(widthClass)
    val heightSizeClass = WindowHeightSizeClass(heightClass)
    override fun equals(other: Any?) = other is WindowSizeClass && other.widthSizeClass == widthSizeClass && other.heightSizeClass == heightSizeClass
    override fun hashCode() = widthSizeClass.value * 31 + heightSizeClass.value
    override fun toString() = "WindowSizeClass($widthSizeClass, $heightSizeClass)"
    companion object {
        /** The largest class whose breakpoint the size reaches. */
        fun calculateFromSize(size: DpSize): WindowSizeClass {
            require(size.width >= 0.dp && size.height >= 0.dp)
            return WindowSizeClass(WindowWidthSizeClass.AllSizeClassList.first { size.width >= it.breakpoint() }.value,
                WindowHeightSizeClass.AllSizeClassList.first { size.height >= it.breakpoint() }.value)
        }
    }
}
/**
 * Material3 marks calculateWindowSizeClass with this opt-in, but no function in this stub carries
 * it. The stub's calculateWindowSizeClass also differs: it reads the configuration's screenWidthDp
 * and screenHeightDp, whereas Material3 measures the activity window's current bounds.
 */
@RequiresOptIn annotation class ExperimentalMaterial3WindowSizeClassApi
/** The activity window's size classes, from its configuration. */
@Composable fun calculateWindowSizeClass(activity: Activity): WindowSizeClass =
    activity.resources.configuration.let { WindowSizeClass.calculateFromSize(DpSize(it.screenWidthDp.dp, it.screenHeightDp.dp)) }
