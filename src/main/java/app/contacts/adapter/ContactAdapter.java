/*
 * Feeds paged contact rows into a RecyclerView and adds a multi-select mode on top. A long press
 * turns selection mode on and toggles the pressed row; while the mode is on, taps toggle too,
 * otherwise a tap hands the item to the GroupListener for editing. Selected items live in
 * selectedContacts, matched by equals, and onBindViewHolder repaints each row from that list so
 * recycled holders show the right state. clearSelection leaves the mode and rebinds every row.
 */
package app.contacts.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestManager;
import com.dorrafen.application.R;

import app.extensions.ExtensionsKt;
import app.listener.GroupListener;
import app.model3.BaseCategorizeDisplay;
import app.model3.ContactDisplay;
import app.ui.ids.ViewIds;
import app.ui.list.ContactViewHolder;

import java.util.ArrayList;

public final class ContactAdapter extends PagingDataAdapter<BaseCategorizeDisplay, ContactViewHolder> {
	public final RequestManager glideRequestManager;
	public final GroupListener listener;
	/**
	 * Set only by a long press and cleared only by clearSelection.
	 */
	public boolean selectionMode;
	public final ArrayList<BaseCategorizeDisplay> selectedContacts;
	/**
	 * Passed to each row's bind; setSearchQuery refreshes nothing, so a new query reaches only
	 * rows bound afterwards unless the caller triggers a rebind.
	 */
	public String searchQuery;
	public static final DiffUtil.ItemCallback<BaseCategorizeDisplay> diffCallback = new DiffUtil.ItemCallback<BaseCategorizeDisplay>() {
		@Override
		public boolean areItemsTheSame(@NonNull BaseCategorizeDisplay oldItem, @NonNull BaseCategorizeDisplay newItem) {
			return false;
		}

		@Override
		public boolean areContentsTheSame(@NonNull BaseCategorizeDisplay oldItem, @NonNull BaseCategorizeDisplay newItem) {
			return false;
		}
	};


	public ContactAdapter(RequestManager glideRequestManager, GroupListener listener) {
		super(diffCallback);
		this.glideRequestManager = glideRequestManager;
		this.listener = listener;
		searchQuery = "";
		selectedContacts = new ArrayList<>();
	}

	@Override
	public int getItemViewType(int position) {
		// Every position returns the same layout id, so there is a single view type and
		// onCreateViewHolder ignores viewType.
		return R.layout.contact_list_in_tab;
	}

	@Override
	public void onBindViewHolder(@NonNull ContactViewHolder contactViewHolder, int position) {
		BaseCategorizeDisplay contact = getItem(position);
		// getItem can return null for a page slot not yet loaded; such a holder keeps whatever it
		// showed before.
		if (contact != null) {
			// Both branches set all three views, gray background with check shown and more-button
			// hidden, or the selectable background with the reverse, because a recycled holder may
			// arrive in either state.
			if (getSelectedContacts().contains(contact)) {
				((ConstraintLayout) contactViewHolder.itemView.findViewById(ViewIds.container))
					.setBackgroundColor(ContextCompat.getColor(contactViewHolder.itemView.getContext(), R.color.todo_light_gray));
				ImageView selectedImage = contactViewHolder.itemView.findViewById(ViewIds.selectedImg);

				ExtensionsKt.makeVisible(selectedImage);
				ImageView contactMore = contactViewHolder.itemView.findViewById(ViewIds.contactMore);

				ExtensionsKt.hide(contactMore);
			} else {
				ConstraintLayout clContainer = (ConstraintLayout) contactViewHolder.itemView.findViewById(ViewIds.container);
				ExtensionsKt.setSelectableBackground(clContainer);
				ImageView selectedImage = contactViewHolder.itemView.findViewById(ViewIds.selectedImg);

				ExtensionsKt.hide(selectedImage);
				ImageView contactMore = contactViewHolder.itemView.findViewById(ViewIds.contactMore);
				ExtensionsKt.makeVisible(contactMore);

			}
			contactViewHolder.itemView.setOnLongClickListener(v -> onItemLongClick(ContactAdapter.this, contactViewHolder, contact, v));
			contactViewHolder.itemView.setOnClickListener(v -> onItemClick(ContactAdapter.this, contactViewHolder, contact, v));
			contactViewHolder.bind(this.glideRequestManager, this.listener, (ContactDisplay) contact, getSearchQuery());

		}
	}

	/**
	 * Returning true consumes the long press so the click listener does not also fire. onRefresh
	 * is called only on the switch into selection mode: the first long press sets the mode, calls
	 * onRefresh, then toggles the row in, reporting a count of 1.
	 */
	public static final boolean onItemLongClick(ContactAdapter adapter, ContactViewHolder holder, BaseCategorizeDisplay contact, View v) {
		if (!adapter.selectionMode) {
			adapter.selectionMode = true;
			adapter.listener.onRefresh();
		}
		adapter.toggleSelection(holder, contact);
		return true;
	}

	public static final void onItemClick(ContactAdapter adapter, ContactViewHolder holder, BaseCategorizeDisplay contact, View v) {
		if (adapter.selectionMode) {
			adapter.toggleSelection(holder, contact);
		} else {
			adapter.listener.onGroupEdited(contact);
		}
	}

	@NonNull

	@Override
	public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		return ContactViewHolder.Companion.create(viewGroup);
	}

	public final void clearSelection() {
		selectionMode = false;
		selectedContacts.clear();
		notifyDataSetChanged();
	}


	/**
	 * Changes the list and this holder's views directly instead of requesting a rebind, then
	 * reports the new size through onGroupColorChanged; toggling one contact twice reports 1 then
	 * 0. Selection mode stays on even when the count drops to zero.
	 */
	public final void toggleSelection(ContactViewHolder holder, BaseCategorizeDisplay contact) {
		ArrayList<BaseCategorizeDisplay> arrayList = ContactAdapter.this.selectedContacts;

		if (arrayList.contains(contact)) {
			arrayList.remove(contact);
			ConstraintLayout clContainer = (ConstraintLayout) holder.itemView.findViewById(ViewIds.container);
			ExtensionsKt.setSelectableBackground(clContainer);
			ImageView selectedImage = holder.itemView.findViewById(ViewIds.selectedImg);

			ExtensionsKt.hide(selectedImage);
			ImageView contactMore = holder.itemView.findViewById(ViewIds.contactMore);

			ExtensionsKt.makeVisible(contactMore);
		} else {
			arrayList.add(contact);
			ConstraintLayout constraintLayout = (ConstraintLayout) holder.itemView.findViewById(ViewIds.container);

			constraintLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.todo_light_gray));
			ImageView selectedImage = holder.itemView.findViewById(ViewIds.selectedImg);

			ExtensionsKt.makeVisible(selectedImage);
			ImageView contactMore = holder.itemView.findViewById(ViewIds.contactMore);

			ExtensionsKt.hide(contactMore);
		}
		this.listener.onGroupColorChanged(this.selectedContacts.size());
	}

	public final String getSearchQuery() {
		return this.searchQuery;
	}

	public final void setSearchQuery(String s) {
		this.searchQuery = s;
	}

	/**
	 * Returns the live list, not a copy; changes made through it appear on screen only when rows
	 * are rebound.
	 */
	public final ArrayList<BaseCategorizeDisplay> getSelectedContacts() {
		return this.selectedContacts;
	}
}
