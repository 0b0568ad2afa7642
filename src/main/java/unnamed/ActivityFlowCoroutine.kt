package unnamed

import android.app.Activity

/**
 * Coroutine body that chains the view model's source flow through the activity and view-model
 * stages, then collects the result until collection ends.
 */
class ActivityFlowCoroutine(
    val viewModel: CallbackExecutor,
    val activity: Activity
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        val activityFlow = LambdaFlow(ActivityFlowBlock(viewModel.sourceFlow, activity, null))
        val viewModelFlow = ViewModelFlow(0, activityFlow, viewModel)
        val flow: FlowSource = viewModelFlow
        // only flows that are not state flows get the distinct wrapper
        val distinctFlow: FlowSource = if (flow !is StateFlowSource) DistinctFlowSource(viewModelFlow) else flow
        distinctFlow.collect(ViewModelCollector(viewModel, 1))
    }
}
