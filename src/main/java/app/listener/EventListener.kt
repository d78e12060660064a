/*
 * Callback contract that receives either a text message or an untyped map.
 */
package app.listener

interface EventListener {
    fun onMessage(message: String)
    fun onData(data: Map<*, *>)
}
