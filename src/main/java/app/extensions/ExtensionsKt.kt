@file:JvmName("ExtensionsKt")

package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import app.model3.TaskGroupSection
import app.model3.TaskItem
import com.dorrafen.application.R
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun View.setSelectableBackground() {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackground,
        typedValue,
        true
    )
    // The resolveRefs flag is true, so resourceId holds the theme's actual drawable.
    setBackgroundResource(typedValue.resourceId)
}

internal fun TaskItem.matchesSectionFilter(
    section: TaskGroupSection,
    broadFilter: (TaskItem) -> Boolean
): Boolean {
    return when {
        isNote == 1 -> section.notesEnabled
        // A null completed counts as 0. Notes skip broadFilter entirely and depend only on the
        // section flag.
        section.historyEnabled -> (completed ?: 0) > 0 || broadFilter(this)
        else -> broadFilter(this)
    }
}

internal fun TaskItem.matchesBroadFilter(
    section: TaskGroupSection,
    broadFilter: (TaskItem) -> Boolean
): Boolean {
    return broadFilter(this)
}

fun View.setBackgroundColorRes(colorRes: Int) {
    val color = ContextCompat.getColor(context, colorRes)
    setBackgroundColor(color)
}

fun Context.isVersionChanged(): Boolean {
    val prefs = this.getSharedPreferences("com.application.dorrafen", Context.MODE_PRIVATE)
    val storedVersion = prefs.getInt("version_code", -1)
    val currentVersion = 353
    // True when nothing was stored yet or an older version was. For example, stored -1 and
    // stored 352 both give true. The value is overwritten on every call, so only the first call
    // after an install or an update returns true.
    val isChanged = currentVersion != storedVersion
    prefs.edit().putInt("version_code", currentVersion).apply()
    return isChanged
}

fun ConcatAdapter.clearAdapters() {
    this.adapters.forEach { adapter ->
        removeAdapter(adapter)
    }
}

fun ImageView.setTintColor(colorResId: Int) {
    val color = ContextCompat.getColor(context, colorResId)
    this.setColorFilter(color)
}

fun Activity.startActivityIfResolvable(intent: Intent, resultCode: Int) {
    if (intent.resolveActivity(this.packageManager) != null) {
        startActivityForResult(intent, resultCode)
    } else {
        Toast.makeText(
            this, this.getString(R.string.no_handle_intent_found),
            Toast.LENGTH_LONG
        ).show()
    }

}

fun View.hide() {
    this.visibility = View.GONE
}

fun TextView.highlightText(query: String) {
    // Get the text from the TextView
    val originalText = SpannableString(this.text)
    // Remove existing spans
    val start = 0
    val end = originalText.length
    // Get the existing spans
    val spans = originalText.getSpans(start, end, ForegroundColorSpan::class.java)
    // Remove each span
    for (span in spans) {
        originalText.removeSpan(span)
    }

    // Both sides are lowercased, so matching ignores case while the spans are placed on the
    // original text.
    val text = originalText.toString().lowercase(Locale.getDefault())
    val lowerQuery = query.lowercase(Locale.getDefault())
    var startIndex = if (lowerQuery.isEmpty()) -1 else text.indexOf(lowerQuery, 0)

    while (startIndex != -1) {
        originalText.setSpan(
            ForegroundColorSpan(Color.RED),
            startIndex,
            startIndex + query.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Searching resumes after the match, so hits never overlap. For example, "aa" in "aaaa"
        // marks indexes 0 and 2.
        val substringStart = startIndex + query.length
        startIndex = text.indexOf(lowerQuery, substringStart)
    }

    this.text = originalText
}

fun MenuItem.withIconInTitle(context: Context): MenuItem {
    // Requires the item to have an icon. A null icon fails on this non-null assignment.
    val drawable: Drawable = icon
    val iconSize = context.resources.getDimensionPixelSize(R.dimen.menu_item_icon_size)
    // ImageSpan draws using the drawable's bounds, so they must be set before the span is created.
    drawable.setBounds(0, 0, iconSize, iconSize)
    // Create an ImageSpan using the drawable
    val imageSpan = ImageSpan(drawable)

    // Create the text content: A space + menu item title
    val spannableString = SpannableStringBuilder("   $title") // Add space before title

    // Set the image span at the beginning (index 0)
    spannableString.setSpan(imageSpan, 0, 1, 0)

    // Set the modified title with the icon
    title = spannableString

    // Remove the default icon so only the drawable inside the title is shown
    icon = null

    return this
}

fun List<TaskItem>.filterBySection(section: TaskGroupSection): List<TaskItem> {
    return filter {
        when {
            it.isNote == 1 -> section.notesEnabled // Always include notes in sections with notes enabled
            else -> {
                val completed = it.completed ?: 0L
                // With history enabled, any non-negative value passes, so finished and open tasks
                // are both kept. Otherwise only completed == 0 passes.
                if (section.historyEnabled) completed >= 0L else completed == 0L
            }
        }
    }
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Compares by position with ==. Two empty lists are equal.
 */
infix fun List<*>.areListsEqual(newList: List<*>): Boolean {
    if (this.size != newList.size) return false
    return this.zip(newList).all { (a, b) -> a == b }
}


fun TextView.applyHighlightColor() {
    // compoundDrawables is ordered left, top, right, bottom, so index 1 is the top drawable, or
    // null if none.
    val drawY = this.compoundDrawables[1]
    drawY?.setTint(ContextCompat.getColor(this.context, R.color.dark_yellow))
    this.setTextColor(ContextCompat.getColor(this.context, R.color.dark_yellow))
}
fun TextView.resetTextColor() {
    val drawY = this.compoundDrawables[1]
    drawY?.setTint(ContextCompat.getColor(this.context, R.color.black))
    this.setTextColor(ContextCompat.getColor(this.context, R.color.black))
    this.setSelectableBackground()
}

fun Context.networkAvailableFlow(): Flow<Boolean> = callbackFlow {
    val connectivityManager = this@networkAvailableFlow.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCallback = NetworkAvailabilityCallback(this)

    // Only networks that report internet capability trigger the callback.
    val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    connectivityManager.registerNetworkCallback(request, networkCallback)

    // Keeps the flow open until the collector cancels, then unregisters the callback.
    awaitClose { connectivityManager.unregisterNetworkCallback(networkCallback) }
}

/**
 * Checks if the given task item matches the provided search query.
 * @param query The search query to check against.
 * @return True if the task item matches the query, false otherwise.
 */
fun TaskItem.matchesQuery(query: String): Boolean? {
    // Only title and description are lowercased, so the caller must pass a lowercase query. A null
    // field counts as no match.
    return (this.title?.lowercase(Locale.getDefault())?.contains(query)?:false ||
            this.subtitle?.lowercase(Locale.getDefault())?.contains(query)?:false )
}

/**
 * Checks if the given task group section matches the provided search query.
 * @param query The search query to check against.
 * @return True if the section matches the query, false otherwise.
 */
fun TaskGroupSection.matchesSectionQuery(query: String): Boolean {
    return (this.title?.lowercase(Locale.getDefault())?.contains(query)?:false )

}
fun View.makeVisible() {
    this.visibility = View.VISIBLE
}
