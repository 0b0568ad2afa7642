/*
 * Builds a flow from the view model's sourceFlow and the activity, passes it through a MappedFlow
 * tagged 0 with the view model, and collects the result into a CollectorAdapter tagged 1. The call
 * suspends until that collection ends.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope as LaunchScope
import kotlinx.coroutines.flow.Flow as FlowSource
import kotlinx.coroutines.flow.StateFlow as StateFlowSource
import kotlinx.coroutines.flow.flow as LambdaFlow
import unnamed.CollectorAdapter as ViewModelCollector
import unnamed.FoldObserver as CallbackExecutor
import unnamed.MappedFlow as ViewModelFlow

class ActivityFlowCoroutine(
    val viewModel: CallbackExecutor,
    val activity: Activity
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // The flow builder is cold, so ActivityFlowBlock runs only once collect starts.
        val activityFlow = LambdaFlow(ActivityFlowBlock(viewModel.sourceFlow, activity, null))
        val viewModelFlow = ViewModelFlow(0, activityFlow, viewModel)
        val flow: FlowSource<Any?> = viewModelFlow
        // only flows that are not state flows get the distinct wrapper
        val distinctFlow: FlowSource<Any?> = if (flow !is StateFlowSource<*>) DistinctFlowSource(viewModelFlow) else flow
        distinctFlow.collect(ViewModelCollector(viewModel, 1))
    }
}
