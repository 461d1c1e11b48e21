/*
 * Displays a grid of days, each cell bound by DayViewHolder.bind from a CalendarDayDisplay.
 * Tapping a cell first reports the day's millis and events to dayClickListener, if one was given.
 * markSelectedDay then rebuilds the list so that only days equal to the tapped millis are flagged
 * selected, and redraws the grid. updateEvents replaces the event list of the first day that
 * matches exactly, in place, and does not trigger a redraw.
 */
package app.contacts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrafen.application.R;

import app.ui.ids.ViewIds;
import app.model3.CalendarDayDisplay;
import app.model3.EventDisplay;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class CalendarGridAdapter extends RecyclerView.Adapter<CalendarGridAdapter.DayViewHolder> {
   public final Calendar calendar;
   public final Function2<Long, List<EventDisplay>, Unit> dayClickListener;
   /**
    * After the first markSelectedDay this points to a new ArrayList of copies, not to the list
    * passed to the constructor.
    */
   public List<CalendarDayDisplay> events;

   /**
    * Matching compares exact millis. For example, if the tapped value equals the 10th's getDay(),
    * that copy becomes selected and every other copy gets false. A value matching no day leaves
    * all of them deselected.
    */
   public final void markSelectedDay(long millis) {
      List<CalendarDayDisplay> days = this.events;
      // collectionSizeOrDefault presizes the new list to the current list's size; 10 is used only
      // when the argument is not a Collection.
      ArrayList<CalendarDayDisplay> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
      Iterator<CalendarDayDisplay> iterator = days.iterator();

      while(iterator.hasNext()) {
         CalendarDayDisplay display = iterator.next();
         // copy that only changes the selected flag
         updated.add(CalendarDayDisplay.copy$default(display, 0L, null, false, display.getDay() == millis, false, null, 55, null));
      }

      this.events = updated;
      this.notifyDataSetChanged();
   }

   /**
    * dayClickListener is not null-checked here and may be null; onDayClick tests it before
    * calling.
    */
   public CalendarGridAdapter(Calendar calendar, List<CalendarDayDisplay> events, Function2<? super Long, ? super List<EventDisplay>, Unit> dayClickListener) {
      super();
      Intrinsics.checkNotNullParameter(calendar, "calendar");
      Intrinsics.checkNotNullParameter(events, "events");
      this.calendar = calendar;
      this.events = events;
      this.dayClickListener = (Function2)dayClickListener;
   }

   @Override
   public void onBindViewHolder(DayViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bind(this.events.get(position));
      // The lambda captures the bound position. markSelectedDay's full redraw rebinds every cell,
      // which refreshes the captured positions.
      holder.getView().setOnClickListener(view -> onDayClick(this, position, view));
   }

   @Override
   public int getItemCount() {
      return this.events.size();
   }

   @Override
   public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_cell_layout, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return new DayViewHolder(view, this.calendar);
   }

   /**
    * The day is read from the current events list when the click happens, not from the item that
    * was bound.
    */
   public static final void onDayClick(CalendarGridAdapter adapter, int position, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      CalendarDayDisplay day = adapter.events.get(position);
      Function2<Long, List<EventDisplay>, Unit> listener = adapter.dayClickListener;
      if (listener != null) {
         listener.invoke(day.getDay(), day.getEvents());
      }

      // Selection runs after the listener, so the listener is called before the grid is rebuilt.
      adapter.markSelectedDay(day.getDay());
   }

   /**
    * Searches linearly and stops at the first day whose millis equal day. When nothing matches,
    * nothing changes. The match's event list is cleared and refilled in place, so getEvents() must
    * return a mutable list. No notify call follows, so the cell shows the new events only on its
    * next bind.
    */
   public final void updateEvents(long day, List<EventDisplay> updEvents) {
      Intrinsics.checkNotNullParameter(updEvents, "updEvents");
      Iterator<CalendarDayDisplay> iterator = this.events.iterator();

      Object found;
      while(true) {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
         if (((CalendarDayDisplay)found).getDay() == day) {
            break;
         }
      }

      CalendarDayDisplay match = (CalendarDayDisplay)found;
      if (match != null) {
         match.getEvents().clear();
         match.getEvents().addAll(updEvents);
      }

   }

   public static final class DayViewHolder extends RecyclerView.ViewHolder {
      public final View view;
      public final Calendar calendar;

      public final void bind(CalendarDayDisplay item) {
         Intrinsics.checkNotNullParameter(item, "item");
         ((Calendar)this.calendar.clone()).setTimeInMillis(item.getDay());
         ((TextView)this.view.findViewById(ViewIds.calendarDateId)).setText(item.getDayOfTheMonthText());
         // Days outside the current month are drawn light grey.
         if (!item.isInCurrentMonth()) {
            ((TextView)this.view.findViewById(ViewIds.calendarDateId)).setTextColor(ContextCompat.getColor(this.view.getContext(), R.color.todo_light_gray));
         } else {
            // A recycled cell may have been a grey one: the month's days get their colour back.
            ((TextView)this.view.findViewById(ViewIds.calendarDateId)).setTextColor(ContextCompat.getColor(this.view.getContext(), R.color.black));
         }

         // This runs after the month colour, so the current day's accent colour overrides the grey
         // or black set above.
         if (item.isCurrentDay()) {
            ((TextView)this.view.findViewById(ViewIds.calendarDateId)).setTextColor(ContextCompat.getColor(this.view.getContext(), R.color.colorAccent));
         }

         // Resetting the background to 0 clears a selection circle left on a recycled cell.
         if (item.isSelected()) {
            ((TextView)this.view.findViewById(ViewIds.calendarDateId)).setBackgroundResource(R.drawable.circle_transparent);
         } else {
            ((TextView)this.view.findViewById(ViewIds.calendarDateId)).setBackgroundResource(0);
         }

         // With no events the indicator is set to GONE. Otherwise the loop below shows it, and one
         // event or several give the same look.
         if (item.getEvents().isEmpty()) {
            this.view.findViewById(ViewIds.eventIndicator).setVisibility(View.GONE);
         }

         Iterator<EventDisplay> iterator = item.getEvents().iterator();

         while(iterator.hasNext()) {
            EventDisplay event = iterator.next();
            this.getView().findViewById(ViewIds.eventIndicator).setBackgroundColor(ContextCompat.getColor(this.getView().getContext(), R.color.colorAccent));
            this.getView().findViewById(ViewIds.eventIndicator).setVisibility(View.VISIBLE);
         }

      }

      public final View getView() {
         return this.view;
      }

      /**
       * One Calendar instance is shared by every holder the adapter creates; bind works on a clone
       * of it.
       */
      public DayViewHolder(View view, Calendar calendar) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         Intrinsics.checkNotNullParameter(calendar, "calendar");
         this.view = view;
         this.calendar = calendar;
      }
   }
}
