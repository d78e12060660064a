/*
 * Discards the result of an activity that was launched for a result.
 */
package ui.more

import androidx.activity.result.ActivityResult

object ActivityResultIgnorer : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        // ignoring activity result
    }

}
