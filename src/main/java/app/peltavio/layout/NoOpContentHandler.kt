/*
 * Handler that receives a two-argument content callback and never calls it.
 */
package app.peltavio.layout

private object NoOpContentHandler : ((Any?, Any?) -> Unit) -> Unit {
    override fun invoke(content: (Any?, Any?) -> Unit) {}
}
