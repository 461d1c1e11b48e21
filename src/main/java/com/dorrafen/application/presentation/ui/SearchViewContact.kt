/*
 * Shows a searchable contact list. Text typed in a search field filters a CategorizeAdapter shown
 * in a RecyclerView, alongside a progress bar, a progress text and an empty-results message.
 * Inflation in init also sets up the list's layout manager, the text watcher and the focus
 * listener. The adapter, however, only exists after initAdapter, so setItems and filtering do
 * nothing before then. setProgress drives setLoadingState, which hides the list and disables the
 * field while loading, and clears the query and shows the list again when loading ends. Focus on
 * the field switches the activity's soft input mode between pan and nothing.
 */
package com.dorrafen.application.presentation.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.contacts.adapter.CategorizeAdapter
import app.extensions.hide
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.model3.BaseCategorizeDisplay
import app.ui.ids.ViewIds
import app.util2.IntentHelper2
import com.bumptech.glide.RequestManager
import com.dorrafen.application.R
import com.dorrafen.application.classes.ClearableAutoCompleteTextView
import com.dorrafen.application.classes.RecyclerLinearLayoutManager
import com.userexperior.UserExperior

class SearchViewContact(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {
    /**
     * Null until initAdapter runs. Every use goes through a safe call.
     */
    private var adapter: CategorizeAdapter? = null

    init {
        inflateLayout(context)
    }

    /**
     * Casts context to AppCompatActivity, so the view must be created with an activity context or
     * a focus change throws ClassCastException.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        val mode = if (hasFocus)
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        else
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

        (context as AppCompatActivity).window.setSoftInputMode(mode)
    }

    fun setItems(items: List<BaseCategorizeDisplay>) {
        adapter?.replaceItems(items)
    }

    /**
     * Takes a View visibility constant: VISIBLE means loading and any other value means finished.
     * Finishing clears the query, which fires the text watcher and refilters the adapter with an
     * empty string. The empty-results message is hidden in both cases.
     */
    fun setLoadingState(visibility: Int) {
        findViewById<ProgressBar>(ViewIds.categorizeItemProgressBar).visibility =
            visibility
        findViewById<TextView>(ViewIds.categorizeItemProgressBarText).visibility =
            visibility

        if (visibility == View.VISIBLE) {
            findViewById<RecyclerView>(ViewIds.list_view_contacts).makeInvisible()
            findViewById<ClearableAutoCompleteTextView>(ViewIds.search_contact).isEnabled = false
        } else {
            findViewById<ClearableAutoCompleteTextView>(ViewIds.search_contact).apply {
                setText("")
                clearFocus()
                isEnabled = true
            }

            findViewById<RecyclerView>(ViewIds.list_view_contacts).makeVisible()
        }

        findViewById<TextView>(ViewIds.emptyCategorizeText).hide()
    }

    fun setupViews() {
        // Runs during construction through inflateLayout, before any adapter exists. The watcher
        // and the focus listener reach the adapter later through the field.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val layoutManager = RecyclerLinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.list_view_contacts).layoutManager = layoutManager

        addTextWatcher()

        findViewById<ClearableAutoCompleteTextView>(ViewIds.search_contact).apply {
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                onFocusChanged(
                    view,
                    hasFocus
                )
            }
            imeOptions =
                EditorInfo.IME_ACTION_DONE
        }
    }

    fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.widget_search_view, this, true)
        setupViews()
    }

    /**
     * Must run before setItems or setProgress can affect the list. It starts the adapter with an
     * empty list that setItems later fills.
     */
    fun initAdapter(
        glideManager: RequestManager,
        clickListener: (BaseCategorizeDisplay) -> Unit
    ) {
        findViewById<TextView>(ViewIds.emptyCategorizeText).hide()
        findViewById<ClearableAutoCompleteTextView>(ViewIds.search_contact).makeVisible()

        adapter =
            CategorizeAdapter(
                mutableListOf(),
                glideManager,
                clickListener
            )

        findViewById<ClearableAutoCompleteTextView>(ViewIds.search_contact).let {
            it.setClearButton(ContextCompat.getDrawable(context, R.drawable.close))
            it.setMagnifier(ContextCompat.getDrawable(context, R.drawable.ic_search_black_24dp))
        }
        findViewById<RecyclerView>(ViewIds.list_view_contacts).adapter = adapter
        findViewById<RecyclerView>(ViewIds.list_view_contacts).makeVisible()
    }

    /**
     * ProgressBar clamps values into its range, so a -1 passed to setProgress reads back as 0.
     */
    val progress: Int
        get() = findViewById<ProgressBar>(ViewIds.categorizeItemProgressBar).progress

    /**
     * Clearing the text also resets the filter through the text watcher.
     */
    fun clearSearch(context: Context) {
        findViewById<ClearableAutoCompleteTextView>(ViewIds.search_contact).setText("")
        findViewById<ClearableAutoCompleteTextView>(ViewIds.search_contact).clearFocus()
        IntentHelper2.hideKeyboardForView(context, findViewById<ClearableAutoCompleteTextView>(ViewIds.search_contact))
    }

    fun addTextWatcher() {
        findViewById<ClearableAutoCompleteTextView>(ViewIds.search_contact).addTextChangedListener(
            object : TextWatcher {

                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Each change starts an asynchronous filter whose callback receives the match
                // count. A non-empty query with no matches shows the empty message and hides the
                // bar and its text. Otherwise only the empty message is hidden.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    adapter?.filter?.filter(s.toString()) { resultCount ->
                        if (resultCount == 0 && s.toString().isNotEmpty()) {
                            findViewById<TextView>(ViewIds.emptyCategorizeText).makeVisible()
                            findViewById<ProgressBar>(ViewIds.categorizeItemProgressBar).hide()
                            findViewById<TextView>(ViewIds.categorizeItemProgressBarText)
                        } else {
                            findViewById<TextView>(ViewIds.emptyCategorizeText)
                        }.hide()
                    }
                }
            }
        )
    }

    fun setHint(hint: String) {
        findViewById<ClearableAutoCompleteTextView>(ViewIds.search_contact).hint = hint
    }

    /**
     * At -1 the adapter refresh is skipped and loading simply ends. Any value other than 100,
     * including 0, enters the loading state and returns, for example 42. At exactly 100, an
     * adapter refresh and a UserExperior tag with the item count are queued, and then loading
     * ends.
     */
    fun setProgress(value: Int) {
        findViewById<ProgressBar>(ViewIds.categorizeItemProgressBar).progress = value
        Log.d("SearchView", "Progress is " + value)

        if (value != -1)
            if (value == 0 || value != 100) {
                setLoadingState(View.VISIBLE)
                return
            } else {
                // The refresh and the tag run later on the list's queue, after setLoadingState
                // below has already shown the list and cleared the query.
                findViewById<RecyclerView>(ViewIds.list_view_contacts).post {
                    adapter?.notifyDataSetChanged()
                    UserExperior.setCustomTag("Contacts loaded: ${adapter?.itemCount ?: 0}", "EVENT")
                }
            }

        setLoadingState(View.INVISIBLE)
    }
}
