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
import com.dorrafen.application.util.Validation.ValidationState
import e.o.g0
import k.a.f1
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ManageCategoryViewModel(
    private val categoryMapper: CategoryMapper,
    private val getAllCategories: GetAllCategories,
    private val getCategoryByName: GetCategoryByName,
    private val addEditCategory: AddEditCategory,
    private val deleteCategory: DeleteCategory
) : BaseViewModel() {
    val categoriesState = g0<Result<MutableList<CategoryDisplay>>>()
    val categoryLookup = g0<Result<Any>>()
    val validationState = g0<ValidationState>()
    fun getCategories() {
        // Idle is posted before the first list arrives; each later emission replaces the state.
        categoriesState.m(Result.Idle)

        viewModelScope.launch(f1.b()) {
            getAllCategories.observeAll().catch {
                handleFailure(Failure.FileFailure(it as Exception))
            }.collect {
                // An empty list is posted as Result.Empty, not as Success with no items.
                if (it.isNotEmpty()) {
                    categoriesState.m(Result.Success(categoryMapper.toCategoryModels(it)))
                } else {
                    categoriesState.m(Result.Empty)
                }
            }
        }
    }

    fun addEditCategory(categoryDisplay: CategoryDisplay) {
        val category = categoryDisplay.subtitle
        // Whitespace-only names count as empty, but the lookup and save below still use the
        // untrimmed text.
        if (category.trim().isEmpty()) {
            validationState.m(ValidationState.EMPTY)
        } else {
            //check if the name is already taken
            viewModelScope.launch(f1.b()) {
                getCategoryByName.invoke(this, category) { result ->
                    result.fold(::handleFailure) {
                        val isCategoryExists = Result.Success(it).data
                        // The cast assumes the lookup succeeds with a Boolean; any other value
                        // throws ClassCastException.
                        if (isCategoryExists as Boolean) validationState.m(
                            ValidationState.DUPLICATED) else {
                            // The save runs only after the duplicate check succeeds, so VALID is
                            // never posted for a taken name.
                            updateCategory(categoryDisplay)
                        }
                    }
                }
            }
        }
    }

    private fun updateCategory(
        categoryDisplay: CategoryDisplay
    ) {
        val category = categoryMapper.toCategoryDto(categoryDisplay)
        viewModelScope.launch(f1.b()) {
            addEditCategory.invoke(this, category) { result ->
                result.fold(::handleFailure) {
                    // VALID is posted only after the save succeeds; failures go to handleFailure.
                    validationState.m(ValidationState.VALID)
                }
            }
        }
    }

    fun deleteCategory(
        categoryDisplay: CategoryDisplay
    ) {
        val categoryDto = categoryMapper.toCategoryDto(categoryDisplay)
        viewModelScope.launch(f1.b()) {
            deleteCategory.invoke(categoryDto).collect {
                it.fold(::handleFailure) { result ->
                    categoryLookup.m(Result.Success(result))
                }
            }
        }
    }
}
