/*
 * Lets the user list, add and delete categories, with all data work handed to
 * ManageCategoryViewModel. onCreate subscribes to four view-model streams: list states drive the
 * progress bar, empty label and adapter; validation states show dialogs or reload the list; delete
 * results trigger a reload; failures show a snackbar. Adds start from a tap on the input's
 * trailing icon or from the adapter's listener. Removes come from the adapter and are blocked when
 * the category has a positive colorTint. A flag records whether anything changed, and it is
 * returned to the caller on back navigation.
 */
package com.dorrafen.application.presentation.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.dorrafen.application.R
import app.domain.core.Result as OperationState
import app.error.Failure
import app.contacts.adapter.CategoryAdapter
import app.presentation.base.ManageCategoryActivityBase
import app.listener.CategoryListener
import app.livedata.LiveDataExtKt.observeData
import app.model3.CategoryDisplay
import com.dorrafen.application.presentation.viewModel.ManageCategoryViewModel
import app.util2.Permissions.ValidationState
import app.util2.IntentHelper2
import kotlinx.android.synthetic.main.configure_custom_categories.*

class ManageCategoryActivity : ManageCategoryActivityBase() {
    val viewModel: ManageCategoryViewModel by viewModels()
    companion object {
        // Builds the explicit Intent that launches this screen; it carries no extras.
        fun newIntent(context: Context): Intent {
            return Intent(context, ManageCategoryActivity::class.java)
        }
    }
    private lateinit var categoryAdapter: CategoryAdapter
    // Set on a valid save or a successful delete, and read only by onBackPressed to report changes
    // to the caller.
    private var categoryChanged = false
    // Loaded in onCreate. The text watcher shows it, and its intrinsic width sets the tappable
    // strip in the touch listener.
    private var addIcon: Drawable? = null
    // Built once in onCreate and reused for every failure, so repeated failures re-show the same
    // message.
    private lateinit var snackbar: Snackbar



    private fun addCategory(name: String) {
        // fixed user id for locally created categories
        viewModel.saveCategory(CategoryDisplay(0L, 1234567890L, name, 0,
            1, 0, 0, System.currentTimeMillis(), System.currentTimeMillis()))
    }

    // Only cache and group failures show the snackbar; any other failure type is ignored here.
    private fun handleFailure(failure: Failure) {
        when (failure) {
            is Failure.CacheFailure,
            is Failure.GroupFailure -> snackbar.show()
        }
    }

    private fun onCategoryDeleted(result: OperationState){
        // Any non-success result is ignored, so the list is reloaded and the flag set only after a
        // confirmed delete.
        when (result) {
            is OperationState.Success<*> -> {
                viewModel.loadCategories()
                categoryChanged = true
            }
            else -> {}
        }
    }

    private fun onCategoryList(result: OperationState) {
        when (result) {
            is OperationState.Loading -> {
                categoryListProgress.visibility = View.VISIBLE
                emptyCategories.visibility = View.GONE
            }
            is OperationState.Idle -> {
                categoryListProgress.visibility = View.GONE
                emptyCategories.visibility = View.VISIBLE
            }
            // the view model's answer once no category is left (the last one deleted)
            is OperationState.Empty -> {
                categoryAdapter.replaceCategories(mutableListOf())
                categoryListProgress.visibility = View.GONE
                emptyCategories.visibility = View.VISIBLE
            }
            is OperationState.Success<*> -> {
                categoryListProgress.visibility = View.GONE
                emptyCategories.visibility = View.GONE
                // The payload is cast to a list of CategoryDisplay and copied into a mutable list
                // for the adapter. A successful load then clears the input, drops focus and hides
                // the keyboard, which also resets the input after an add.
                categoryAdapter.replaceCategories((result.data as List<CategoryDisplay>).toMutableList())
                newCategoryName.setText("")
                newCategoryName.clearFocus()
                IntentHelper2.hideKeyboardForView(this, newCategoryName)
            }
        }
    }


