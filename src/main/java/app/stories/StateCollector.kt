/*
 * Collects the view model's state flow. A story start runs that story with its timeline flag, and
 * a finished slide commits the finish.
 */
package app.stories

internal suspend fun StoriesPlayerFragment.collectState() {
    FlowUtils.collect(viewModel.stateFlow) { state ->
        when (state) {
            is StoriesPlayerFragmentState.OnStoryStarted -> {
                val index = state.storyIndex
                onStoryStarted(index, state.updateTimeline)
            }
            is StoriesPlayerFragmentState.OnSlideFinished -> commitFinish()
        }
    }
}
