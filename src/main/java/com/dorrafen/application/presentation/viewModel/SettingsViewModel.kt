/*
 * Drives a settings screen: it loads attachments, backs up and restores their images as Base64
 * strings, exports tasks and notes to CSV, and moves the database file to and from cloud storage.
 * Each stream is a LiveData built with switchMap over a private trigger LiveData. Every new
 * trigger value subscribes to a fresh use-case or cloud Flow, turns its statuses into Result
 * values and sends exceptions to handleFailure. One-shot operations run in viewModelScope on the
 * IO dispatcher and report through postValue. The attachments and progress streams stay silent
 * until refreshAttachments, exportDatabase or importDatabase is called.
 */
package com.dorrafen.application.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.util.ImageUtils
import app.result.AsyncResult as CloudStatus
import app.domain.core.Result
import app.database2.CloseDatabase
import app.database2.DatabaseFileProvider
import app.error.Failure
import app.domain.labels.UpdateRecentlyUsedLabel
import app.task.dto.AttachmentDTO
import app.task.dto.CategoryDTO
import app.task.dto.ContactDTO
import app.task.dto.TaskEntry
import app.domain.tasks.GetAllAttachments
import app.domain.tasks.GetGroupedTasksList
import app.domain.tasks.MessageUseCase
import user.auth.repository.CloudFileManager
import app.presentation.livedata.BaseViewModel
import app.mapper.AttachmentMapper
import app.model3.AttachmentDisplay
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class SettingsViewModel(private val getAllAttachments: GetAllAttachments,
                        private val attachmentMapper: AttachmentMapper,
                        private val setImageStringToAttachment: MessageUseCase,
                        private val closeDatabase: CloseDatabase,
                        private val getGroupedTasksList: GetGroupedTasksList,
                        private val updateRecentlyUsedLabel: UpdateRecentlyUsedLabel,
                        private val getDatabasePath: DatabaseFileProvider,
                        private val cloudFileManager: CloudFileManager):BaseViewModel() {

    /**
     * Carries no data. Each value posted here swaps attachments over to a new observeAttachments
     * subscription.
     */
    private val attachmentsTrigger = MutableLiveData<Unit>()
    val attachments: LiveData<Result> = attachmentsTrigger.switchMap {
        // Idle becomes Loading, Progress becomes Success with the progress number, and Success is
        // cast to AttachmentDTO and mapped to a display model. Other statuses emit nothing. catch
        // sits below transform, so a failed cast is reported through handleFailure as well.
        getAllAttachments.observeAttachments().transform<CloudStatus, Result> { status ->
            when (status) {
                is CloudStatus.Idle -> emit(Result.Loading.INSTANCE)
                is CloudStatus.Progress -> emit(Result.Success(status.progress))
                is CloudStatus.Success<*> -> emit(Result.Success(attachmentMapper.toAttachmentModel(status.result as AttachmentDTO)))
                else -> Unit
            }
        }.catch { handleFailure(Failure.LoadFailure(it as Exception)) }.asLiveData(Dispatchers.IO)
    }

    private val exportDatabaseTrigger = MutableLiveData<File>()
    /**
     * Progress values pass through as they come, and completion is reported as a final
     * Success(100). A run might therefore show 20, 60, then 100.
     */
    val exportDatabaseProgress: LiveData<Result.Success<Int>> = exportDatabaseTrigger.switchMap {
        cloudFileManager.uploadFile(it).transform<CloudStatus, Result.Success<Int>> { status ->
            when (status) {
                is CloudStatus.Progress -> emit(Result.Success(status.progress))
                is CloudStatus.Success<*> -> emit(Result.Success(100))
                else -> Unit
            }
        }.catch { handleFailure(Failure.LoadFailure(it as Exception)) }.asLiveData(Dispatchers.IO)
    }

    private val backupListTrigger = MutableLiveData<Unit>()
    val backupList: LiveData<Result> = backupListTrigger.switchMap {
        // The Flow from getFiles is passed through without any mapping, so its elements have to
        // fit the Result type of backupList. Only errors are intercepted, as BackupFailure.
        cloudFileManager.getFiles().catch { handleFailure(Failure.BackupFailure(it as Exception)) }.asLiveData(Dispatchers.IO)
    }

    private val importDatabaseTrigger = MutableLiveData<File>()
    val importDatabaseProgress: LiveData<Result.Success<Int>> = importDatabaseTrigger.switchMap {
        // Uses the same status mapping as the export stream, but uploads under the fixed name
        // "DATABASE_TODO" and reports errors as ParseFailure.
        cloudFileManager.uploadFileNamed(it,"DATABASE_TODO").transform<CloudStatus, Result.Success<Int>> { status ->
            when (status) {
                is CloudStatus.Progress -> emit(Result.Success(status.progress))
                is CloudStatus.Success<*> -> emit(Result.Success(100))
                else -> Unit
            }
        }.catch { handleFailure(Failure.ParseFailure(it as Exception)) }.asLiveData(Dispatchers.IO)
    }

    /**
     * Holds the Boolean produced by the close-database use case. The value is posted from the IO
     * coroutine.
     */
    val closeDatabaseResult = MutableLiveData<Boolean>()

    val exportDatabaseResult =  MediatorLiveData<Result>()
    val attachmentOperationStatus =  MediatorLiveData<Boolean>()
    val csvExportSuccess = MediatorLiveData<Boolean>()

    fun importAttachment(attachmentDisplay: AttachmentDisplay) {
        // A backup string that cannot be decoded ends the call silently, with no status and no
        // failure.
        val bitmap = ImageUtils.decodeBase64(attachmentDisplay.imageBackup) ?: return
        val fileCreated = ImageUtils.saveBitmap(bitmap, attachmentDisplay.image)
        // Compared with true because saveBitmap's result is nullable; both null and false skip the
        // update.
        if (fileCreated == true) {
            // After the image is written back to disk, null is sent as the string for this
            // attachment id.
            val param = Pair(attachmentDisplay.id, null)
            viewModelScope.launch(Dispatchers.IO) {
                setImageStringToAttachment.invoke(this, param) {
                    it.fold(::handleFailure) { status -> attachmentOperationStatus.postValue(status) }
                }
            }
        }
    }

    fun exportAttachment(attachmentDisplay: AttachmentDisplay) {
        // Reads the image file at attachmentDisplay.image and stores its Base64 text against the
        // attachment id, which is what importAttachment later decodes.
        val base64String = ImageUtils.encodeImageToBase64(attachmentDisplay.image)
        val param = Pair(attachmentDisplay.id, base64String)
        viewModelScope.launch(Dispatchers.IO) {
            setImageStringToAttachment.invoke(this, param) {
                it.fold(::handleFailure) { status -> attachmentOperationStatus.postValue(status) }
            }
        }
    }

    fun refreshAttachments() {
        // postValue lets this be called from any thread. Each call starts a new attachments
        // subscription.
        attachmentsTrigger.postValue(Unit)
    }

    fun closeDatabase() {
        viewModelScope.launch(Dispatchers.IO) {
            closeDatabase.invoke(this, Unit) {
                it.fold(::handleFailure) { status -> closeDatabaseResult.postValue(status) }
            }
        }
    }

    fun exportToCsv(pathNotes: String, pathTask: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getGroupedTasksList.invoke(this, Unit) {
                it.fold(::handleFailure) { result ->
                    // Type 1 entries are notes, type 0 entries are tasks; an empty source counts as failure
                    val notes = if (result.isEmpty()) false else result.filter { note -> note.task.isNote == 1 }.let { entries ->
                        if (entries.isEmpty()) true else ImageUtils.writeCsv(pathNotes, buildCsvRows(entries, true))
                    }
                    // Entries whose isNote is neither 0 nor 1 go into neither file. Example: 3
                    // tasks and no notes gives notes = true and tasks = the result of the write.
                    val tasks = if (result.isEmpty()) false else result.filter { note -> note.task.isNote == 0 }.let { entries ->
                        if (entries.isEmpty()) true else ImageUtils.writeCsv(pathTask, buildCsvRows(entries, false))
                    }
                    // Reports true only when both files either succeeded or had nothing to write.
                    csvExportSuccess.postValue(notes&&tasks)
                }
            }
        }
    }

    fun exportDatabase() {
        // setValue needs the main thread. Every call builds a new upload Flow, so repeated calls
        // upload again.
        exportDatabaseTrigger.value = getDatabasePath.getDatabaseFile()
    }

    fun updateFolderLabel() {
        viewModelScope.launch(Dispatchers.IO) {
            // 2L is passed to the use case as is. Success is ignored and only failures are
            // reported.
            updateRecentlyUsedLabel.invoke(this, 2L) {
                it.fold(::handleFailure) { }
            }
        }
    }

    fun importDatabase() {
        // Sends the same local database file as exportDatabase; only the remote name differs.
        importDatabaseTrigger.value = getDatabasePath.getDatabaseFile()
    }

    private fun buildCsvRows(list: List<TaskEntry>, isNotes: Boolean) = buildList<Array<String>> {
        // US locale gets month-first dates and every other locale gets day-first. Locale.ENGLISH
        // keeps the formatter's text independent of the user's locale.
        val pattern = if (Locale.getDefault() == Locale.US) "MM-dd-yyyy HH:mm:ss" else "dd-MM-yyyy HH:mm:ss"
        val dateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        // Notes use 6 columns and tasks use 8, adding Created and Completed. Every row below must
        // match this count.
        val header = if (isNotes) arrayOf("Name", "Phone", "Email", "Title", "Description", "Location")
        else arrayOf("Name", "Phone", "Email", "Title", "Description", "Location", "Created", "Completed")
        add(header)
        // Sorting by category name keeps rows of the same contact or category together. Entries
        // whose categorized is neither ContactDTO nor CategoryDTO produce no row.
        list.sortedBy { it.categorized.name }.forEach { item ->
            val rowData = mutableListOf<String>()
            when (val category = item.categorized) {
                is ContactDTO -> {
                    // Id 1234567890 marks the general contact that has no phone or email
                    val name = when (category.id) {
                        1234567890L -> if (isNotes) "General Notes" else "General Tasks"
                        else -> category.name
                    }
                    // The general contact's phone and email are always blank, even if fields are
                    // stored for it.
                    val phone = when (category.id) {
                        1234567890L -> ""
                        else -> category.number ?: ""
                    }
                    val email = when (category.id) {
                        1234567890L -> ""
                        else -> category.email ?: ""
                    }
                    rowData.add(name)
                    rowData.add(phone)
                    rowData.add(email)
                    rowData.add(item.task.title ?: "")
                    rowData.add(item.task.description ?: "")
                    rowData.add(item.location?.location ?: "")
                    if (isNotes.not()) {
                        rowData.add(dateFormat.format(Date(item.task.created)))
                        // A missing or non-positive completion time still writes an empty cell, so
                        // each task row keeps 8 columns.
                        item.task.completedTime?.let { completed ->
                            if (completed.toLong() > 0L) rowData.add(dateFormat.format(Date(completed.toLong())))
                            else rowData.add("")
                        } ?: rowData.add("")
                    }
                    add(rowData.toTypedArray())
                }
                is CategoryDTO -> {
                    // A plain category has no phone or email, so two empty cells keep the columns
                    // lined up with the header.
                    rowData.add(category.name)
                    rowData.add("")
                    rowData.add("")
                    rowData.add(item.task.title ?: "")
                    rowData.add(item.task.description ?: "")
                    rowData.add(item.location?.location ?: "")
                    if (isNotes.not()) {
                        rowData.add(dateFormat.format(Date(item.task.created)))
                        item.task.completedTime?.let { completed ->
                            if (completed.toLong() > 0L) rowData.add(dateFormat.format(Date(completed.toLong())))
                            else rowData.add("")
                        } ?: rowData.add("")
                    }
                    add(rowData.toTypedArray())
                }
            }
        }
    }
}
