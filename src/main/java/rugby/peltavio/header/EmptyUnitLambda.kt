/*
 * A no-argument callback that does nothing when invoked.
 */
package rugby.peltavio.header

class EmptyUnitLambda:()->Unit{
    override fun invoke() {
        return
    }
}
