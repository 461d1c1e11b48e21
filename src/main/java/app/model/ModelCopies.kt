package app.model

// Kotlin callers copy these Java models with named arguments, which Java methods do not take:
// each copy here takes just the fields its callers change and keeps the rest.

fun Task.copy(eventId: Long?) = Task(uid, contactId, categoryId, isNote, title, description, location, latitude,
    longitude, priority, eventId, calendar, reminder, created, lastModified, completedTime)

fun Attachment.copy(taskId: Long) = Attachment(uid, taskId, image, imageBackup)

fun Contact.copy(tasks: Int, lastModified: Long) = Contact(uid, id, labelId, name, number, email, image, lookupId,
    identity, expanded, notesVisible, historyVisible, tasks, lastModified, recentlyUsed, isFromPhone)

fun Category.copy(tasks: Int, lastModified: Long) =
    Category(uid, name, tasks, expanded, historyVisible, notesVisible, lastModified, recentlyUsed)

fun Label.copy(orderPosition: Int) = Label(uid, name, orderPosition, lastModified, recentlyUsed)

fun CalendarEvent.copy(title: String?, isNote: Boolean, categoryId: Long?, location: String?, latitude: Double?,
    longitude: Double?, contactId: Long?, attachments: List<Attachment>?, id: Long = this.id) =
    CalendarEvent(id, calendarId, title, subtitle, time, isNote, contactId, categoryId, location, latitude, longitude, attachments)
