/*
 * Drives a category management screen by loading, saving and deleting categories and publishing
 * each outcome through LiveData. Loading collects a flow and posts Idle, then Success with mapped
 * models or Empty. Saving rejects blank names, looks the name up and writes only when it is not
 * taken, reporting DUPLICATED or VALID on validationState. All work runs on Dispatchers.IO, hence
 * postValue, and failures go to handleFailure.
 */
package com.dorrafen.application.presentation.viewModel

import androidx.lifecycle.viewModelScope
import app.domain.categories.AddEditCategory
import app.domain.categories.DeleteCategory
import app.domain.categories.GetAllCategories
import app.domain.categories.GetCategoryByName
import app.domain.core.Result
import app.error.Failure
import app.presentation.livedata.BaseViewModel
import app.mapper.CategoryMapper
import app.model3.CategoryDisplay
import app.util2.Permissions.ValidationState
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ManageCategoryViewModel(
    private val categoryMapper: CategoryMapper,
    private val getAllCategories: GetAllCategories,
    private val getCategoryByName: GetCategoryByName,
    private val addEditCategory: AddEditCategory,
    private val deleteCategory: DeleteCategory
) : BaseViewModel() {
    val categoriesState = MutableLiveData<Result>()
    val categoryLookup = MutableLiveData<Result>()
    val validationState = MutableLiveData<ValidationState>()
    fun loadCategories() {
        categoriesState.postValue(Result.Idle.INSTANCE)

        viewModelScope.launch(Dispatchers.IO) {
            getAllCategories().catch {
                // Flow errors are handed to handleFailure as a file failure, and no further
                // categories state is posted after that.
                handleFailure(Failure.FileFailure(it as Exception))
            }.collect {
                // Each emission replaces the state: an emitted empty list posts Empty rather than
                // a Success holding zero items.
                if (it.isNotEmpty()) {
                    categoriesState.postValue(Result.Success(categoryMapper.toCategoryModels(it)))
                } else {
                    categoriesState.postValue(Result.Empty.INSTANCE)
                }
            }
        }
    }

    fun saveCategory(categoryDisplay: CategoryDisplay) {
        val category = categoryDisplay.name
        // A name like "   " counts as empty, but a non-blank name is looked up and saved
        // untrimmed.
        if (category.trim().isEmpty()) {
            validationState.postValue(ValidationState.EMPTY)
        } else {
            //check if the name is already taken
            viewModelScope.launch(Dispatchers.IO) {
                getCategoryByName.invoke(this, category) { result ->
                    result.fold(::handleFailure) {
                        // The lookup's success value is read as a Boolean telling whether the name
                        // already exists.
                        val isCategoryExists = Result.Success(it).data
                        if (isCategoryExists as Boolean) validationState.postValue(
                            ValidationState.DUPLICATED) else {
                            updateCategory(categoryDisplay)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached only after the duplicate check passes; VALID is posted only once the write succeeds.
     */
    private fun updateCategory(
        categoryDisplay: CategoryDisplay
    ) {
        val category = categoryMapper.toCategoryDto(categoryDisplay)
        viewModelScope.launch(Dispatchers.IO) {
            addEditCategory.invoke(this, category) { result ->
                result.fold(::handleFailure) {
                    validationState.postValue(ValidationState.VALID)
                }
            }
        }
    }

    fun deleteCategory(
        categoryDisplay: CategoryDisplay
    ) {
        val categoryDto = categoryMapper.toCategoryDto(categoryDisplay)
        viewModelScope.launch(Dispatchers.IO) {
            // Every success the delete flow emits is posted to categoryLookup wrapped in
            // Result.Success.
            deleteCategory.invoke(categoryDto).collect {
                it.fold(::handleFailure) { result ->
                    categoryLookup.postValue(Result.Success(result))
                }
            }
        }
    }
}
