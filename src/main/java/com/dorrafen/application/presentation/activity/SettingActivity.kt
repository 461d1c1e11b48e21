/*
 * Runs the settings screen: it shows the app version, lets the user pick a notification sound,
 * toggles whether custom folders appear under labels, and starts database import, database export
 * or CSV export. Click handlers set csvMode, check storage permission and subscription, then open
 * either a directory picker for CSV or an import/export chooser. The activity's SettingsViewModel
 * does the work, and its observed streams call back into the handlers here. Import closes the
 * database, imports it, then re-fetches attachments to import each one; export fetches
 * attachments, exports each one, then exports the database. The fields isExporting, exportCount,
 * dbImported and csvMode carry state between these callbacks.
 */
package com.dorrafen.application.presentation.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelLazy

import com.github.angads25.filepicker.model.DialogProperties
import com.github.angads25.filepicker.view.FilePickerDialog
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorrafen.application.R
import app.analytics.AnalyticsEvent
import app.ui.ids.ViewIds
import app.storage.StorageUtils
import app.domain.core.Result as OperationState
import app.error.Failure
import app.presentation.base.SettingActivityBase
import app.livedata.LiveDataExtKt.observeData
import app.model3.AttachmentDisplay
import com.dorrafen.application.presentation.viewModel.SettingsViewModel
import app.util2.FontLoader
import app.util2.IntentHelper
import com.dorrafen.application.util.IntentUtils
import app.util2.Permissions
import app.util2.PreferenceSettings
import com.userexperior.UserExperior

