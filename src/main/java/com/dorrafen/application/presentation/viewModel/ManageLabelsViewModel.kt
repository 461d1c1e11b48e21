/*
 * Backs a label management screen: it exposes the labels from GetAllLabels as display models and
 * runs add, edit and delete use cases on the IO dispatcher. Validation and duplicate outcomes go
 * to the shared status LiveData, and failures go to handleFailure. When editLabel's save returns
 * true, updateLabel saves again and posts VALID.
 */
package com.dorrafen.application.presentation.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.domain.labels.AddEditLabel
import app.domain.labels.DeleteLabel
import app.domain.labels.GetAllLabels
import app.presentation.livedata.BaseViewModel
import app.mapper.LabelMapper
import app.model3.LabelDisplay
import app.util2.Permissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ManageLabelsViewModel(
    private val labelMapper: LabelMapper,
    getAllLabels: GetAllLabels,
    private val addEditLabel: AddEditLabel,
    private val deleteLabel: DeleteLabel
) : BaseViewModel() {


    // Only labels with an id above 2 are listed
    val labels = getAllLabels().map {

        // The mapping and filter run on Dispatchers.IO for each emission, so the list refreshes
        // whenever the flow emits.
        labelMapper.toLabelModels(it)
            .filter { label -> label.id > 2 }

    }.asLiveData(Dispatchers.IO)

    val status = MutableLiveData<Permissions.ValidationState>()


    fun addLabel(labelName: String) {

        // A whitespace-only name counts as empty. status.value is set directly, so this must be
        // called on the main thread.
        if (labelName.trim().isEmpty()) status.value = Permissions.ValidationState.EMPTY
        else {
            labelMapper.toNewLabelDto(labelName).run {

                viewModelScope.launch(Dispatchers.IO) {
                    // A false result means the name is taken and posts DUPLICATED. postValue is
                    // used because this runs off the main thread.
                    addEditLabel.invoke(this, this@run)
                    { it.fold(::handleFailure) { res -> if (!res) status.postValue(Permissions.ValidationState.DUPLICATED) } }
                }

            }
        }

    }

    fun deleteLabel(labelDisplay: LabelDisplay) {

        labelMapper.toLabelDto(labelDisplay).run {

            viewModelScope.launch(Dispatchers.IO) {

                deleteLabel.invoke(this, this@run)
                { it.fold(::handleFailure) { } }
            }
        }
    }


    fun editLabel(label: LabelDisplay) {

        if (label.name.trim().isEmpty()) status.value = Permissions.ValidationState.EMPTY
        else {
            labelMapper.toLabelDto(label).run {

                viewModelScope.launch(Dispatchers.IO) {

                    addEditLabel.invoke(this, this@run)
                    { it.fold(::handleFailure) { res -> if (!res) status.postValue(Permissions.ValidationState.DUPLICATED) else updateLabel(label) } }
                }
            }
        }

    }

    fun updateLabel(label: LabelDisplay) {

        labelMapper.toLabelDto(label).run {

            viewModelScope.launch(Dispatchers.IO) {

                // Any successful result, true or false, posts VALID.
                addEditLabel.invoke(this, this@run)
                { it.fold(::handleFailure) { status.postValue(Permissions.ValidationState.VALID) } }
            }
        }

    }


}
