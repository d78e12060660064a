/*
 * Turns a failed Google Play services task into a false flag on the view model, ignoring the
 * exception.
 */
package ui.more

import com.google.android.gms.tasks.OnFailureListener

internal class FailureCallbackAdapter(
    private val viewModel: MoreViewModel
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        viewModel.flagState.value = false
    }
}
