/*
 * Maps any input to null; SocialNetworkRowBuilder passes it as contentType.
 */
package fenlavel.ui

object NullTypeProvider : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
