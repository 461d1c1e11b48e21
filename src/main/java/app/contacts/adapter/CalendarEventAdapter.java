/*
 * Lists calendar events in a RecyclerView, one row per EventDisplay inflated from
 * calendar_view_event_details. The adapter holds the mutable events list and gives the same three
 * listener functions to every holder it creates. EventViewHolder.bind fills in the time, title and
 * description. It shows the attachment icon only when the attachment collection is non-null and
 * non-empty, and the directions icon only when the location has a non-empty address. Each click
 * hands the event, its location or its attachment list back to the caller. replaceEvents refills
 * the list in place and redraws every row.
 */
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

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CalendarEventAdapter extends RecyclerView.Adapter<CalendarEventAdapter.EventViewHolder> {
   /**
    * The constructor stores the caller's list as given, and replaceEvents calls clear and addAll
    * on it. The list passed in must therefore be mutable, and the caller sees the changes.
    */
   public final List<EventDisplay> events;
   public final Function1<EventDisplay, Unit> clickListener;
   public final Function1<TaskLocationDisplay, Unit> directionsListener;
   /**
    * This receives the event's attachments as the list of (Long, String) pairs returned by
    * EventDisplay.getAttachments().
    */
   public final Function1<List<Pair<Long, String>>, Unit> attachmentClickListener;

   @Override
   public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflating with the parent but attachToRoot false gives the row the parent's layout params
      // while leaving RecyclerView to attach it.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_view_event_details, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026t_details, parent, false)");
      return new EventViewHolder(view, this.clickListener, this.directionsListener, this.attachmentClickListener);
   }

   @Override
   public void onBindViewHolder(EventViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Every position that RecyclerView asks for is below getItemCount, which is events.size(),
      // so get(position) stays in range.
      holder.bind(this.events.get(position));
   }

   @Override
   public int getItemCount() {
      return this.events.size();
   }

   /**
    * Clears before adding, so the list ends up holding exactly newEvents in its order.
    * notifyDataSetChanged then rebinds all rows, with no per-item change animations.
    */
   public final void replaceEvents(List<EventDisplay> newEvents) {
      Intrinsics.checkNotNullParameter(newEvents, "newEvents");
      this.events.clear();
      this.events.addAll(newEvents);
      this.notifyDataSetChanged();
   }

   /**
    * The listeners are accepted with wildcard types and cast to the exact Function1 types of the
    * fields. A null for any argument throws from checkNotNullParameter before anything is stored.
    */
   public CalendarEventAdapter(List<EventDisplay> events, Function1<? super EventDisplay, Unit> clickListener, Function1<? super TaskLocationDisplay, Unit> directionsListener, Function1<? super List<Pair<Long, String>>, Unit> attachmentClickListener) {
      super();
      Intrinsics.checkNotNullParameter(events, "events");
      Intrinsics.checkNotNullParameter(clickListener, "clickListener");
      Intrinsics.checkNotNullParameter(directionsListener, "directionsListener");
      Intrinsics.checkNotNullParameter(attachmentClickListener, "attachmentClickListener");
      this.events = events;
      this.clickListener = (Function1)clickListener;
      this.directionsListener = (Function1)directionsListener;
      this.attachmentClickListener = (Function1)attachmentClickListener;
   }

   public static final class EventViewHolder extends RecyclerView.ViewHolder {
      public final View view;
      public final Function1<EventDisplay, Unit> clickListener;
      public final Function1<TaskLocationDisplay, Unit> directionsListener;
      public final Function1<List<Pair<Long, String>>, Unit> attachmentClickListener;
      /**
       * The pattern "hh:mm aa" gives 12-hour time with an AM/PM marker in the default locale; for
       * example, 14:05 formats as "02:05 PM". One instance is built per holder and reused on every
       * bind.
       */
      public final SimpleDateFormat dateFormat;

      /**
       * Holders are recycled between events, so each icon is explicitly shown or hidden on every
       * call. Otherwise a previous event's icon state would carry over to this row.
       */
      public final void bind(EventDisplay calendarEventDisplay) {
         Intrinsics.checkNotNullParameter(calendarEventDisplay, "calendarEventDisplay");
         ((TextView)this.view.findViewById(ViewIds.eventTime)).setText(this.dateFormat.format(new Date(calendarEventDisplay.getEventTime())));
         ((TextView)this.view.findViewById(ViewIds.eventName)).setText(calendarEventDisplay.getTitle());
         ((TextView)this.view.findViewById(ViewIds.eventDescription)).setText(calendarEventDisplay.getDescription());
         // A null collection and an empty one are treated alike: both hide the attachment icon.
         Collection<?> attachments = calendarEventDisplay.getAttachments();
         boolean hasAttachments;
         if (attachments == null || attachments.isEmpty()) {
            hasAttachments = false;
         } else {
            hasAttachments = true;
         }

         if (hasAttachments) {
            ImageView attachmentButton = (ImageView)this.view.findViewById(ViewIds.calendarAttachment);
            // The lambda captures the event being bound now. A later click therefore reports this
            // event's attachments until the holder is bound again.
            attachmentButton.setOnClickListener(clicked -> onAttachmentClick(this, calendarEventDisplay, clicked));
            ImageView attachmentIcon = (ImageView)this.view.findViewById(ViewIds.calendarAttachment);
            Intrinsics.checkNotNullExpressionValue(attachmentIcon, "view.calendarAttachment");
            ExtensionsKt.makeVisible(attachmentIcon);
         } else {
            ImageView attachmentIcon = (ImageView)this.view.findViewById(ViewIds.calendarAttachment);
            Intrinsics.checkNotNullExpressionValue(attachmentIcon, "view.calendarAttachment");
            ExtensionsKt.hide(attachmentIcon);
         }

         // stays null when there is no location or no address, so the icon is hidden below
         TaskLocationDisplay location = calendarEventDisplay.getLocation();
         Unit handled = null;
         if (location != null) {
            CharSequence address = location.getAddress();
            if (address != null) {
               // An empty address such as "" counts as having no address and hides the icon, while
               // the location branch is still marked handled.
               boolean hasAddress = address.length() > 0;
               View holderView = this.getView();
               if (hasAddress) {
                  ImageView directionsIcon = (ImageView)holderView.findViewById(ViewIds.directions);
                  Intrinsics.checkNotNullExpressionValue(directionsIcon, "view.directions");
                  ExtensionsKt.makeVisible(directionsIcon);
                  ((ImageView)this.getView().findViewById(ViewIds.directions)).setOnClickListener(clicked -> onDirectionsClick(this, calendarEventDisplay, clicked));
               } else {
                  ImageView directionsIcon = (ImageView)holderView.findViewById(ViewIds.directions);
                  Intrinsics.checkNotNullExpressionValue(directionsIcon, "view.directions");
                  ExtensionsKt.hide(directionsIcon);
               }

               // This is set for both the shown and the hidden address case. The fallback below
               // therefore runs only when the location or its address is null.
               handled = Unit.INSTANCE;
            }
         }

         if (handled == null) {
            ImageView directionsIcon = (ImageView)this.view.findViewById(ViewIds.directions);
            Intrinsics.checkNotNullExpressionValue(directionsIcon, "view.directions");
            ExtensionsKt.hide(directionsIcon);
         }

         // A click anywhere on the row passes the whole EventDisplay to clickListener.
         this.view.setOnClickListener(clicked -> onEventClick(this, calendarEventDisplay, clicked));
      }

      public EventViewHolder(View view, Function1<? super EventDisplay, Unit> clickListener, Function1<? super TaskLocationDisplay, Unit> directionsListener, Function1<? super List<Pair<Long, String>>, Unit> attachmentClickListener) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         Intrinsics.checkNotNullParameter(clickListener, "clickListener");
         Intrinsics.checkNotNullParameter(directionsListener, "directionsListener");
         Intrinsics.checkNotNullParameter(attachmentClickListener, "attachmentClickListener");
         this.view = view;
         this.clickListener = (Function1)clickListener;
         this.directionsListener = (Function1)directionsListener;
         this.attachmentClickListener = (Function1)attachmentClickListener;
         // The holder stores the listeners it is given by onCreateViewHolder, so every holder
         // shares the adapter's functions.
         this.dateFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
      }

      /**
       * The click lambdas in bind call this static helper. The View argument is not read; the
       * holder and event come from what the lambda captured.
       */
      public static final void onAttachmentClick(EventViewHolder holder, EventDisplay calendarEventDisplay, View view) {
         Intrinsics.checkNotNullParameter(holder, "this$0");
         Intrinsics.checkNotNullParameter(calendarEventDisplay, "$calendarEventDisplay");
         // This listener is attached only when the attachment collection was non-empty at bind
         // time.
         holder.getAttachmentClickListener().invoke(calendarEventDisplay.getAttachments());
      }

      public static final void onDirectionsClick(EventViewHolder holder, EventDisplay calendarEventDisplay, View view) {
         Intrinsics.checkNotNullParameter(holder, "this$0");
         Intrinsics.checkNotNullParameter(calendarEventDisplay, "$calendarEventDisplay");
         // The directions listener is set only when the location had a non-empty address, so this
         // passes that location.
         holder.getDirectionsListener().invoke(calendarEventDisplay.getLocation());
      }

      public static final void onEventClick(EventViewHolder holder, EventDisplay calendarEventDisplay, View view) {
         Intrinsics.checkNotNullParameter(holder, "this$0");
         Intrinsics.checkNotNullParameter(calendarEventDisplay, "$calendarEventDisplay");
         // Passes the same EventDisplay instance that bind received.
         holder.getClickListener().invoke(calendarEventDisplay);
      }

      public final Function1<EventDisplay, Unit> getClickListener() {
         return this.clickListener;
      }

      public final Function1<TaskLocationDisplay, Unit> getDirectionsListener() {
         return this.directionsListener;
      }

      public final Function1<List<Pair<Long, String>>, Unit> getAttachmentClickListener() {
         return this.attachmentClickListener;
      }

      public final View getView() {
         return this.view;
      }
   }
}
