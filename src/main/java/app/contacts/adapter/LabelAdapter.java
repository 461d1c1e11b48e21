/*
 * Shows editable label rows in a RecyclerView and reports deletions and renamed copies to a
 * LabelListener. The rows come from the list passed to the constructor, which replaceLabels
 * empties and refills in place before a full rebind. Binding resets a row to read-only, then
 * attaches a delete handler, an edit icon that alternates between opening an edit and saving it,
 * and a touch handler that cancels the edit when the close icon inside the field is tapped.
 * Whether a row is being edited is known only from its field's enabled flag.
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

import app.listener.LabelListener;
import app.model3.LabelDisplay;
import app.ui.ids.ViewIds;
import app.util2.IntentHelper2;

import java.util.List;

public final class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> {
    /**
     * Not copied: the caller's list is cleared and refilled by replaceLabels, so it must be
     * mutable.
     */
    public final List<LabelDisplay> labels;
    public final LabelListener listener;

    public LabelAdapter(List<LabelDisplay> labels,LabelListener listener) {
        super();
        this.labels = labels;
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder labelViewHolder, int position) {
        LabelDisplay label = labels.get(position);

        labelViewHolder.bind(label);
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.label_management_list_item, viewGroup, false);
        // The listener is handed to every holder, so all rows report to the same LabelListener.
        return new LabelViewHolder(view,listener);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * newLabels must be a different list object from labels; otherwise clear empties it first and
     * no rows remain. Every row is rebound since no diff is computed.
     */
    public final void replaceLabels(List<LabelDisplay> newLabels) {
        labels.clear();
        labels.addAll(newLabels);
        notifyDataSetChanged();
    }

    public static final class LabelViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final LabelListener listener;

        public LabelViewHolder(@NonNull View itemView, LabelListener listener) {
            super(itemView);
            this.view = itemView;
            this.listener=listener;
        }

        /**
         * Recycled holders pass through here for each new label, which is why the controls are
         * reset on every call rather than once in the constructor.
         */
        public final void bind(final LabelDisplay label) {
            EditText editText = view.findViewById(ViewIds.label_edit_text);
            editText.setText(label.getName());
            bindEditControls(label);
            bindDeleteButton(label);
        }

        public final void bindDeleteButton(LabelDisplay label) {
            ImageView deleteButton = view.findViewById(ViewIds.delete_label);
            deleteButton.setOnClickListener(v -> onDeleteClicked(LabelViewHolder.this, label, v));
        }

        public final void bindEditControls(final LabelDisplay label) {
            // The close icon is fetched once here and shared by the edit and touch handlers,
            // keeping the displayed and measured drawable the same.
            final Context context = view.findViewById(ViewIds.label_edit_text).getContext();
            final Drawable closeIcon = ContextCompat.getDrawable(context, R.drawable.close);
            final EditText editText = view.findViewById(ViewIds.label_edit_text);
            // Disabled means not editing; disabled views also skip their touch listener, so the
            // cancel tap is only seen while editing.
            editText.setEnabled(false);
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);


            ImageView editIcon = view.findViewById(ViewIds.edit_icon);
            editIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_edit));
            editIcon.setOnClickListener(v -> onEditClicked(LabelViewHolder.this, context, label, closeIcon, v));

            editText.setOnTouchListener((v, event) -> onEditTouch(LabelViewHolder.this, closeIcon, context, label, v, event));
        }

        public static final void onDeleteClicked(LabelViewHolder viewHolder, LabelDisplay label, View v) {
            viewHolder.getListener().onLabelRemoved(label);
        }

        /**
         * First tap enters editing: save icon, enabled and focused field, close icon on the right,
         * keyboard shown. Second tap leaves editing and passes onLabelAdded a copy carrying the
         * typed name, with no check for empty or unchanged text.
         */
        public static final void onEditClicked(LabelViewHolder viewHolder, Context context, LabelDisplay label, Drawable closeIcon, View v) {
            if (!((EditText)viewHolder.getView().findViewById(ViewIds.label_edit_text)).isEnabled()) {
                ((ImageView)viewHolder.getView().findViewById(ViewIds.edit_icon)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_save));
                final EditText editText = viewHolder.getView().findViewById(ViewIds.label_edit_text);
                editText.setEnabled(true);
                editText.requestFocus();
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, closeIcon, null);
                IntentHelper2.showKeyboard(context, (EditText) viewHolder.getView().findViewById(ViewIds.label_edit_text));
            } else {
                ((ImageView)viewHolder.getView().findViewById(ViewIds.edit_icon)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_edit));
                final EditText editText = viewHolder.getView().findViewById(ViewIds.label_edit_text);
                editText.setEnabled(false);
                editText.clearFocus();
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                // mask 5: only the name is replaced, the other fields keep the label's values
                viewHolder.getListener().onLabelAdded(LabelDisplay.copyDefaults$default(label, 0L, ((EditText)viewHolder.getView().findViewById(ViewIds.label_edit_text)).getText().toString(), false, 5, null));
                ((EditText)viewHolder.getView().findViewById(ViewIds.label_edit_text)).setText(label.getName());
            }
        }

        /**
         * Cancels when an ACTION_UP falls past width minus right padding minus icon width: a 300
         * px field with 12 px padding and a 24 px icon cancels for x above 264. A null icon
         * subtracts nothing. Cancelling restores the stored name and hides the keyboard.
         */
        public static final boolean onEditTouch(LabelViewHolder viewHolder, Drawable closeIcon, Context context, LabelDisplay label, View v, MotionEvent event) {
            if (((EditText)viewHolder.getView().findViewById(ViewIds.label_edit_text)).getCompoundDrawables()[2] != null) {
                final int action = event.getAction();
            }

            // a touch on the close icon at the right end cancels the edit
            if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > ((EditText)viewHolder.getView().findViewById(ViewIds.label_edit_text)).getWidth() - ((EditText)viewHolder.getView().findViewById(ViewIds.label_edit_text)).getPaddingRight() - (closeIcon == null ? 0 : closeIcon.getIntrinsicWidth())) {
                ((EditText)viewHolder.getView().findViewById(ViewIds.label_edit_text)).setCompoundDrawables(null, null, null, null);
                ((ImageView)viewHolder.getView().findViewById(ViewIds.edit_icon)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_edit));
                final EditText editText = viewHolder.getView().findViewById(ViewIds.label_edit_text);
                editText.setEnabled(false);
                editText.setText(label.getName());
                editText.clearFocus();
                IntentHelper2.hideKeyboardForView(context, (EditText) viewHolder.getView().findViewById(ViewIds.label_edit_text));
            }
            // Not consuming the event lets the EditText still react to the touch, for example by
            // moving the cursor.
            return false;
        }

        public final LabelListener getListener() {
            return this.listener;
        }

        public final View getView() {
            return this.view;
        }
    }
}
