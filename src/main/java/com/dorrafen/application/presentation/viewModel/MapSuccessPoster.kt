/*
 * Converts a success value to a category model with the view model's mapper and posts it as
 * Success to categoriesResult.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Result
import app.task.dto.CategoryDTO

class MapSuccessPoster(private val model: ManageTaskViewModel) {

    fun postMappedSuccess(value: Any) {
        // A value that is not a CategoryDTO fails this cast.
        val category = model.categoryMapper.toCategoryModel(value as CategoryDTO)
        model.categoriesResult.value = Result.Success(category)
    }
}
