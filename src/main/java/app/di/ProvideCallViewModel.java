/*
 * Provider of a ViewModel built by ViewModelFactory.createTaskCalendarViewModel from a task-list
 * mapper, a calendar-day mapper and GetEventsFromCalendars. The dependencies are captured once in
 * the constructor and forwarded unchanged on every get(), through a static method that also
 * rejects a null result.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.domain.tasks.GetEventsFromCalendars;
import app.mapper.CalendarDayMapper;
import app.mapper.TaskDtoListMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCallViewModel implements Provider<ViewModel> {
    private final ViewModelFactory viewModelComponent;
    private final TaskDtoListMapper taskDtoListMapper;
    private final CalendarDayMapper calendarDayMapper;
    private final GetEventsFromCalendars getEventsFromCalendars;

    public ProvideCallViewModel(
            ViewModelFactory viewModelComponent,
            TaskDtoListMapper taskDtoListMapper,
            CalendarDayMapper calendarDayMapper,
            GetEventsFromCalendars getEventsFromCalendars) {
        this.viewModelComponent = viewModelComponent;
        this.taskDtoListMapper = taskDtoListMapper;
        this.calendarDayMapper = calendarDayMapper;
        this.getEventsFromCalendars = getEventsFromCalendars;
    }

    @Override
    public ViewModel get() {
        return createTaskCalendarViewModel(
            viewModelComponent, taskDtoListMapper, calendarDayMapper, getEventsFromCalendars
        );
    }

    public static ViewModel createTaskCalendarViewModel(
            ViewModelFactory viewModelComponent,
            TaskDtoListMapper taskDtoListMapper,
            CalendarDayMapper calendarDayMapper,
            GetEventsFromCalendars getEventsFromCalendars) {
        // The factory gets the three dependencies in its declared order, without itself as an
        // argument.
        ViewModel viewModel = viewModelComponent.createTaskCalendarViewModel(
            taskDtoListMapper, calendarDayMapper, getEventsFromCalendars
        );
        // Throws NullPointerException if the factory returns null.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
