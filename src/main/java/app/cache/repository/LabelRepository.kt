package app.cache.repository

import app.model.Label

import kotlinx.coroutines.flow.Flow

interface LabelRepository {
    /**
     * insertLabel delivers a Long and updateLabel an Int.
     */
    suspend fun insertLabel(label: Label): Long
    suspend fun getLabelByName(name: String): Label?
    suspend fun getMaxOrderPosition(): Int
    fun observeLabels(): Flow<List<Label>>
    suspend fun updateLabel(label: Label): Int
    suspend fun markLabelUsed(labelId: Long)
    /**
     * deleteLabel is the only method here that accepts a null label.
     */
    suspend fun deleteLabel(label: Label?)
}
