/*
 * Inflates a category row, shows an item's subtitle, highlights the holder's label inside it when
 * one is set, and forwards row clicks to a callback assigned from outside.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.application.R;

import app.ui.ids.ViewIds;
import app.extensions.ExtensionsKt;
import app.model3.BaseCategorizeDisplay;
import app.model3.CategoryDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryViewHolder extends BaseViewHolder<BaseCategorizeDisplay> {

    public CategoryViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.category_list_item, parent, false));
    }

    @Override
    public void bind(BaseCategorizeDisplay type) {
        ((TextView) itemView.findViewById(ViewIds.tv_category_name)).setText(type.getSubtitle());

        // A null or empty label leaves the text plain; highlighting runs after setText so it marks
        // the new subtitle.
        if (getLabel() != null && getLabel().length() > 0) {
            ExtensionsKt.highlightText(itemView.findViewById(ViewIds.tv_category_name), getLabel());
        }

        itemView.setOnClickListener(v -> {
            // The callback is read when the click happens, so one assigned after bind still gets
            // the click; with none set the click does nothing.
            Function1<CategoryDisplay, Unit> listener = getOnItemClick();
            if (listener != null) {
                listener.invoke((CategoryDisplay) type);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final Function1<CategoryDisplay, Unit> getOnItemClick() {
        return (Function1<CategoryDisplay, Unit>) onItemClick;
    }

    public Function1<? super CategoryDisplay, Unit> onItemClick;

}