import pub.devrel.easypermissions.EasyPermissions

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SettingActivity : SettingActivityBase() {

    /**
     * Request code for the ringtone picker; onActivityResult handles only this code.
     */
    private val ringtonePickRequest = 100
    /**
     * The import and export codes are never sent to another activity: they only tag the user's
     * choice passed from onActionChosen to startDbTask.
     */
    private val importRequest = 101
    private val exportRequest = 102

    /**
     * Title shown under the notification sound entry; it is restored from preferences in onCreate
     * or set by updateNotificationSound.
     */
    private var ringtoneTitle: String? = null
    /**
     * Number of attachments reported exported; reset to 0 when a database task starts, incremented
     * in afterAttachmentProcessed and shown in the export success toast.
     */
    private var exportCount = 0
    /**
     * Chooses the branch in attachmentFetched and onDbOperationFinished: true sends attachments to
     * export and then exports the database; false imports them and marks the import done.
     */
    private var isExporting = false
    /**
     * Set only when an import finishes in onDbOperationFinished; onBackPressed reads it to tell
     * the caller the database changed.
     */
    private var dbImported = false
    /**
     * Set by the two click handlers so that startDataTransfer and onPurchaseSuccess know whether
     * to open the directory picker (CSV) or the import/export chooser.
     */
    private var csvMode = false

    /**
     * Progress dialog and its inflated content, created together in showProgressDialog, updated by
     * updateProgress and dismissed when progress reaches 100.
     */
    private var progressDialog: android.app.Dialog? = null
    private var progressView: View? = null

    /**
     * The view model comes from this activity's ViewModelStore and default factory, so it is
     * created on first access and kept across configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        SettingsViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory })

    private val viewModel get() = viewModelLazy.value

    companion object Launcher {
        /**
         * Builds the explicit intent that callers use to open this screen.
         */
        fun createIntent(context: Context) =
            Intent(context, SettingActivity::class.java)
    }

    /**
     * display the version of application
     *
     */

    private fun showVersion() {
        // Defaults stay in place if the package lookup throws; if the first call fails, the label
        // reads " (0)".
        var versionName = ""
        var version = 0
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName
            version = packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            /* keep what has been read so far */
        }
        // Joins the name and code, for example name 2.1 with code 21 gives "2.1 (21)", which is
        // then placed into the version_s format string.
        val versionString = "$versionName ($version)"
        findViewById<TextView>(ViewIds.versionTextView).text = getString(R.string.version_s, versionString)
    }

    /**
     * handle all button clicks from here
     *
     */

    private fun bindClickListeners() {

        // Each view is bound to a method reference below, so every handler takes the clicked View
        // even when it does not use it.
        findViewById<TextView>(ViewIds.webAddressTextView).setOnClickListener(::onWebAddressClicked)
        findViewById<TextView>(ViewIds.notificationSoundTextView).setOnClickListener(::onNotificationSoundClicked)
        findViewById<TextView>(ViewIds.textViewSettingDB).setOnClickListener(::onImportDbClicked)
        findViewById<TextView>(ViewIds.textViewSettingCSV).setOnClickListener(::onExportCsvClicked)
        findViewById<AppCompatButton>(ViewIds.rateThisAppButton).setOnClickListener(::onRateThisAppClicked)
        findViewById<AppCompatButton>(ViewIds.shareThisAppButton).setOnClickListener(::onShareClicked)
    }

    /**
     * The layout is set first because every findViewById below and in the helpers needs the
     * inflated views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        UserExperior.startRecording(applicationContext, getString(R.string.user_explorer_live_key))

        // Each view-model stream is routed to one handler; together these handlers carry the
        // import, export and CSV flows forward step by step.
        with(viewModel) {
            observeData(csvExportSuccess, this@SettingActivity, ::afterExportToCSV)
            observeData(attachments, this@SettingActivity, ::attachmentFetched)
            observeData(attachmentOperationStatus, this@SettingActivity, ::afterAttachmentProcessed)
            observeData(exportDatabaseResult, this@SettingActivity, ::afterDBExported)
            observeData(exportDatabaseProgress, this@SettingActivity, ::exportStatus)
            observeData(backupList, this@SettingActivity, ::onGetBackupList)
            observeData(importDatabaseProgress, this@SettingActivity, ::onImportDB)
            observeData(closeDatabaseResult, this@SettingActivity, ::onDatabaseClosed)
            observeData(failures, this@SettingActivity, ::handleFailureStatus)
        }

        setupToolbar()
        showVersion()

        // The typeface is applied after setContentView, since the four views are looked up here
        // and must already exist.
        FontLoader.applyTypeface(
            this, Typeface.BOLD,
            findViewById(ViewIds.rateThisAppButton),
            findViewById(ViewIds.shareThisAppButton),
            findViewById(ViewIds.webAddressTextView),
            findViewById(ViewIds.versionTextView)
        )

        bindClickListeners()

        /* restore notification sound title */
        val title = PreferenceSettings.instance.getString("notificationTitle", "")
        // A stored title is shown as it is; otherwise the default-preferences tone URI, or the
        // system notification sound URI when none is stored, goes through updateNotificationSound,
        // which also persists path and title.
        if (title.isNotEmpty()) {
            ringtoneTitle = title
            findViewById<TextView>(ViewIds.notificationSoundTextView)?.text = ringtoneTitle
        } else {
            /* in case no title found, get default ringtone title */
            val path = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("pref_tone", "content://settings/system/notification_sound")
            updateNotificationSound(Uri.parse(path))
        }

        /* restore check box state of include folders */
        findViewById<MaterialCheckBox>(ViewIds.includeFolderInLabel).isChecked =
            PreferenceSettings.instance.getBoolean("customFoldersUnderLabel", false)
        // The listener is attached only after the saved state is restored, so setting isChecked
        // above does not persist the value again or trigger updateFolderLabel.
        findViewById<MaterialCheckBox>(ViewIds.includeFolderInLabel).setOnCheckedChangeListener(::onCustomFoldersChanged)
    }

    /**
     * persist the include folders setting and update the folder labels
     *
     */

    private fun onCustomFoldersChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Persists the new choice before asking the view model to rebuild folder labels;
        // buttonView is not used.
        PreferenceSettings.instance.put("customFoldersUnderLabel", isChecked)
        viewModel.updateFolderLabel()
    }

    /**
     * handle toolbar setting here
     *
     */

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The action bar exists only after setSupportActionBar, so the up arrow and title are set
        // on it here.
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setTitle(R.string.action_settings)
        }
    }

    /**
     * handle back press for this activity
     *
     */

    override fun onBackPressed() {
        /* if database was imported, report it to the caller */
        if (dbImported) {
            // Both branches report RESULT_OK; only an import that reached onDbOperationFinished
            // adds the extra_db_imported flag for the caller.
            val resultIntent = Intent()
            resultIntent.putExtra("extra_db_imported", true)
            setResult(Activity.RESULT_OK, resultIntent)
        } else {
            setResult(Activity.RESULT_OK)
        }

        super.onBackPressed()
    }


    /**
     * handle selection of menu item and back press
     *
     */

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed so that it sets the same activity result
        // as the back key.
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * handle permissions result for this activity
     *
     */

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry of grantResults is checked; a grant resumes startDataTransfer,
        // while a denial or cancelled request shows a toast.
        if (requestCode == 1 || requestCode == 112) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                startDataTransfer()
            } else {
                Toast.makeText(
                    this,
                    "Permission is Required for getting list of files",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * handle permission denied request
     *
     */

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * handle permission granted request
     *
     */

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // 206 is the code passed to requestPermission by both storage click handlers, so a grant
        // here resumes the transfer they started.
        if (requestCode == 206) {
            startDataTransfer()
        }
    }

    /**
     * handle success of purchase of in app
     *
     */

    override fun onPurchaseSuccess() {
        /* track event in case of purchase success */
        eventBus.logEvent(AnalyticsEvent.IAP_UNLOCK_CONTACTS)

        // After a purchase, the flow continues where startDataTransfer would have gone, chosen by
        // the csvMode flag set at the last click.
        if (csvMode) {
            showDirectoryPicker()
        } else {
            showActionChooser()
        }
    }

    /**
     * handle purchase cancellation
     *
     */

    override fun onPurchaseCancelled() {
        /* track event incase of cancel-purchase */
        eventBus.logEvent(AnalyticsEvent.CANCEL_IAP_UNLOCK_CONTACTS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker returns the chosen URI in EXTRA_RINGTONE_PICKED_URI; a cancelled pick or
        // missing data leaves the current sound unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == ringtonePickRequest && data != null) {
            /* Returned when we select a ringtone */
            val ringtoneUri =
                data.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            if (ringtoneUri != null) {
                updateNotificationSound(ringtoneUri)
            }
        }
    }

    /**
     * opens the custom directory chooser
     *
     */

    private fun showDirectoryPicker() {
        // Any exception while building or showing the picker is logged through eventBus and no
        // dialog appears.
        try {
            val properties = DialogProperties().apply {
                selection_mode = 0
                root = File("/mnt")
                error_dir = File("/mnt")
                offset = File("/mnt")
                selection_type = 1
            }

            // The dialog is built with these properties, and the root is then pointed at external
            // storage only when it is mounted.
            val builder = FilePickerDialog(this, properties, R.style.FileDialogTheme)
            builder.setTitle("Select a Directory")

            if (StorageUtils.isExternalStorageMounted()) {
                properties.root = File(Environment.getExternalStorageDirectory().absolutePath)
            }

            // Selected paths go to onDirectoryPicked, which uses the first one as the CSV output
            // directory.
            builder.setDialogSelectionListener { files ->
                onDirectoryPicked(files)
            }

            builder.show()
        } catch (ex: Exception) {
            eventBus.logException(ex)
        }
    }

    /**
     * checks access, then opens the directory picker or the import/export chooser
     *
     */

    private fun startDataTransfer() {
        // Users who are not subscribed only get an informational dialog; subscribed users go on
        // only when shouldShowDialog allows it, and nothing happens otherwise.
        if (!isSubscribed()) {
            MaterialAlertDialogBuilder(ContextThemeWrapper(this, R.style.DorrafenTheme)).apply {
                setTitle(getString(R.string.label_login))
                setMessage(getString(R.string.label_login_message))
                setPositiveButton(getString(R.string.ok)) { dialog, which -> dismissDialog(dialog, which) }
            }.show()
        } else if (shouldShowDialog()) {
            if (csvMode)
                showDirectoryPicker()
            else
                showActionChooser()
        }
    }

    /**
     * update the progress bar of the progress dialog
     *
     */

    private fun updateProgress(progress: Int) {
        // The bar leaves indeterminate mode on the first numeric update and shows the given
        // percentage.
        progressView?.findViewById<ProgressBar>(R.id.dtProgressBar)?.apply {
            isIndeterminate = false
            this.progress = progress
        }

        (progressView?.parent as ViewGroup).removeView(progressView)
        // progressView is detached from its current parent before it is set again as the dialog
        // content, because Android refuses to add a view that still has a parent.
        progressDialog?.setContentView(progressView!!)
    }

    /**
     * increment the count of processed items
     *
     */

    private fun afterAttachmentProcessed(success: Boolean) {
        /* if export was successful, increment the numbers to show them to user */
        if (success) {
            // Failed attachments are not counted, so the success toast shows only those reported
            // successful.
            exportCount++
        }
    }

    /**
     * continue or finish the database operation
     *
     */

    private fun onDbOperationFinished() {
        /* if exporting, export the database */
        if (isExporting) {
            // During export this runs once the attachments are done, so the database export starts
            // after them and its progress arrives in exportStatus.
            viewModel.exportDatabase()
        } else {
            /* if finished importing, prepare the flag and show import success toast */
            dbImported = true
            Toast.makeText(
                this,
                getString(R.string.label_import_db_success),
                Toast.LENGTH_LONG
            ).show()

            /* track event here as database import successful */
            eventBus.logEvent(AnalyticsEvent.IMPORTED_DATABASE)
        }
    }

    /**
     *  handle database export result
     *
     */

    private fun afterDBExported(result: OperationState) {
        // Only a Success whose data is true counts as success; a Success carrying false or null
        // and any other result show the error toast.
        if (result is OperationState.Success<*> && (result.data as Boolean?) == true) {
            Toast.makeText(
                this,
                getString(R.string.label_export_db_success, exportCount),
                Toast.LENGTH_LONG
            ).show()

            /* track event here */
            eventBus.logEvent(AnalyticsEvent.EXPORTED_DATABASE)
        } else {
            Toast.makeText(this, getString(R.string.error_exporting_db), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * handle csv export result
     *
     */

    private fun afterExportToCSV(success: Boolean) {
        // The bar is set to 100 and hidden whether or not the export worked; onDirectoryPicked
        // showed it at 50 when the export started.
        findViewById<ProgressBar>(ViewIds.db_progress_bar).progress = 100
        findViewById<ProgressBar>(ViewIds.db_progress_bar).visibility = View.GONE
        if (success) {
            Toast.makeText(
                this,
                getString(R.string.label_export_csv_success),
                Toast.LENGTH_LONG
            ).show()

            /* track event here as csv export successful */
            eventBus.logEvent(AnalyticsEvent.EXPORTED_CSV)
        } else {
            Toast.makeText(
                this,
                getString(R.string.error_export_csv),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * export or import the fetched attachment
     *
     */

    private fun attachmentFetched(result: OperationState) {
        // Result types other than Success and Loading are ignored here.
        when (result) {
            is OperationState.Success<*> -> {
                // An Int payload is a progress value; only 100 finishes the attachment phase, and
                // other values are ignored.
                when (result.data) {
                    is Int -> {
                        if (result.data == 100) {
                            onDbOperationFinished()
                        }
                    }

                    else -> {
                        // Any non-Int payload is treated as one attachment, sent to export or
                        // import depending on isExporting.
                        val attachment = result.data as AttachmentDisplay
                        if (isExporting) {
                            /* if exporting, export the attachment */
                            viewModel.exportAttachment(attachment)
                        } else {
                            /* if importing, make sure the app directory exists first */
                            val file = getExternalFilesDir("/Dorrafen/")
                            // getExternalFilesDir can return null when shared storage is
                            // unavailable, so the directory is created only when a File came back
                            // and is missing.
                            if (null != file && !file.exists()) {
                                file.mkdirs()
                            }

                            viewModel.importAttachment(attachment)
                        }
                    }
                }
            }

            is OperationState.Loading -> {
                // A Loading result also ends the attachment phase, moving on to the database
                // export or marking the import complete.
                onDbOperationFinished()
            }
        }
    }

    /**
     * persist the selected notification sound and show its title
     *
     */

    private fun updateNotificationSound(sound: Uri?) {

        // Path and title stay empty when the URI is null or no Ringtone can be built, so empty
        // values are persisted and the label falls back to the no_ringtone text.
        var path = ""
        var title = ""

        if (null != sound) {
            val ringtone = RingtoneManager.getRingtone(this, sound)
            if (null != ringtone) {
                title = ringtone.getTitle(this)
                path = sound.toString()
            }
        }

        /* persist ringtone uri and it's name */
        PreferenceSettings.instance.put("notificationSound", path)
        PreferenceSettings.instance.put("notificationTitle", title)

        Toast.makeText(this, "Ringtone has been changed", Toast.LENGTH_LONG).show()

        // For example, a picked tone titled "Chime" is shown as is, while an empty title shows the
        // no_ringtone string.
        ringtoneTitle = if (TextUtils.isEmpty(title))
            resources.getString(R.string.no_ringtone)
        else title

        findViewById<TextView>(ViewIds.notificationSoundTextView).text = ringtoneTitle
    }

    /**
     *  handle export db result status
     *
     */

    private fun exportStatus(status: OperationState) {
        // A value of 100 ends the export: the dialog is dismissed and cleared, and the toast shows
        // exportCount. Positive values below 100 update the bar, and 0 or less changes nothing.
        if (status is OperationState.Success<*>) {
            if (status.data == 100) {
                progressDialog?.dismiss()
                progressDialog = null
                Toast.makeText(
                    this,
                    getString(R.string.label_export_db_success, exportCount),
                    Toast.LENGTH_LONG
                ).show()

                /* track event here */
                eventBus.logEvent(AnalyticsEvent.EXPORTED_DATABASE)
            } else if (status.data as Int > 0) {
                updateProgress(status.data as Int)
            }
        }
    }

    /**
     * handle import result here
     * by updating the progress bar
     *
     */

    private fun onImportDB(result: OperationState) {
        // At 100 the database import is complete; clearing isExporting and refreshing the
        // attachments starts the import of each attachment through attachmentFetched. Positive
        // values below 100 only move the bar.
        if (result is OperationState.Success<*>) {
            if (result.data == 100) {
                progressDialog?.dismiss()
                progressDialog = null
                Toast.makeText(this, getString(R.string.label_import_db_success), Toast.LENGTH_LONG)
                    .show()

                /* track event imported db here */
                eventBus.logEvent(AnalyticsEvent.IMPORTED_DATABASE)

                /* and refresh the attachments */
                isExporting = false
                viewModel.refreshAttachments()
            } else if (result.data as Int > 0) {
                updateProgress(result.data as Int)
            }
        }
    }

    /**
     * Import starts only after the database is reported closed; startDbTask requests the close,
     * and the closed value is not checked.
     */
    private fun onDatabaseClosed(closed: Boolean) {
        /* after closing the database, start importing it */
        viewModel.importDatabase()
    }

    /**
     * The backup list is only logged; nothing on screen uses it.
     */
    private fun onGetBackupList(result: OperationState) {
        Log.d("Settings", "file lis in UI is $result")
    }

    /**
     * dismiss the dialog from here
     *
     */

    private fun dismissDialog(dialog: DialogInterface?, which: Int) {
        // Used as the positive-button handler of the subscription dialog; which is not used.
        dialog?.dismiss()
    }


    /**
     * show error message according to error type
     *
     */

    private fun handleFailureStatus(failure: Failure) {
        // LoadFailure maps to the export error text, ParseFailure to the import error text, and
        // any other failure to the combined message.
        Toast.makeText(
            this,
            getString(
                if (failure is Failure.LoadFailure) {
                    R.string.error_exporting_db
                } else if (failure is Failure.ParseFailure) {
                    R.string.error_importing_db
                } else {
                    R.string.error_importing_exporting_db
                }
            ),
            Toast.LENGTH_LONG
        ).show()
    }


    /**
     * start the chosen database import or export
     *
     */

    private fun startDbTask(action: Int) {
        // Both branches reset exportCount and set isExporting before opening the progress dialog,
        // so the view-model callbacks that follow see the right mode. Any exception is logged
        // through eventBus.
        try {
            when (action) {
                importRequest -> {
                    exportCount = 0
                    isExporting = false
                    val message = getString(R.string.label_init_import_db)
                    showProgressDialog(message)
                    // Import begins by closing the database; onDatabaseClosed continues with
                    // importDatabase.
                    viewModel.closeDatabase()
                }
                exportRequest -> {
                    exportCount = 0
                    isExporting = true

                    val message = getString(R.string.label_init_export_db)
                    showProgressDialog(message)

                    // Export begins by fetching attachments; attachmentFetched exports each one
                    // before the database itself.
                    viewModel.refreshAttachments()
                }
            }
        } catch (ex: Exception) {
            eventBus.logException(ex)
        }
    }


    /**
     * show the import or export choice dialog
     *
     */

    private fun showActionChooser() {
        val dialogBuilder = AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.label_select_option))

            val items = arrayOf(
                getString(R.string.label_import),
                getString(R.string.label_export)
            )

            // -1 leaves no item preselected; the order of the items defines the indices 0 (import)
            // and 1 (export) checked in onActionChosen.
            setSingleChoiceItems(items, -1, ::onActionChosen)
        }

        dialogBuilder.create().show()
    }

    /**
     * show progress dialog here
     *
     */

    private fun showProgressDialog(message: String) {
        // The layout is inflated with no parent and kept in progressView, so updateProgress can
        // find its bar and set it again as dialog content.
        val li = LayoutInflater.from(this)
        progressView = li.inflate(R.layout.dialog_determinate_progress_bar, null)
        progressView?.let {
            it.findViewById<TextView>(R.id.progress_message)?.text = message
            it.findViewById<ProgressBar>(R.id.dtProgressBar)?.isIndeterminate = true
        }

        // The dialog starts indeterminate and stays so until the first numeric update from
        // exportStatus or onImportDB.
        progressDialog = MaterialAlertDialogBuilder(
            ContextThemeWrapper(this, R.style.DorrafenTheme)
        ).setView(progressView).show()
    }

    /**
     * handle user selection of option
     *
     */

    private fun onActionChosen(dialog: DialogInterface, item: Int) {
        // Choosing an item starts the task at once; other indices are ignored, and the chooser is
        // dismissed in every case.
        when (item) {
            0 -> startDbTask(importRequest)
            1 -> startDbTask(exportRequest)
        }

        dialog.dismiss()
    }

    /**
     * ACTIONS
     * specify all actions from below
     * to handle user's interactions
     *
     */

    private fun onShareClicked(view: View) {
        // The view argument is unused; sharing is done by shareApp.
        shareApp()
    }

    private fun onRateThisAppClicked(view: View) {
        // Rating is handled entirely by IntentHelper.
        IntentHelper.rateApp(this)
    }

    /**
     * Storage permission is checked before any transfer; without it, the grant callback for code
     * 206 resumes startDataTransfer.
     */
    private fun onExportCsvClicked(view: View) {
        // set before the storage permission is asked too: its grant resumes startDataTransfer
        csvMode = true
        if (EasyPermissions.hasPermissions(this, *Permissions.storagePermissions)) {
            startDataTransfer()
        } else {
            requestPermission(206)
        }
    }

    /**
     * Same path as CSV export, but csvMode false leads to the import/export chooser.
     */
    private fun onImportDbClicked(view: View) {
        // set before the storage permission is asked too: its grant resumes startDataTransfer
        csvMode = false
        if (EasyPermissions.hasPermissions(this, *Permissions.storagePermissions)) {
            startDataTransfer()
        } else {
            requestPermission(206)
        }
    }

    /**
     * opens the dialog for selecting ringtones
     *
     */

    private fun onNotificationSoundClicked(view: View) {
        // The saved URI string is passed to the picker as the current selection.
        val path = PreferenceSettings.instance.getString("notificationSound", "")

        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)

        /* we are going to pick notification sound */
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)

        /* set the title for ringtone picker*/
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone")

        /* put the existing selected ringtone here */
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(path))

        /* open the dialog to select user's ringtone */
        startActivityForResult(intent, ringtonePickRequest)
    }

    /**
     * The target URL comes from string resources and is opened by IntentUtils.
     */
    private fun onWebAddressClicked(view: View) {
        val uri = getString(R.string.web_address)
        IntentUtils.openUrl(this, uri)
    }

    private fun shareApp() {
        // The store link is shared with a chooser title from resources; the remaining arguments
        // are passed as empty or null.
        val storeUrl = getString(R.string.store_url)
        val shareDialogTitle = getString(R.string.new_app_for_better)

        IntentUtils.shareContent(this, storeUrl, "", null, "", shareDialogTitle, null)
    }

    private fun onDirectoryPicked(files: Array<out String>) {
        // The screen's progress bar is shown at a fixed 50 while the CSV export runs;
        // afterExportToCSV sets it to 100 and hides it.
        val progressBar = findViewById<ProgressBar>(ViewIds.db_progress_bar)

        progressBar.visibility = View.VISIBLE
        progressBar.isIndeterminate = false
        progressBar.progress = 50

        val date = Date()
        // US locale puts month before day, others day before month; ENGLISH keeps the digits
        // Latin, and underscores keep the name free of path separators.
        val format = if (Locale.getDefault() == Locale.US) {
            SimpleDateFormat("MM_dd_yyyy_HH_mm_ss", Locale.ENGLISH)
        } else {
            SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.ENGLISH)
        }

        // Only the first picked directory is used, and both files get the same timestamp because
        // they format the same Date.
        val selectedPath = files[0]
        val notesFile = "$selectedPath/dorrafen_notes_${format.format(date)}.csv"
        val taskFile = "$selectedPath/dorrafen_tasks_${format.format(date)}.csv"

        /* export notes and tasks to the csv files */
        viewModel.exportToCsv(notesFile, taskFile)
    }

}
