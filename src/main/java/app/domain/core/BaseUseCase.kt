/*
 * Base for use cases returning Either from run, with invoke running it in a given scope and
 * handing the result to a callback.
 */
package app.domain.core

import app.error.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class BaseUseCase<in Params, Type> {

    abstract suspend fun run(params: Params): Either<Failure, Type>

    operator fun invoke(scope: CoroutineScope, params: Params, onResult: (Either<Failure, Type>) -> Unit) {
        // Both coroutines belong to scope, so cancelling it drops the work and the callback.
        val backgroundJob = scope.async { run(params) }
        scope.launch { onResult(backgroundJob.await()) }
    }

    // TaskListGroupViewModel calls invoke under this name.
    fun invoke2(scope: CoroutineScope, params: Params, onResult: (Either<Failure, Type>) -> Unit) = invoke(scope, params, onResult)
}
