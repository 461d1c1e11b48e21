/*
 * Wraps the activity's onCategorizeItemSelected as a (BaseCategorizeDisplay) -> Unit callback, and
 * both invoke and dispatchCategorizeItemSelected forward the option unchanged.
 */
package com.dorrafen.application.presentation.activity

import app.model3.BaseCategorizeDisplay

internal class CategorizeItemSelectedHandler(private val receiver: ManageTaskActivity) : (BaseCategorizeDisplay) -> Unit {
    override fun invoke(p1: BaseCategorizeDisplay) = dispatchCategorizeItemSelected(p1)
    fun dispatchCategorizeItemSelected(option: BaseCategorizeDisplay) = receiver.onCategorizeItemSelected(option)
}
