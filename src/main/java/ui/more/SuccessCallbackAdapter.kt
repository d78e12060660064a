/*
 * Forwards the result of a successful Play services task, which may be null, to a Kotlin callback.
 */
package ui.more

import com.google.android.gms.tasks.OnSuccessListener

internal class SuccessCallbackAdapter(
    private val callback: (Any?) -> Unit
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) = callback(result)
}
