/*
 * Sends a back press to the last fragment in the activity's list if it is a BackHandlingFragment.
 * Otherwise, or when there are no fragments, nothing happens.
 */
package app.stories

import com.ixsafen.blazesdk.features.stories.players.ui.StoriesActivity

private class FragmentBackDispatcher(private val activity: StoriesActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val lastFragment = activity.supportFragmentManager.fragments.lastOrNull()
        val handler = lastFragment as? BackHandlingFragment
        handler?.handleBackPressed()
    }
}
