/*
 * A shared string callback that ignores its argument and does nothing.
 */
package rugby.matches.ui

import kotlin.jvm.internal.Lambda

object NoOpStringConsumer : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(it: String) {}
}
