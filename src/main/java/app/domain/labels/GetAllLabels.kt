/*
 * Exposes the repository's label stream as a Flow of LabelDTO lists, mapping each emitted list
 * through LabelMapper.toModels without catching errors.
 */
package app.domain.labels

import app.cache.repository.LabelRepository
import app.mapping.LabelMapper
import app.task.dto.LabelDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetAllLabels(
    private val labelRepository: LabelRepository,
    private val labelMapper: LabelMapper
){

    operator fun invoke(): Flow<List<LabelDTO>> =
        labelRepository.observeLabels()
            .map { labels -> labelMapper.toModels(labels) }
}
