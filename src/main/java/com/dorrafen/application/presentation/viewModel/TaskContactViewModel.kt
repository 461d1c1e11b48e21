/*
 * Exposes a paged, searchable contact list scoped to a label, and assigns contacts to a label.
 * Each new searchQuery value goes through switchMap, which asks the repository for a paged flow
 * using that query and the current labelId. ContactsFlow then maps every item through the domain
 * mapper and then the display mapper, and the result is cached in viewModelScope.
 * setLabelToContacts runs on IO and, on success, updates labelId and posts to loadingState.
 */
package com.dorrafen.application.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.model.Contact as ContactEntity
import app.cache.repository.ContactSearchRepository
import app.domain.core.Result
import app.mapping.ContactMapper as ContactDomainMapper
import app.contacts.AddContactsToLabel
import app.presentation.livedata.BaseViewModel
import app.mapper.ContactMapper as ContactDisplayMapper
import app.model3.BaseCategorizeDisplay
import app.util2.PreferenceSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TaskContactViewModel(
    private val contactsPaginatedRepository: ContactSearchRepository,
    private val contactMapperDomain: ContactDomainMapper,
    private val contactMapperDisplay: ContactDisplayMapper,
    private val addContactsToLabel: AddContactsToLabel
) : BaseViewModel() {

    val searchQuery = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()


    /**
     * labelId is read only when a query arrives, so a changed label applies from the next search
     * on.
     */
    val contacts: LiveData<PagingData<BaseCategorizeDisplay>> = searchQuery.switchMap {
        val flow = contactsPaginatedRepository.searchContacts(
            it,
            labelId
        )
        ContactsFlow(flow, this@TaskContactViewModel).asLiveData(Dispatchers.IO)
            .cachedIn(viewModelScope)
    }

    fun clearSearchQuery() {
        // Any assignment re-triggers contacts with an empty query.
        searchQuery.value = ""
    }

    /**
     * Falls back to 1 when no label preference is stored.
     */
    var labelId: Long = PreferenceSettings.getInstance()
        .getLong("labelSelectedContactOption", 1)

    fun setLabelToContacts(data: Pair<Long, List<Long>>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Failures go to handleFailure and leave labelId unchanged.
            addContactsToLabel.invoke(this, data) { result ->
                result.fold(
                    {
                        handleFailure(it)
                    },
                    {
                        val success = Result.Success(it)
                        labelId = data.first
                        // postValue is needed because this callback runs off the main thread.
                        loadingState.postValue(success.data)
                    }
                )
            }
        }
    }


    // Maps every page of cached contacts to display models.
    private class ContactsFlow(
        private val flow: Flow<PagingData<ContactEntity>>,
        private val model: TaskContactViewModel
    ) : Flow<PagingData<BaseCategorizeDisplay>> {
        /**
         * Each downstream collection collects the repository flow again, wrapping the collector so
         * every page is mapped before it is emitted.
         */
        override suspend fun collect(collector: FlowCollector<PagingData<BaseCategorizeDisplay>>) {
            flow.collect(ContactsFlowCollector(collector, model))
        }


        private class ContactsFlowCollector(
            private val collector: FlowCollector<PagingData<BaseCategorizeDisplay>>,
            private val model: TaskContactViewModel,

            ) : FlowCollector<PagingData<ContactEntity>> {
            override suspend fun emit(value: PagingData<ContactEntity>) {
                // PagingData.map converts each item as pages load, not the whole list at once.
                val list = value.map {
                    model.contactMapperDisplay.toContactModel(model.contactMapperDomain.toModel(it))
                }
                collector.emit(list)
            }
        }
    }
}
