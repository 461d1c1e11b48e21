/*
 * Screen for managing custom labels. The ViewModel is created lazily through ViewModelLazy with
 * store and factory providers. onCreate wires three ViewModel streams to onLabelList,
 * onLabelValidation and handleFailure through the observer classes, and sends the adapter's row
 * callbacks back to the ViewModel. A new label is typed into newLabelName: an add icon appears
 * while the field has text, and tapping that icon submits the text. The tap's result returns as
 * either a fresh list or a validation state. Back and Up both finish with RESULT_OK, returning the
 * launching intent.
 */
package com.dorrafen.application.presentation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.dorrafen.application.R;
import app.error.Failure;
import app.extensions.ExtensionsKt;
import app.contacts.adapter.LabelAdapter;
import app.presentation.base.ManageLabelsActivityBase;
import app.listener.LabelListener;
import app.livedata.LiveDataExtKt;
import app.model3.LabelDisplay;
import com.dorrafen.application.presentation.viewModel.ManageLabelsViewModel;
import app.util2.IntentHelper2;
import app.util2.Permissions;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

public final class ManageLabelsActivity extends ManageLabelsActivityBase {

    public static final Companion Companion = new Companion();
    /**
     * The ViewModel is built on the first getValue call and kept in the activity's ViewModelStore,
     * so it survives configuration changes.
     */
    public final Lazy<ManageLabelsViewModel> viewModelDelegate;
    /**
     * Loaded in onCreate and read by both the text watcher and the touch handler; it is null
     * before onCreate.
     */
    public Drawable addIcon;
    public LabelAdapter labelAdapter;
    /**
     * Built once in onCreate with the general error text and shown only for certain failures.
     */
    public Snackbar snackbar;

