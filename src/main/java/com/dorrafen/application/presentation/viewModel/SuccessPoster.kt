/*
 * Posts a delete success value to deleteResult, wrapped in Result.Success.
 */
package com.dorrafen.application.presentation.viewModel

import app.domain.core.Result

class SuccessPoster(private val model: ManageTaskViewModel) {

    fun postSuccess(value: Any) {
        model.deleteResult.value = Result.Success(value)
    }
}
