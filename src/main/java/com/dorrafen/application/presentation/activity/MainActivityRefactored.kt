package com.dorrafen.application.presentation.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import app.adapter.MainPagerAdapter
import app.analytics.ActivityListener
import app.livedata.LiveDataExtKt.observeData
import app.model3.CategoryDisplay
import app.presentation.base.MainActivityBase
import app.tasks.list.TaskContactFragment
import app.tasks.list.TaskListFragment
import app.util2.PreferenceSettings
import com.dorrafen.application.R
import com.dorrafen.application.imagespreview.activity.ImagePreviewActivity
import com.dorrafen.application.presentation.viewModel.TaskCalendarViewModel
import com.dorrafen.application.presentation.viewModel.TaskListGroupViewModel
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.activity_main.*
import user.auth.repository.AuthRepository

/**
 * The main screen and the launcher: the four pages (contacts, open tasks, calendar, history) in
 * taskPager, the drawer to the other screens, and main_fab for a new task or note. The first start opens
 * the tutorial. It asks for the permissions that the pages' view models request, opens the task
 * screen for the history page, and refreshes the pages once the task screen (request 2003), the
 * categories or the settings report a change.
 */
class MainActivityRefactored : MainActivityBase() {

    companion object {
        private const val EXTRA_TUTORIAL_DONE = "extra_tutorial_done"
        private const val EXTRA_CONTACTS_SYNCED = "extra_contacts_synced"
        // the task screen's request code, as the pages start it too; then the drawer's screens
        const val TASK = 2003
        private const val DRAWER_SCREEN = 2004

        /**
         * After the tutorial, which is then not opened again; contactsSynced tells whether it
         * imported the phone's contacts (the contacts page reads them from the database).
         */
        fun createIntent(context: Context, tutorialDone: Boolean, contactsSynced: Boolean): Intent =
            Intent(context, MainActivityRefactored::class.java).putExtra(EXTRA_TUTORIAL_DONE, tutorialDone)
                .putExtra(EXTRA_CONTACTS_SYNCED, contactsSynced)
    }

    // set by MainActivityFieldBinder
    lateinit var navigator: ActivityListener
    lateinit var authManager: AuthRepository

    // the pages' view models, which they share with this screen
    private val viewModel: TaskListGroupViewModel by viewModels()
    private val calendarViewModel: TaskCalendarViewModel by viewModels()

    private lateinit var drawerToggle: ActionBarDrawerToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TutorialActivity writes both when it opens.
        val settings = PreferenceSettings.getInstance()
        if (!intent.getBooleanExtra(EXTRA_TUTORIAL_DONE, false) &&
            !(settings.getBoolean("TUTORIAL", false) && settings.getBoolean("TUTORIAL_SHOW", false))
        ) {
            navigator.openTutorial(this)
        }
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)
        drawerToggle = ActionBarDrawerToggle(this, activity_main_drawer_layout, toolbar, R.string.open_drawer, R.string.close_drawer)
        activity_main_drawer_layout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
        nv.setNavigationItemSelectedListener { onDrawerItemSelected(it) }

        taskPager.adapter = MainPagerAdapter(this)
        val pages = resources.getStringArray(R.array.main_pages)
        TabLayoutMediator(tabMode, taskPager) { tab, position -> tab.text = pages[position] }.attach()
        main_fab.setOnClickListener { chooseNewItem() }

        observeData(viewModel.permissionRequests, this) { requestPermission(it) }
        observeData(calendarViewModel.getPermissionRequests(), this) { requestPermission(it) }
        // the history page's row and a group's new-task icon
        observeData(viewModel.getTaskToEdit(), this) {
            startActivityForResult(ManageTaskActivity.editIntent(this, it.uid, it.isNote == 1), TASK)
        }
        observeData(viewModel.getCategorizedGroup(), this) {
            // a display's lastModified holds its contact's or category's id
            startActivityForResult(ManageTaskActivity.groupIntent(this, it.lastModified, (it as? CategoryDisplay)?.lastModified), TASK)
        }
        // a task row's or a calendar event's attachment icon: the preview on the task's photos
        observeData(viewModel.getAttachments(), this) {
            startActivity(ImagePreviewActivity.newIntent(this, it.map { photo -> photo.second }, 0))
        }
        // The phone's contacts are synced while this is observed; the contacts page reads them.
        observeData(viewModel.getRefreshCountLive(), this) {}
    }

    override fun onResume() {
        super.onResume()
        showSignInState()
    }

    private fun showSignInState() {
        val signedIn = authManager.currentUser != null
        nv.menu.findItem(R.id.nav_sign).isVisible = !signedIn
        nv.menu.findItem(R.id.nav_sign_out).isVisible = signedIn
    }

    // main_fab: a new task (create_new_task) or a new note (create_new_note)
    private fun chooseNewItem() {
        val popup = PopupMenu(this, main_fab)
        popup.menu.add(Menu.NONE, R.id.create_new_task, 0, R.string.create_new_task)
        popup.menu.add(Menu.NONE, R.id.create_new_note, 1, R.string.create_new_note)
        popup.setOnMenuItemClickListener {
            startActivityForResult(ManageTaskActivity.newIntent(this, it.itemId == R.id.create_new_note), TASK)
            true
        }
        popup.show()
    }

    private fun onDrawerItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_folders -> startActivityForResult(ManageCategoryActivity.newIntent(this), DRAWER_SCREEN)
            R.id.nav_settings -> startActivityForResult(SettingActivity.createIntent(this), DRAWER_SCREEN)
            R.id.nav_help -> navigator.openTutorial(this)
            R.id.nav_sign -> navigator.openSignIn(this)
            R.id.nav_sign_out -> {
                authManager.signOut()
                // NavigationView redraws its menu only after the click is handled
                nv.post { showSignInState() }
            }
        }
        activity_main_drawer_layout.closeDrawers()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_activity_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The pages that sort: the contacts and the open tasks.
            R.id.main_activity_menu_sort -> when (val page = supportFragmentManager.findFragmentByTag("f${taskPager.currentItem}")) {
                is TaskContactFragment -> page.showSortDialog()
                is TaskListFragment -> page.showSortDialog(true)
            }
            // The sync runs once the contacts and calendar permissions are granted.
            R.id.main_activity_menu_sync, R.id.main_activity_refresh_contacts -> requestPermission(201)
            else -> return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            201 -> {
                viewModel.triggerContactsRefresh()
                calendarViewModel.getRefreshRequests().value = true
            }
            203 -> calendarViewModel.getPermissionsGranted().value = true
            204 -> viewModel.permissionGranted.value = true
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            203 -> calendarViewModel.getPermissionsGranted().value = false
            204 -> viewModel.permissionGranted.value = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val changed = requestCode == TASK || data?.getBooleanExtra("category_management_status", false) == true ||
            data?.getBooleanExtra("extra_db_imported", false) == true
        if (resultCode == Activity.RESULT_OK && changed) {
            // The calendar reloads its month; the history page shows the saved task's label.
            calendarViewModel.getRefreshRequests().value = true
            viewModel.refreshAfterSave(data?.getLongExtra("label_selected_after_save", 1L) ?: 1L)
        }
    }

    // The premium purchase is made on the task screen, which goes on by itself.
    override fun onPurchaseSuccess() {}

    override fun onPurchaseCancelled() {}
}