    public ManageLabelsActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        // Only the providers are built here: the store and factory are read when getViewModel
        // first runs, because the activity is not yet attached to its application during
        // construction.
        this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ManageLabelsViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
    }

    public final ManageLabelsViewModel getViewModel() {
        return (ManageLabelsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Neither permission callback does anything on this screen.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the activity finishes.
        IntentHelper2.hideKeyboard(this);
        // The launching intent is handed back as the result data.
        this.setResult(RESULT_OK, this.getIntent());
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.configure_labels);
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        // getSupportActionBar can return null, so each setting is guarded.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.label_edit_custom_labels));
        }

        this.addIcon = ContextCompat.getDrawable(this, R.drawable.ic_add_circle);
        // The first getViewModel call here creates the ViewModel. Labels drive the list, status
        // drives the validation dialogs and failures drive the snackbar.
        LiveDataExtKt.observeData(this.getViewModel().getLabels(), this, new LabelListObserver(this));
        LiveDataExtKt.observeData(this.getViewModel().getStatus(), this, new ValidationErrorObserver(this));
        LiveDataExtKt.observeData(this.getViewModel().getFailures(), this, new FailureObserver(this));
        // The adapter starts empty and is filled only when onLabelList gets a non-empty list. Row
        // add callbacks go to editLabel and remove callbacks go to deleteLabel.
        LabelAdapter adapter = new LabelAdapter(new ArrayList<>(), new LabelListener() {
            @Override
            public void onLabelAdded(LabelDisplay labelDisplay) {
                getViewModel().editLabel(labelDisplay);
            }

            @Override
            public void onLabelRemoved(LabelDisplay labelDisplay) {
                getViewModel().deleteLabel(labelDisplay);
            }
        });
        this.labelAdapter = adapter;
        RecyclerView labelsRv = (RecyclerView) this.findViewById(R.id.labelsRv);
        labelsRv.setAdapter(this.labelAdapter);
        // Duration 0 is Snackbar.LENGTH_LONG, and the container must be a CoordinatorLayout for
        // the cast.
        Snackbar snackbar = Snackbar.make((CoordinatorLayout) this.findViewById(R.id.labelManageContainer), this.getResources().getString(R.string.error_general), 0);
        this.snackbar = snackbar;
        // addIcon is already loaded at this point, before the listeners that show it and measure
        // it are attached.
        this.setupNewLabelInput();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow goes through onBackPressed, so it returns the same result; the event still
        // reaches super afterwards.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public final void handleFailure(Failure failure) {
        // Only auth and JSON failures show the snackbar; any other failure is ignored.
        if (failure instanceof Failure.AuthFailure || failure instanceof Failure.JsonFailure) {
            this.snackbar.show();
        }
    }

    public final void submitLabel(String labelName) {
        // The outcome returns through the observers: a new list on success, or a validation state
        // for an empty or duplicate name.
        this.getViewModel().addLabel(labelName);
    }

    public final void onLabelList(List<LabelDisplay> labels) {
        // With no labels, the spinner and list are hidden and the empty message is shown; the
        // adapter is not updated and keeps its old rows.
        if (labels.isEmpty()) {
            ProgressBar labelsListProgress = (ProgressBar) this.findViewById(R.id.labelsListProgress);
            ExtensionsKt.hide(labelsListProgress);
            TextView emptyLabels = (TextView) this.findViewById(R.id.emptyLabels);
            ExtensionsKt.makeVisible(emptyLabels);
            RecyclerView labelsRv = (RecyclerView) this.findViewById(R.id.labelsRv);
            ExtensionsKt.hide(labelsRv);
        } else {
            ProgressBar labelsListProgress = (ProgressBar) this.findViewById(R.id.labelsListProgress);
            ExtensionsKt.hide(labelsListProgress);
            TextView emptyLabels = (TextView) this.findViewById(R.id.emptyLabels);
            ExtensionsKt.hide(emptyLabels);
            RecyclerView labelsRv = (RecyclerView) this.findViewById(R.id.labelsRv);
            ExtensionsKt.makeVisible(labelsRv);

            // A non-empty list also clears the input, drops its focus and hides the keyboard, so
            // the field resets after a successful add.
            this.labelAdapter.replaceLabels(CollectionsKt.toMutableList(labels));
            ((TextInputEditText) this.findViewById(R.id.newLabelName)).setText("");
            ((TextInputEditText) this.findViewById(R.id.newLabelName)).clearFocus();
            IntentHelper2.hideKeyboardForView(this, (TextInputEditText) this.findViewById(R.id.newLabelName));
        }

    }

    public final void onLabelValidation(Permissions.ValidationState validationMessage) {
        MaterialAlertDialogBuilder dialogBuilder;
        String okText;
        // Only EMPTY and DUPLICATED open a dialog; any other state does nothing.
        switch (validationMessage) {
            case EMPTY:
                dialogBuilder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(this, R.style.DorrafenTheme));
                dialogBuilder.setTitle(this.getString(R.string.label_name_empty));
                dialogBuilder.setMessage(this.getString(R.string.label_category_empty_msg));
                okText = this.getString(R.string.ok);
                DialogInterface.OnClickListener dismissListener = (dialogInterface, i) -> {
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                };
                dialogBuilder.setPositiveButton(okText, dismissListener);
                dialogBuilder.show();
                break;
            case DUPLICATED:
                dialogBuilder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(this, R.style.DorrafenTheme));
                dialogBuilder.setTitle(this.getString(R.string.label_name_duplicated));
                dialogBuilder.setMessage(this.getString(R.string.label_name_duplicated_edit_msg));
                okText = this.getString(R.string.ok);
                // The duplicate dialog also takes focus off the input but keeps the typed text, so
                // the name can be corrected.
                dialogBuilder.setPositiveButton(okText, (dialogInterface, i) -> {
                    ((TextInputEditText) findViewById(R.id.newLabelName)).clearFocus();
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                });
                dialogBuilder.show();
                break;
        }

    }

    /**
     * Attaches the tap handler and a watcher that shows the add icon only while the field is
     * non-empty.
     */
    public final void setupNewLabelInput() {
        ((TextInputEditText) this.findViewById(R.id.newLabelName)).setOnTouchListener(this::onClearIconTouch);
        ((TextInputEditText) this.findViewById(R.id.newLabelName)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text present puts addIcon in the end slot at its own size; empty text removes
                // every compound drawable, so the tap handler finds no icon.
                if (editable.length() > 0) {
                    ((TextInputEditText) findViewById(R.id.newLabelName)).setCompoundDrawablesWithIntrinsicBounds(null, null, addIcon, null);
                } else {
                    ((TextInputEditText) findViewById(R.id.newLabelName)).setCompoundDrawables(null, null, null, null);
                }
            }
        });
    }

    // Submits the typed label when the icon at the end of the input is tapped
    private boolean onClearIconTouch(View v, MotionEvent event) {
        // Index 2 is the right drawable, in left, top, right, bottom order.
        Drawable endIcon = ((TextInputEditText) this.findViewById(R.id.newLabelName)).getCompoundDrawables()[2];
        // Action 1 is MotionEvent.ACTION_UP, so a label is submitted on release, and only while
        // the icon is shown.
        if (endIcon != null && event.getAction() == 1) {
            float touchX = event.getX();
            int width = ((TextInputEditText) this.findViewById(R.id.newLabelName)).getWidth();
            int paddingRight = ((TextInputEditText) this.findViewById(R.id.newLabelName)).getPaddingRight();
            Drawable icon = this.addIcon;
            int iconWidth = (icon == null) ? 0 : icon.getIntrinsicWidth();
            // Hit zone is the icon's width inside the right padding: width 600, padding 24, icon
            // 48 gives 528, so x 540 submits and x 500 does not.
            if (touchX > (float) (width - paddingRight - iconWidth)) {
                IntentHelper2.hideKeyboardForView(this, (TextInputEditText) this.findViewById(R.id.newLabelName));
                this.submitLabel(String.valueOf(((TextInputEditText) this.findViewById(R.id.newLabelName)).getText()));
                return true;
            }
        }

        // Returning false lets the field handle other touches itself, such as placing the cursor.
        return false;
    }

    // The companion's createIntent as Kotlin callers reach it (the history page's tuneLabels).
    public static Intent createIntent(Context context) {
        // Builds the same plain explicit intent, with no extras, as Companion.createIntent.
        return Companion.createIntent(context);
    }

    public static final class Companion {
        public final Intent createIntent(Context context) {
            // On back, this same intent is handed back as the result data.
            return new Intent(context, ManageLabelsActivity.class);
        }
    }
}
