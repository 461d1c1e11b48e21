/*
 * Posts an expand success value to the view model's expandResult, wrapped in Result.Success.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Result

class ExpandSuccessPoster(private val model: ManageTaskViewModel) {

    fun postSuccess(value: Any) {
        model.expandResult.value = Result.Success(value)
    }
}
