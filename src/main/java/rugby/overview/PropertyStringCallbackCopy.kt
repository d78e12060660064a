/*
 * Adapts a String callback into a no-argument function that reads the player's id when invoked and
 * passes it on.
 */
package rugby.overview

import app.content.model.CommonPlayer

class PropertyStringCallbackCopy(private val source: CommonPlayer, private val callback: (String) -> Unit) :
    () -> Unit {
    override fun invoke() {
        val id: String = source.id
        callback.invoke(id)
    }
}
