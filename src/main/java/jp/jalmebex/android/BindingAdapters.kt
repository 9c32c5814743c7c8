/*
 * Data-binding adapters that turn layout attribute values into view state. They format millisecond
 * and second durations and epoch times as text, switch visibility and selection, load images
 * through GlideApp, change margins and constraint ratios, and tint or swap compound drawables.
 * Each function stands alone, shares no state, and runs when the binding framework applies its
 * attribute.
 */
package jp.jalmebex.android

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@BindingAdapter("playTimeString")
fun convertToPlayTimeString(view: TextView, msec: Long?) {
    // A null or negative value shows a placeholder instead of a time.
    if (msec == null || msec < 0) {
        view.text = "--:--"
        return
    }

    // Integer division truncates. For example, 3725000 ms becomes 3725 s, which is 1 h 2 min 5 s
    // and shows as "01:02:05". Under an hour the hours field is dropped, so 125000 ms shows
    // "02:05".
    val rawSeconds = msec / 1000
    val hours = rawSeconds / 3600
    val minutes = (rawSeconds % 3600) / 60
    val seconds = rawSeconds % 60

    val strTime = if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }

    view.text = strTime
}

@BindingAdapter("durationString")
fun convertDurationString(view: TextView, duration: Int?) {
    // A null or negative value leaves the previous text in place, while the other formatters clear
    // or replace it.
    if (duration == null || duration < 0) {
        return
    }

    // The input is in milliseconds and leftover seconds are dropped, so 5400000 gives 1 h 30 min.
    val rawSeconds = duration / 1000
    val hours = rawSeconds / 3600
    val minutes = (rawSeconds % 3600) / 60

    view.text = if (hours > 0) {
        String.format("%02d時間%02d分", hours, minutes)
    } else {
        String.format("%02d分", minutes)
    }
}

@BindingAdapter("convertDurationToEpisodeTime")
fun convertDurationToEpisodeTime(view: TextView, duration: Int?) {
    // Unlike the adapters above, this duration is in seconds.
    if (duration == null || duration <= 0) {
        view.text = ""
        return
    }

    // Under a minute only seconds are shown, so 45 gives "45秒".
    if (duration < 60) {
        view.text = String.format("%d秒", duration)
        return
    }

    val hours = duration / 3600
    val minutes = (duration % 3600) / 60

    val strTime = StringBuilder()

    // Leftover seconds are dropped and a zero-minute part is left out. For example, 3660 gives
    // "1時間01分", 3600 gives "1時間" and 90 gives "1分".
    if (hours > 0) {
        strTime.append(String.format("%d時間", hours))
        if (minutes > 0) {
            strTime.append(String.format("%02d分", minutes))
        }
    } else if (minutes > 0) {
        strTime.append(String.format("%d分", minutes))
    }

    view.text = strTime.toString()
}

@BindingAdapter("convertTermToString")
fun convertTermToString(view: TextView, term: Long?) {
    if (term == null || term <= 0) {
        view.text = ""
        return
    }

    // The term is epoch milliseconds, read in the device's default time zone.
    val calendarTerm = java.util.Calendar.getInstance().apply {
        timeInMillis = term
    }

    val year = calendarTerm.get(java.util.Calendar.YEAR)
    // Calendar.MONTH is zero-based, hence the +1.
    val month = calendarTerm.get(java.util.Calendar.MONTH) + 1
    val day = calendarTerm.get(java.util.Calendar.DAY_OF_MONTH)
    val hour = calendarTerm.get(java.util.Calendar.HOUR_OF_DAY)
    val minute = calendarTerm.get(java.util.Calendar.MINUTE)

    // The period_until string must take five integer arguments in this order: year, month, day,
    // hour, minute.
    view.context.getString(R.string.period_until).apply {
        view.text = String.format(this, year, month, day, hour, minute)
    }
}

