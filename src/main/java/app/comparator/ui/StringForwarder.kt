/*
 * Passes each string it receives on to the wrapped handler.
 */
package app.comparator.ui

import kotlin.jvm.internal.Lambda

class StringForwarder(val handler: (String) -> Unit) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) { handler(it) }
}
