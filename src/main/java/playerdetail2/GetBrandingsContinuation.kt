/*
 * Resumes a suspended getBrandings call on the view model. On resume it saves the incoming result
 * in owner, flags label and calls getBrandings again with itself as the continuation, so that call
 * can pick up where it left off.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package playerdetail2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetBrandingsContinuation(private val viewModel: PlayerDetailLayoutViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    public var label: Int = 0

    public var config: PlayerDetailLayoutViewModel? = null

    public var owner: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.owner = result
        // Sign bit marks a resumed call for the state machine of getBrandings
        this.label = this.label or Int.MIN_VALUE
        return this.viewModel.getBrandings(null, this)
    }
}