@BindingAdapter("isVisible")
fun isVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("isAppeared")
fun isAppeared(view: View, isAppeared: Boolean) {
    // INVISIBLE keeps the view's layout space, whereas isVisible uses GONE, which removes it.
    view.visibility = if (isAppeared) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("text")
fun setText(view: TextView, @StringRes stringRes: Int) {
    // A value of 0 is treated as no resource and clears the text.
    view.text = if (stringRes != 0) view.context.getString(stringRes) else ""
}

/**
 * With requireAll = false any subset of these attributes can be bound, and unbound ones arrive as
 * null.
 */
@BindingAdapter(
    "imageUrl",
    "imageWidth",
    "imageHeight",
    "fitCenter",
    "clipToOutline",
    requireAll = false
)
fun loadImageUrl(
    view: ImageView,
    url: String?,
    imageWidth: Int?,
    imageHeight: Int?,
    fitCenter: Boolean?,
    clipToOutline: Boolean?
) {
    GlideApp.with(view.context)
        .load(url)
        .apply {
            // The size override applies only when both dimensions are given.
            if (imageWidth != null && imageHeight != null) {
                override(imageWidth, imageHeight)
            }
            if (fitCenter == true) {
                fitCenter()
            }
            if (clipToOutline == true) {
                // This is set on the view rather than on the request, and nothing here sets it
                // back to false.
                view.clipToOutline = true
            }
        }
        .into(view)
}

@BindingAdapter("isSelected")
fun isSelected(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}

@BindingAdapter("android:layout_marginStart")
fun setLayoutMarginStart(view: View, dimen: Float) {
    // The cast throws if the parent's layout params do not support margins. Reassigning
    // layoutParams triggers a relayout, and the float is truncated toward zero.
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.marginStart = dimen.toInt()
    view.layoutParams = layoutParams
}

@BindingAdapter("android:layout_marginEnd")
fun setLayoutMarginEnd(view: View, dimen: Float) {
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.marginEnd = dimen.toInt()
    view.layoutParams = layoutParams
}

@BindingAdapter("android:layout_marginTop")
fun setLayoutMarginTop(view: View, dimen: Float) {
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin = dimen.toInt()
    view.layoutParams = layoutParams
}

@BindingAdapter("android:layout_marginBottom")
fun setLayoutMarginBottom(view: View, dimen: Float) {
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.bottomMargin = dimen.toInt()
    view.layoutParams = layoutParams
}

@BindingAdapter("openDetailIcon")
fun setOpenDetailIcon(view: TextView, isOpen: Boolean) {
    var arrow = if (isOpen) {
        ResourcesCompat.getDrawable(view.resources, R.drawable.icon_arrow_up, null)
    } else {
        ResourcesCompat.getDrawable(view.resources, R.drawable.icon_arrow_down, null)
    }
    // setCompoundDrawables does not size drawables itself, so bounds must be set first. The arrow
    // goes in the end slot.
    arrow = arrow?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    view.setCompoundDrawables(null, null, arrow, null)
}

@BindingAdapter("setSchemaColors")
fun setSchemaColors(view: SwipeRefreshLayout, @ColorInt color: Int) {
    view.setColorSchemeColors(color)
}

@BindingAdapter("artType")
fun setArtType(view: ImageView, artType: String?) {
    // The "h," prefix makes the height follow the width. A null or unknown type falls back to
    // 16:9.
    val param = when (artType) {
        "poster" -> "h,111:160"
        "keyart" -> "h,8:3"
        else -> "h,16:9"
    }

    // The parent must be a ConstraintLayout and the view must have an id. Cloning the current
    // constraints means only this ratio changes.
    ConstraintSet().also {
        it.clone(view.parent as ConstraintLayout)
        it.setDimensionRatio(view.id, param)
        it.applyTo(view.parent as ConstraintLayout)
    }
}

@BindingAdapter("drawableTintColor")
fun drawableTintColor(
    view: TextView,
    @ColorInt color: Int
) {
    val compoundDrawables = view.compoundDrawables
    if (compoundDrawables.isEmpty()) return
    // Slots are ordered start/left, top, end/right, bottom, and empty slots stay null. Each
    // drawable is wrapped and tinted with SRC_IN.
    val drawables = compoundDrawables.map {
        it?.let { drawable ->
            DrawableCompat.wrap(drawable).apply {
                DrawableCompat.setTint(this, color)
                DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
            }
        }
    }
    view.setCompoundDrawablesWithIntrinsicBounds(
        drawables[0],
        drawables[1],
        drawables[2],
        drawables[3]
    )
}

@BindingAdapter("setTypeface")
fun setTypeface(view: TextView, style: String) {
    // Any value other than "bold" resets the text to normal.
    when (style) {
        "bold" -> {
            view.setTypeface(null, Typeface.BOLD)
        }
        else -> {
            view.setTypeface(null, Typeface.NORMAL)
        }
    }
}
