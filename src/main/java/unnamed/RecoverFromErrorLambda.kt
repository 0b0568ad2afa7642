/*
 * A flow error handler that ignores the throwable and emits a PreferencesState built with true in
 * its place.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class RecoverFromErrorLambda : suspend (FlowCollector<PreferencesState>, Throwable) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<PreferencesState>, throwable: Throwable) {
        flowCollector.emit(PreferencesState(true))
    }
}
