/*
 * Base RecyclerView row holder: subclasses fill the row in bind, and a label string set beforehand
 * can be read while binding.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public String label;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T entity);

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }
}
