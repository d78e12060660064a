/*
 * A mutable coroutine context element holding one isTailCall flag, found through its companion
 * Key.
 */
package app.data.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FlagContextElement : AbstractCoroutineContextElement(Key) {
    @JvmField
    var isTailCall = false
    companion object Key : CoroutineContext.Key<FlagContextElement>
}
