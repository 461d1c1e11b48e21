/*
 * Holds a contact row: bind shows the item's subtitle, highlights the holder's label inside it,
 * tags the picture view with the subtitle and, for a ContactDisplay, loads its picture through
 * Glide. The inflater constructor builds a contact_list_item row with a given request manager.
 * Companion.create wraps a contact_list_in_tab row, and the four-argument bind supplies the
 * request manager and search text before binding.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.dorrafen.application.R;
import com.dorrafen.application.presentation.ui.ContactPictureView;

import app.ui.ids.ViewIds;
import app.extensions.ExtensionsKt;
import app.listener.GroupListener;
import app.model3.BaseCategorizeDisplay;
import app.model3.ContactDisplay;

public final class ContactViewHolder extends BaseViewHolder<BaseCategorizeDisplay> {

    public ContactViewHolder(LayoutInflater inflater, ViewGroup parent, RequestManager mGlide) {
        super(inflater.inflate(R.layout.contact_list_item, parent, false));
        this.glide = mGlide;
    }

    @Override
    public void bind(BaseCategorizeDisplay type) {
        ((TextView) itemView.findViewById(ViewIds.tv_label)).setText(type.getSubtitle());

        if (getLabel() != null && getLabel().length() > 0) {
            ExtensionsKt.highlightText(itemView.findViewById(ViewIds.tv_label), getLabel());
        }

        ContactPictureView profileIv = itemView.findViewById(ViewIds.rounded_iv_profile);

        // Set for every item, before the type check, so items that are not contacts are tagged
        // too.
        profileIv.setIdentifier(type.getSubtitle());

        // A contact with no image is marked default and loads the anonymous drawable, which is
        // also the placeholder. The cache signature is the image's string value, so a different
        // image gets its own cache entry.
        if (type instanceof ContactDisplay) {
            ((ContactPictureView) itemView.findViewById(ViewIds.rounded_iv_profile)).setDefault(((ContactDisplay) type).getImage() == null);
            glide.load(((ContactDisplay) type).getImage() != null ? ((ContactDisplay) type).getImage() : R.drawable.ic_anonymous_64dp)
                    .placeholder(R.drawable.ic_anonymous_64dp)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.signatureOf(new ObjectKey(String.valueOf(((ContactDisplay) type).getImage())))).into((ContactPictureView)
                    itemView.findViewById(ViewIds.rounded_iv_profile));
        }
    }

    /**
     * Set by the inflater constructor or the four-argument bind; bind dereferences it for a
     * ContactDisplay, so it must be set first.
     */
    public RequestManager glide;

    public static final Companion Companion = new Companion();

    public ContactViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A row of the contacts page: the page's request manager loads the picture and the search
     * text is highlighted. Its clicks are set by ContactAdapter.
     */
    public final void bind(RequestManager glide, GroupListener listener, ContactDisplay contact, String query) {
        // Stored before bind(contact) runs, because bind reads both the request manager and the
        // label.
        this.glide = glide;
        setLabel(query);
        bind(contact);
    }

    public static final class Companion {
        /** A holder over a row of the contacts page (contact_list_in_tab). */
        public ContactViewHolder create(ViewGroup parent) {
            return new ContactViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.contact_list_in_tab, parent, false));
        }
    }

}
