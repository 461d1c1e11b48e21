/*
 * Runs the first-run tutorial screen, which either skips straight to the main screen or syncs
 * contacts before going there. The continue button opens a confirmation dialog. Accepting it
 * checks the contacts permission and either starts the sync at once or requests the permission,
 * and the grant and deny callbacks finish that branch. Sync progress arrives from the view model's
 * LiveData in refreshContacts, which leaves for the main screen at 100. Both exits call finish and
 * then navigate through the navigator field, which must be set beforehand.
 */
package com.dorrafen.application.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dorrafen.application.R;
import com.dorrafen.application.presentation.viewModel.TaskListGroupViewModel;
import com.userexperior.UserExperior;

import app.analytics.ActivityListener;
import app.extensions.ExtensionsKt;
import app.presentation.base.TutorialActivityBase;
import app.livedata.LiveDataExtKt;
import app.ui.ids.ViewIds;
import app.util2.PreferenceSettings;
import app.util2.Permissions;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import pub.devrel.easypermissions.EasyPermissions;

public final class TutorialActivity extends TutorialActivityBase {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * Builds an explicit intent that targets this activity, using the context the caller
         * passes.
         */
        public final Intent createIntent(Context context) {
            return new Intent(context, TutorialActivity.class);
        }
    }

    /**
     * Nothing in this class assigns it, and getNavigator returns it unchecked, so it must be set
     * before the skip button or a finished sync reaches openMain.
     */
    public ActivityListener navigator;

    /**
     * Resolves the view model from this activity's ViewModelStore on the first getValue, so later
     * calls and configuration changes reuse the same instance.
     */
    public final Lazy<TaskListGroupViewModel> viewModelDelegate = new ViewModelLazy<TaskListGroupViewModel>(
            Reflection.getOrCreateKotlinClass(TaskListGroupViewModel.class),
            () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory());

    public final ActivityListener getNavigator() {
        return navigator;
    }

    public final TaskListGroupViewModel getViewModel() {
        return viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        // Marks the tutorial as shown as soon as the screen is created, before the user picks
        // either button.
        PreferenceSettings.getInstance().put("TUTORIAL", Boolean.TRUE);
        PreferenceSettings.getInstance().put("TUTORIAL_SHOW", Boolean.TRUE);
        UserExperior.startRecording(getApplicationContext(), getString(R.string.user_explorer_live_key));
        PreferenceSettings.getInstance().put("TUTORIAL", Boolean.TRUE);
        ((TextView) findViewById(ViewIds.txtSkipForNow)).setOnClickListener(view -> {
            finish();
            // Skip passes false as the second flag, where a completed sync passes true.
            getNavigator().openMain(true, false);
        });
        ((TextView) findViewById(ViewIds.txtContinue)).setOnClickListener(view -> {
            showSyncDialog();
        });
    }

    /**
     * Receives the result of the request sent by requestContactsPermission; a grant goes straight
     * into the sync, and other request codes are ignored.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 204: contacts permission request
        if (requestCode == 204) {
            UserExperior.setCustomTag("Ctcs Perm Grntd tut", "EVENT");
            startContactSync();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only explains itself in a dialog whose OK button does nothing; the continue and
        // skip buttons stay visible, so the user can retry or skip.
        if (requestCode == 204) {
            UserExperior.setCustomTag("Ctcs Perm Denied tut", "EVENT");
            new MaterialAlertDialogBuilder(new ContextThemeWrapper(this, R.style.DorrafenTheme))
                .setTitle(getString(R.string.label_permissions_denied))
                .setMessage(getString(R.string.label_contacts_permissions_denied_msg))
                .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
                })
                .show();
        }
    }

    public final void requestContactsPermission() {
        // Skips the system prompt when the contacts permissions are already held; otherwise the
        // outcome comes back through onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, Permissions.contactsPermissions))
            startContactSync();
        else
            requestPermission(204);
    }

    public final void startContactSync() {
        // Hides both buttons so neither can be pressed while the sync runs; from here the activity
        // only leaves when refreshContacts sees 100.
        ExtensionsKt.hide((TextView) findViewById(ViewIds.txtContinue));
        ExtensionsKt.hide((TextView) findViewById(ViewIds.txtSkipForNow));
        ExtensionsKt.makeVisible((ProgressBar) findViewById(ViewIds.syncContactProgress));
        ExtensionsKt.makeVisible((TextView) findViewById(ViewIds.tvSynContacts));
        // Observes progress with this activity as lifecycle owner, and is registered before
        // loadContacts so that values posted by the load reach refreshContacts.
        LiveDataExtKt.observeData(getViewModel().getContactsRefreshProgressData(), this, (Integer value) -> {
            refreshContacts(value);
            return Unit.INSTANCE;
        });
        UserExperior.startTimer("synchContacts");
        UserExperior.setCustomTag("Contacts Start Loading", "EVENT");
        getViewModel().loadContacts();
        PreferenceSettings.getInstance().put("TUTORIAL", Boolean.TRUE);
    }

    /**
     * Mirrors each progress value on the bar: 0 shows the bar again, 100 ends the timer, hides the
     * bar and leaves for the main screen, and values in between only move the bar, e.g. 40 sets it
     * to 40 and stays.
     */
    public final void refreshContacts(int value) {
        ((ProgressBar) findViewById(ViewIds.syncContactProgress)).setProgress(value);
        if (value == 0) {
            ((ProgressBar) findViewById(ViewIds.syncContactProgress)).setVisibility(View.VISIBLE);
        } else if (value == 100) {
            UserExperior.endTimer("synchContacts");
            UserExperior.setCustomTag("Contacts Loaded", "EVENT");
            ((ProgressBar) findViewById(ViewIds.syncContactProgress)).setVisibility(View.INVISIBLE);
            finish();
            getNavigator().openMain(true, true);
        }
    }

    public final void showSyncDialog() {
        new MaterialAlertDialogBuilder(new ContextThemeWrapper(this, R.style.DorrafenTheme))
            .setTitle(getString(R.string.contact_sync_title))
            .setMessage(getString(R.string.contact_sync_message))
            .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
                requestContactsPermission();
                // Dismisses only after the permission request has been started.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
            }).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                // Cancel just closes the dialog and leaves both buttons in place.
                dialogInterface.dismiss();
            })
            .show();
    }

    /**
     * Back presses are swallowed, so the tutorial can only be left through skip or a finished
     * sync.
     */
    @Override
    public void onBackPressed() {}
}
