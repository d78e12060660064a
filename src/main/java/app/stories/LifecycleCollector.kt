/*
 * Runs five collectors one after another each time the fragment reaches RESUMED. repeatOnLifecycle
 * cancels them when the state drops below RESUMED and restarts them on the next resume.
 */
package app.stories

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun StoriesPlayerFragment.collectWhileResumed() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectApplyInjectionOnCreate()
        collectStoriesFragmentState()
        collectState()
        collectStateSummary()
        collectStoriesSummaryStatus()
    }
}
