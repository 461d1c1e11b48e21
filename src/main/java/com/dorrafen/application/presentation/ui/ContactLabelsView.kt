/*
 * Shows a horizontally scrolling row of label chips. setLabels rebuilds the chips from a list of
 * LabelDisplay, checks the chip of the selected label, or the label with id 1 when none is
 * selected, and then calls scrollToSelectedChip. That method waits for the next layout pass before
 * scrolling the checked chip into view. A tap on a chip passes that label's id to the listener
 * given to setLabels.
 */
package com.dorrafen.application.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.model3.LabelDisplay
import app.ui.ids.ViewIds
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dorrafen.application.R

class ContactLabelsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        inflateLayout()
    }

    fun inflateLayout() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.contact_label_chips, this, true)
    }

    fun clearSelection() {
        // No chip made by setLabels carries id 0, because View.generateViewId only returns
        // positive ids.
        findViewById<ChipGroup>(ViewIds.chipContainer).check(0)
    }

    fun scrollToSelectedChip() {
        // A global layout listener is used so that chip positions are measured before the scroll
        // is computed.
        findViewById<ChipGroup>(ViewIds.chipContainer).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on its first call so that later layout passes do not scroll again.
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                val chips = findViewById<com.google.android.material.chip.ChipGroup>(ViewIds.chipContainer)

                chips.children.firstOrNull { (it as Chip).isChecked }?.also {
                    /**
                     * Scrolling Logic
                     */
                    val runnable = if ((it as Chip).text == "All") {
                        Runnable {
                            findViewById<HorizontalScrollView>(ViewIds.chipsHV).scrollTo(0, 0)
                        }
                    } else {
                        val location = IntArray(2)
                        it.getLocationInWindow(location)
                        Log.d("LabelView", "Location to scroll: " + location[0])

                        Runnable {
                            findViewById<HorizontalScrollView>(ViewIds.chipsHV).scrollTo(location[0] - width, 0)
                        }
                    }

                    // The scroll runs 100 ms later on the chip's queue rather than inside the
                    // layout callback.
                    it.postDelayed(runnable, 100)
                }

            }

        })


    }

    fun setLabels(values: List<LabelDisplay>, listener: (Long) -> Unit) {
        // Every call discards all existing chips and builds them again.
        findViewById<ChipGroup>(ViewIds.chipContainer).removeAllViews()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var chipId = 0;
        var allChipId = 0
        // The sort is stable. Because false sorts before true, the label with id 1 comes first and
        // the others keep their input order.
        values.sortedWith(compareBy { it.id != 1L }).forEach {
            val chip = inflater.inflate(
                R.layout.chip_layout,
                findViewById<ChipGroup>(ViewIds.chipContainer),
                false
            ) as Chip

            // ChipGroup.check below relies on each chip having a newly generated id.
            chip.id = View.generateViewId()
            chip.run {
                text = it.name
                setOnClickListener { view -> onChipClick(listener, it, view) }
                this@ContactLabelsView.findViewById<com.google.android.material.chip.ChipGroup>(ViewIds.chipContainer).addView(this)
            }

            if (it.selected) {
                Log.d("LabelView", "Chip selected is " + it.name)
                // If several labels are marked selected, the last one wins.
                chipId = chip.id;
            }

            if (it.id == 1L) allChipId = chip.id
        }

        // With no selected label this falls back to the id-1 chip. If that label is absent too,
        // chipId stays 0.
        if (chipId <= 0) chipId = allChipId
        Log.d("LabelView", "Chip ID selected is " + chipId)

        findViewById<ChipGroup>(ViewIds.chipContainer).check(chipId)
        findViewById<ChipGroup>(ViewIds.chipContainer).invalidate()

        scrollToSelectedChip()
    }

    private fun onChipClick(listener: (Long) -> Unit, it: LabelDisplay, view: View) {
        listener(it.id)
    }
}
