/*
 * Base for use cases whose result is delivered as a Flow of Either, with subclasses supplying run
 * and toFailure.
 */
package app.domain.core

import app.error.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class BaseFlowUseCase<Type, in Params> {

    abstract fun toFailure(e: Exception): Failure

    /**
     * Nothing runs until the flow is collected, and each collection calls run again.
     */
    operator fun invoke(params: Params): Flow<Either<Failure, Type>> = flow {
        try {
            val result = run(params)
            emit(Either.Right(result))
        } catch (e: Exception) {
            emit(Either.Left(toFailure(e)))
        }
    }

    abstract suspend fun run(params: Params): Type
}
