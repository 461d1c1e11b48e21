package app.domain.tasks

import app.cache.repository.ContactRepository
import kotlinx.coroutines.flow.Flow

/**
 * The phone's primary calendars, id by display name, that a task's event can go to.
 */
class SearchUseCase(private val calendarPhoneDeviceRepository: ContactRepository) {
    fun getAll(): Flow<Map<String, Long>> = calendarPhoneDeviceRepository.getCalendars()
}
