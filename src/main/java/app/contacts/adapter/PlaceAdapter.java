/*
 * Shows Places autocomplete predictions as tappable rows and reports the tapped prediction to a
 * callback. The adapter owns its prediction list; replacePredictions copies a new batch in and
 * rebinds all rows. Each row shows the prediction's primary text as the title and its secondary
 * text as the address, and its click listener is reset on every bind to point at the prediction
 * now in that row.
 */
package app.contacts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.dorrafen.application.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * PlaceAdapter holds the logic to render list of predictions in a
 * {@link androidx.recyclerview.widget.RecyclerView}.
 */
public final class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder> {

    public final List<AutocompletePrediction> predictions;
    /**
     * Kotlin function type called with the tapped prediction; its Unit result is ignored.
     */
    public final Function1<AutocompletePrediction, Unit> listener;

    public PlaceAdapter(Function1<? super AutocompletePrediction, Unit> listener) {
        super();
        this.listener = (Function1<AutocompletePrediction, Unit>) listener;

        this.predictions = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        final AutocompletePrediction prediction = predictions.get(position);

        holder.bind(prediction);
        // Set on every bind because a recycled holder would otherwise report the prediction it
        // showed before.
        holder.itemView.setOnClickListener(view -> onPlaceClicked(PlaceAdapter.this, prediction, view));

    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.items_place_list, parent, false);
        return new PlaceViewHolder(view);
    }

    /**
     * Copies into the adapter's own list, so later changes to newPredictions do not alter the
     * rows; notifyDataSetChanged then rebinds every row.
     */
    public final void replacePredictions(List<? extends AutocompletePrediction> newPredictions) {
        predictions.clear();
        predictions.addAll(newPredictions);
        notifyDataSetChanged();
    }

    public static final void onPlaceClicked(PlaceAdapter adapter, AutocompletePrediction place, View v) {
        adapter.getListener().invoke(place);
    }

    public final Function1<AutocompletePrediction, Unit> getListener() {
        return this.listener;
    }


    public static final class PlaceViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView addressView;

        public PlaceViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and kept in fields, so bind does no lookups.
            View title = itemView.findViewById(R.id.text_view_title);
            titleView = (TextView) title;

            View address = itemView.findViewById(R.id.text_view_address);
            addressView = (TextView) address;
        }

        public final void bind(AutocompletePrediction prediction) {
            // A null style argument gives the text without highlighting the part that matched the
            // query.
            titleView.setText(prediction.getPrimaryText(null));
            addressView.setText(prediction.getSecondaryText(null));
        }
    }
}
