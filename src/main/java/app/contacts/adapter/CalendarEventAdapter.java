package app.contacts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrafen.application.R;

import app.ui.ids.ViewIds;
import app.extensions.ExtensionsKt;
import app.model3.EventDisplay;
import app.model3.TaskLocationDisplay;

import j.j_2;
import j.s;
import j.z.c.l_2;
import j.z.d.m_2;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows one row per EventDisplay. The list given to the constructor is kept by reference, so
 * replaceEvents changes the caller's list as well.
 */
public final class CalendarEventAdapter extends RecyclerView.h_2<CalendarEventAdapter.EventViewHolder> {
   public final List<EventDisplay> events;
   public final l_2<EventDisplay, s> clickListener;
   public final l_2<TaskLocationDisplay, s> directionsListener;
   public final l_2<List<j_2<Long, String>>, s> attachmentClickListener;

   @Override
   public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      m_2.e(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_view_event_details, parent, false);
      m_2.d(view, "from(parent.context)\n   \u2026t_details, parent, false)");
      return new EventViewHolder(view, this.clickListener, this.directionsListener, this.attachmentClickListener);
   }

   @Override
   public void onBindViewHolder(EventViewHolder holder, int position) {
      m_2.e(holder, "holder");
      holder.bind(this.events.get(position));
   }

   @Override
   public int getItemCount() {
      return this.events.size();
   }

   /**
    * The list must be mutable. newEvents must not be the adapter's own list, because clear() would
    * empty it before addAll runs.
    */
   public final void replaceEvents(List<EventDisplay> newEvents) {
      m_2.e(newEvents, "newEvents");
      this.events.clear();
      this.events.addAll(newEvents);
      // Redraws every row, because no per-item change is reported.
      this.notifyDataSetChanged();
   }

   public CalendarEventAdapter(List<EventDisplay> events, l_2<? super EventDisplay, s> clickListener, l_2<? super TaskLocationDisplay, s> directionsListener, l_2<? super List<j_2<Long, String>>, s> attachmentClickListener) {
      super();
      m_2.e(events, "events");
      m_2.e(clickListener, "clickListener");
      m_2.e(directionsListener, "directionsListener");
      m_2.e(attachmentClickListener, "attachmentClickListener");
      this.events = events;
      this.clickListener = (l_2)clickListener;
      this.directionsListener = (l_2)directionsListener;
      this.attachmentClickListener = (l_2)attachmentClickListener;
   }

   public static final class EventViewHolder extends RecyclerView.e0 {
      public final View view;
      public final l_2<EventDisplay, s> clickListener;
      public final l_2<TaskLocationDisplay, s> directionsListener;
      public final l_2<List<j_2<Long, String>>, s> attachmentClickListener;
      public final SimpleDateFormat dateFormat;

      /**
       * Holders are reused, so every branch sets each icon's visibility and listener again; a
       * recycled row must not keep the previous event's state. The event time is read as epoch
       * milliseconds.
       */
      public final void bind(EventDisplay calendarEventDisplay) {
         m_2.e(calendarEventDisplay, "calendarEventDisplay");
         ((TextView)this.view.findViewById(ViewIds.eventTime)).setText(this.dateFormat.format(new Date(calendarEventDisplay.getEventTime())));
         ((TextView)this.view.findViewById(ViewIds.eventName)).setText(calendarEventDisplay.getTitle());
         ((TextView)this.view.findViewById(ViewIds.eventDescription)).setText(calendarEventDisplay.getDescription());
         Collection<?> attachments = calendarEventDisplay.getAttachments();
         boolean hasAttachments;
         // A null list and an empty list both hide the attachment icon.
         if (attachments == null || attachments.isEmpty()) {
            hasAttachments = false;
         } else {
            hasAttachments = true;
         }

         if (hasAttachments) {
            ImageView attachmentButton = (ImageView)this.view.findViewById(ViewIds.calendarAttachment);
            // The listener is set again on every bind, so it captures the event now shown rather
            // than an earlier one.
            attachmentButton.setOnClickListener(clicked -> onAttachmentClick(this, calendarEventDisplay, clicked));
            ImageView attachmentIcon = (ImageView)this.view.findViewById(ViewIds.calendarAttachment);
            m_2.d(attachmentIcon, "view.calendarAttachment");
            ExtensionsKt.makeVisible(attachmentIcon);
         } else {
            ImageView attachmentIcon = (ImageView)this.view.findViewById(ViewIds.calendarAttachment);
            m_2.d(attachmentIcon, "view.calendarAttachment");
            ExtensionsKt.hide(attachmentIcon);
         }

         // stays null when there is no location or no address, so the icon is hidden below
         TaskLocationDisplay location = calendarEventDisplay.getLocation();
         s handled = null;
         if (location != null) {
            CharSequence address = location.getAddress();
            if (address != null) {
               // An empty address hides the icon. Only a non-empty address shows it and attaches
               // the directions listener.
               boolean hasAddress = address.length() > 0;
               View holderView = this.getView();
               if (hasAddress) {
                  ImageView directionsIcon = (ImageView)holderView.findViewById(ViewIds.directions);
                  m_2.d(directionsIcon, "view.directions");
                  ExtensionsKt.makeVisible(directionsIcon);
                  ((ImageView)this.getView().findViewById(ViewIds.directions)).setOnClickListener(clicked -> onDirectionsClick(this, calendarEventDisplay, clicked));
               } else {
                  ImageView directionsIcon = (ImageView)holderView.findViewById(ViewIds.directions);
                  m_2.d(directionsIcon, "view.directions");
                  ExtensionsKt.hide(directionsIcon);
               }

               // Records that an address existed, so the fallback below does not run.
               handled = s.a;
            }
         }

         // Reached when the location or its address is null; the icon must still be hidden for
         // reused rows.
         if (handled == null) {
            ImageView directionsIcon = (ImageView)this.view.findViewById(ViewIds.directions);
            m_2.d(directionsIcon, "view.directions");
            ExtensionsKt.hide(directionsIcon);
         }

         this.view.setOnClickListener(clicked -> onEventClick(this, calendarEventDisplay, clicked));
      }

      public EventViewHolder(View view, l_2<? super EventDisplay, s> clickListener, l_2<? super TaskLocationDisplay, s> directionsListener, l_2<? super List<j_2<Long, String>>, s> attachmentClickListener) {
         super(view);
         m_2.e(view, "view");
         m_2.e(clickListener, "clickListener");
         m_2.e(directionsListener, "directionsListener");
         m_2.e(attachmentClickListener, "attachmentClickListener");
         this.view = view;
         this.clickListener = (l_2)clickListener;
         this.directionsListener = (l_2)directionsListener;
         this.attachmentClickListener = (l_2)attachmentClickListener;
         // "hh" is the 12-hour clock and "aa" the AM/PM marker, so 14:05 shows as "02:05 PM" in an
         // English locale. The default locale is read once, when the holder is created.
         this.dateFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
      }

      public static final void onAttachmentClick(EventViewHolder holder, EventDisplay calendarEventDisplay, View view) {
         m_2.e(holder, "this$0");
         m_2.e(calendarEventDisplay, "$calendarEventDisplay");
         // Forwards getAttachments() as it is read at click time.
         holder.getAttachmentClickListener().j(calendarEventDisplay.getAttachments());
      }

      public static final void onDirectionsClick(EventViewHolder holder, EventDisplay calendarEventDisplay, View view) {
         m_2.e(holder, "this$0");
         m_2.e(calendarEventDisplay, "$calendarEventDisplay");
         // Passes the event's location as read at click time.
         holder.getDirectionsListener().j(calendarEventDisplay.getLocation());
      }

      /**
       * A click on the whole row forwards the full EventDisplay.
       */
      public static final void onEventClick(EventViewHolder holder, EventDisplay calendarEventDisplay, View view) {
         m_2.e(holder, "this$0");
         m_2.e(calendarEventDisplay, "$calendarEventDisplay");
         holder.getClickListener().j(calendarEventDisplay);
      }

      public final l_2<EventDisplay, s> getClickListener() {
         return this.clickListener;
      }

      public final l_2<TaskLocationDisplay, s> getDirectionsListener() {
         return this.directionsListener;
      }

      public final l_2<List<j_2<Long, String>>, s> getAttachmentClickListener() {
         return this.attachmentClickListener;
      }

      public final View getView() {
         return this.view;
      }
   }
}
