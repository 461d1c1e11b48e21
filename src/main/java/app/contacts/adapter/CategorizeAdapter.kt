/*
 * Shows a mixed list of contacts and categories in a RecyclerView and narrows it by text search.
 * The adapter keeps two lists: allItems, the full set, and filteredItems, the rows actually
 * displayed. replaceItems resets both, while the Filter rebuilds only filteredItems from allItems.
 * The last search text is stored and handed to every view holder before binding. Each row's view
 * type is its layout resource id, so getItemViewType and onCreateViewHolder must agree on the same
 * two layouts, and row clicks reach the constructor's callback with the bound item.
 */
package app.contacts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.model3.BaseCategorizeDisplay
import app.model3.CategoryDisplay
import app.model3.ContactDisplay
import app.ui.list.BaseViewHolder
import app.ui.list.CategoryViewHolder
import app.ui.list.ContactViewHolder
import com.bumptech.glide.RequestManager
import com.dorrafen.application.R
import java.util.Locale

class CategorizeAdapter(
    allCategorize: MutableList<BaseCategorizeDisplay>,
    private val glideManager: RequestManager,
    private val clickListener: (item: BaseCategorizeDisplay) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<BaseCategorizeDisplay>>(),
    Filterable {

    /**
     * Holds the very list passed to the constructor, not a copy, so replaceItems also changes the
     * caller's list.
     */
    private var allItems = allCategorize
    /**
     * Starts as a copy of all items so the full list shows before any search; every position-based
     * method reads from this list.
     */
    val filteredItems = mutableListOf<BaseCategorizeDisplay>()
    /**
     * Last constraint published by the filter; empty until a search has run.
     */
    var filterText = ""

    init {
        filteredItems.addAll(allItems)
    }

    /**
     * The view argument is not used; only the item reaches the callback.
     */
    private fun onItemClick(item: BaseCategorizeDisplay, view: View) {
        // The goal of this function is to take the item clicked and pass it along.
        clickListener.invoke(item)
    }


    /**
     * Drops any active search result, since both lists get the new items, but filterText keeps its
     * previous value.
     */
    fun replaceItems(items: List<BaseCategorizeDisplay>) {
        this.allItems.clear()
        this.allItems.addAll(items)
        filteredItems.clear()
        filteredItems.addAll(items)
        this.notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this off the main thread, so it only reads allItems and returns a fresh
             * list rather than touching filteredItems.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterResults: FilterResults = FilterResults()
                val resultList: MutableList<BaseCategorizeDisplay>
                resultList = if (constraint.isEmpty()) {
                    val tmpList: MutableList<BaseCategorizeDisplay> = arrayListOf()
                    tmpList.addAll(allItems)
                    tmpList
                } else {
                    val tmpList: MutableList<BaseCategorizeDisplay> = arrayListOf()
                    for (item in allItems) {
                        // Case-insensitive substring match on subtitle only; a null subtitle
                        // becomes empty and so never matches a non-empty search. Example: subtitle
                        // "Work Team" with constraint "TEAM" lowercases to "work team" and "team",
                        // so the item is kept.
                        if (item.subtitle.orEmpty().lowercase(Locale.getDefault())
                                .contains(constraint.toString().lowercase(Locale.getDefault()))
                        ) {
                            tmpList.add(item)
                        }
                    }
                    val tmpReturn: MutableList<BaseCategorizeDisplay> = arrayListOf()
                    tmpReturn.addAll(tmpList)
                    tmpReturn
                }
                filterResults.count = resultList.size
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Runs on the main thread; the text is saved before rows are rebound so
                // onBindViewHolder passes the new value to holders.
                this@CategorizeAdapter.filterText = charSequence.toString()
                filteredItems.clear()
                // With no matches the list stays cleared and the RecyclerView shows nothing.
                if (filterResults.count > 0) {
                    val contactsFiltered: MutableList<BaseCategorizeDisplay> =
                        filterResults.values as MutableList<BaseCategorizeDisplay>
                    filteredItems.addAll(contactsFiltered)
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type that onCreateViewHolder switches on; any other
        // subtype throws.
        when (filteredItems[position]) {
            is ContactDisplay -> {
                return R.layout.contact_list_item
            }
            is CategoryDisplay -> {
                return R.layout.category_list_item
            }
            else -> throw IllegalArgumentException("Invalid position $position")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseCategorizeDisplay>, position: Int) {
        val item = filteredItems[position]
        (holder as BaseViewHolder).setLabel(filterText)
        holder.bind(item)
        // The listener is reset on every bind so a recycled view reports the item now at its
        // position.
        holder.itemView.setOnClickListener {
            onItemClick(item, it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseCategorizeDisplay> {
        val layoutInflater = LayoutInflater.from(parent.context)
        when (viewType) {
            R.layout.contact_list_item -> {
                // Only contact rows receive the Glide request manager.
                return ContactViewHolder(layoutInflater, parent, glideManager)
            }
            R.layout.category_list_item -> {
                return CategoryViewHolder(layoutInflater, parent)
            }
            else -> throw IllegalArgumentException("Invalid categorize view type")
        }
    }
}
