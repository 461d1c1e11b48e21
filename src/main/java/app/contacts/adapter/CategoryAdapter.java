/*
 * Shows editable category rows in a RecyclerView and reports deletions and renamed copies to a
 * CategoryListener. Rows are read straight from the list given to the constructor, and
 * replaceCategories swaps that list's contents in place before asking for a full rebind. Each
 * holder's bind first puts its row back into read-only mode, then wires three handlers: the delete
 * icon, an edit icon that toggles between editing and saving, and a touch handler that cancels an
 * edit when the field's close icon is tapped. The edit state lives only in the views and is read
 * back through the field's enabled flag.
 */
package app.contacts.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrafen.application.R;

import app.model3.CategoryDisplay;
import app.listener.CategoryListener;
import app.ui.ids.ViewIds;
import app.util2.IntentHelper2;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Held by reference, not copied; replaceCategories calls clear and addAll on it, so the caller
     * must pass a mutable list and shares its contents.
     */
    public final List<CategoryDisplay> categories;
    public final CategoryListener listener;

    public CategoryAdapter(List<CategoryDisplay> categories, CategoryListener listener) {
        super();
        this.categories = categories;
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder categoryViewHolder, int position) {
        CategoryDisplay category = categories.get(position);

        categoryViewHolder.bind(category);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies layout params.
        View view = inflater.inflate(R.layout.category_management_list_item, viewGroup, false);
        return new CategoryViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Rebinds every row because no changed positions are computed. newCategories must not be the
     * very list held here, since clear would empty it before addAll copies from it, leaving zero
     * rows.
     */
    public final void replaceCategories(List<CategoryDisplay> newCategories) {
        categories.clear();
        categories.addAll(newCategories);
        notifyDataSetChanged();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final CategoryListener listener;

        public CategoryViewHolder(@NonNull View itemView, CategoryListener listener) {
            super(itemView);
            this.view = itemView;
            this.listener=listener;
        }

        /**
         * Runs again each time a recycled holder shows another category, so the text is
         * overwritten and the controls reset; otherwise a row left mid-edit would carry its
         * enabled field and save icon onto a different category.
         */
        public final void bind(final CategoryDisplay category) {
            EditText editText = view.findViewById(ViewIds.category_edit_text);
            editText.setText(category.getSubtitle());
            bindEditControls(category);
            bindDeleteButton(category);
        }

        public final void bindDeleteButton(CategoryDisplay category) {
            ImageView deleteButton = view.findViewById(ViewIds.deleteCategory);
            deleteButton.setOnClickListener(v -> onDeleteClicked(CategoryViewHolder.this, category, v));
        }

        public final void bindEditControls(final CategoryDisplay category) {
            // The close drawable is loaded once per bind and captured by both handlers, so the
            // instance shown in the field is the one measured for hit testing.
            final Context context = view.findViewById(ViewIds.category_edit_text).getContext();
            final Drawable closeIcon = ContextCompat.getDrawable(context, R.drawable.close);
            final EditText editText = view.findViewById(ViewIds.category_edit_text);
            // A disabled field is what onEditClicked reads as not editing, and a disabled view
            // gets no touch-listener calls, so the cancel gesture only works during an edit.
            editText.setEnabled(false);
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);


            ImageView editIcon = view.findViewById(ViewIds.edit_icon);
            editIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_edit));
            editIcon.setOnClickListener(v -> onEditClicked(CategoryViewHolder.this, context, category, closeIcon, v));

            editText.setOnTouchListener((v, event) -> onEditTouch(CategoryViewHolder.this, closeIcon, context, category, v, event));
        }

        public static final void onDeleteClicked(CategoryViewHolder viewHolder, CategoryDisplay category, View v) {
            viewHolder.getListener().onCategoryRemoved(category);
        }

        /**
         * Toggles on the field's enabled flag: the first tap shows the save icon, enables and
         * focuses the field, adds the close icon and opens the keyboard; the second reverses that
         * and sends onCategoryAdded a copy holding the typed text, which stays in the field.
         * Nothing here checks the text for being empty or unchanged.
         */
        public static final void onEditClicked(CategoryViewHolder viewHolder, Context context, CategoryDisplay category, Drawable closeIcon, View v) {
            if (!((EditText)viewHolder.getView().findViewById(ViewIds.category_edit_text)).isEnabled()) {
                ((ImageView)viewHolder.getView().findViewById(ViewIds.edit_icon)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_save));
                final EditText editText = viewHolder.getView().findViewById(ViewIds.category_edit_text);
                editText.setEnabled(true);
                editText.requestFocus();
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, closeIcon, null);
                IntentHelper2.showKeyboard(context, (EditText) viewHolder.getView().findViewById(ViewIds.category_edit_text));
            } else {
                ((ImageView)viewHolder.getView().findViewById(ViewIds.edit_icon)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_edit));
                final EditText editText = viewHolder.getView().findViewById(ViewIds.category_edit_text);
                editText.setEnabled(false);
                editText.clearFocus();
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                // mask 507: only the name is replaced, all other fields keep the category's values
                viewHolder.getListener().onCategoryAdded(CategoryDisplay.copyDefaults$default(category, 0L, 0L, ((EditText)viewHolder.getView().findViewById(ViewIds.category_edit_text)).getText().toString(), 0, 0, 0, 0, 0L, 0L, 507, null));
            }
        }

        /**
         * An ACTION_UP counts as cancel when x lies right of width minus right padding minus icon
         * width; for a 400 px field, 16 px padding and a 24 px icon, releases past x = 360 cancel.
         * A null icon counts as zero width.
         */
        public static final boolean onEditTouch(CategoryViewHolder viewHolder, Drawable closeIcon, Context context, CategoryDisplay category, View v, MotionEvent event) {
            if (((EditText)viewHolder.getView().findViewById(ViewIds.category_edit_text)).getCompoundDrawables()[2] != null) {
                final int action = event.getAction();
            }

            // a touch on the close icon at the right end cancels the edit
            if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > ((EditText)viewHolder.getView().findViewById(ViewIds.category_edit_text)).getWidth() - ((EditText)viewHolder.getView().findViewById(ViewIds.category_edit_text)).getPaddingRight() - (closeIcon == null ? 0 : closeIcon.getIntrinsicWidth())) {
                ((EditText)viewHolder.getView().findViewById(ViewIds.category_edit_text)).setCompoundDrawables(null, null, null, null);
                ((ImageView)viewHolder.getView().findViewById(ViewIds.edit_icon)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_edit));
                final EditText editText = viewHolder.getView().findViewById(ViewIds.category_edit_text);
                editText.setEnabled(false);
                // Cancelling puts back the stored subtitle, dropping whatever was typed.
                editText.setText(category.getSubtitle());
                editText.clearFocus();
                IntentHelper2.hideKeyboardForView(context, (EditText) viewHolder.getView().findViewById(ViewIds.category_edit_text));
            }
            // Returning false leaves the event unconsumed, so the EditText still handles the touch
            // itself, such as placing the cursor.
            return false;
        }

        public final CategoryListener getListener() {
            return this.listener;
        }

        public final View getView() {
            return this.view;
        }
    }
}