    private fun onCategoryValidation(validation: ValidationState) {
        when (validation) {
            ValidationState.EMPTY -> {
                MaterialAlertDialogBuilder(
                    ContextThemeWrapper(
                        this,
                        R.style.DorrafenTheme
                    )
                )
                    .setTitle(getString(R.string.label_category_empty))
                    .setMessage(getString(R.string.label_category_empty_msg))
                    .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                        dialog?.dismiss()
                    }
                    .show()
            }
            ValidationState.DUPLICATED -> {
                MaterialAlertDialogBuilder(
                    ContextThemeWrapper(
                        this,
                        R.style.DorrafenTheme
                    )
                )
                    .setTitle(getString(R.string.label_category_duplicated))
                    .setMessage(getString(R.string.label_category_duplicated_edit_msg))
                    .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                        newCategoryName.clearFocus()
                        // Unlike the empty case, the duplicate dialog also clears focus from the
                        // input.
                        dialog?.dismiss()
                    }
                    .show()
            }
            // A valid save reloads the list rather than inserting locally. The Success branch of
            // onCategoryList then clears the input.
            ValidationState.VALID -> {
                categoryChanged = true
                viewModel.loadCategories()
            }
        }
    }
    private fun setupNewCategoryInput(){
        newCategoryName.setOnTouchListener { _, event ->
            val drawableRight = 2
            // Index 2 of compoundDrawables is the right-hand drawable, in left, top, right, bottom
            // order. It is null while the input is empty, so taps are ignored then.
            if (newCategoryName.compoundDrawables[drawableRight] != null
                && event.action == MotionEvent.ACTION_UP
            ) {
                // Only a tap inside the icon's strip at the right edge counts. Example: width 600,
                // paddingRight 16 and icon width 48 give a threshold of 536, so only x > 536 adds.
                // With no icon, the strip shrinks to the padding alone.
                if (event.x > (newCategoryName.width - newCategoryName.paddingRight - (addIcon?.intrinsicWidth
                        ?: 0))
                ) {
                    IntentHelper2.hideKeyboardForView(this, newCategoryName)
                    addCategory(newCategoryName.text.toString())
                    // Returning true consumes the tap; false lets the field handle normal touches
                    // such as cursor placement.
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
        newCategoryName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if ((s.isNotEmpty()))
                    // The intrinsic-bounds variant sizes the icon so it actually draws. Clearing
                    // with setCompoundDrawables removes it, which re-disables the touch check
                    // above.
                    newCategoryName.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null, addIcon, null
                    )
                else
                    newCategoryName.setCompoundDrawables(
                        null,
                        null, null, null
                    )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onBackPressed() {
        IntentHelper2.hideKeyboard(this)
        // RESULT_OK is always returned, with the flag telling the caller whether the list changed.
        // finish() is called directly, without the superclass back handling.
        val intent = Intent()
        intent.putExtra("category_management_status", categoryChanged)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.configure_custom_categories)
        setSupportActionBar(toolbar)
        //displays back button at the top left
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.label_edit_custom_category)

        addIcon = ContextCompat.getDrawable(this, R.drawable.ic_add_circle)
        // The observers are registered before the adapter and snackbar are created. The first load
        // is requested only at the end of onCreate, once both exist.
        observeData(viewModel.categoriesState, this, ::onCategoryList)
        observeData(viewModel.validationState, this, ::onCategoryValidation)
        observeData(viewModel.categoryLookup, this,::onCategoryDeleted)
        observeData(viewModel.failures, this, ::handleFailure)
        categoryAdapter = CategoryAdapter(mutableListOf(), object :CategoryListener{
            override fun onCategoryAdded(categoryDisplay: CategoryDisplay) {
                viewModel.saveCategory(categoryDisplay)
            }

            override fun onCategoryRemoved(categoryDisplay: CategoryDisplay) {
                // A category with a positive colorTint cannot be deleted; the user only sees an
                // explanatory dialog.
                if(categoryDisplay.colorTint > 0) {
                    MaterialAlertDialogBuilder(
                        ContextThemeWrapper(
                            this@ManageCategoryActivity,
                            R.style.DorrafenTheme
                        )
                    )
                        .setTitle(getString(R.string.label_category_not_delete))
                        .setMessage(getString(R.string.label_category_not_delete_msg))
                        .setPositiveButton(getString(R.string.ok)) { dialog, which ->
                            dismissDialog(
                                dialog,
                                which
                            )
                        }
                        .show()
                }
                else{
                    // Deletion results arrive through categoryLookup and are handled in
                    // onCategoryDeleted.
                    viewModel.deleteCategory(categoryDisplay)
                }
            }
            private fun dismissDialog(dialog: DialogInterface?, which: Int){
                dialog?.dismiss()
            }
        })
        categoriesRv.adapter = categoryAdapter
        snackbar = Snackbar.make(
            categoryManageContainer, resources.getString(R.string.error_category_edit_add),
            Snackbar.LENGTH_LONG
        )

        viewModel.loadCategories()
        setupNewCategoryInput()
    }



    // Left empty; this screen takes no action on permission results.
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routes the toolbar up arrow through onBackPressed, so it returns the same result as
            // the back key. The superclass is still called afterward.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
