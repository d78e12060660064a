package playerdetail2

/**
 * Wrapper that forwards the invocation to the provided callback.
 */
class ForwardCallback(
    private val callback: () -> Unit,
) : () -> Unit {
    /**
     * Runs the stored callback once per call.
     */
    override fun invoke() {
        // Propagare l'azione usando la callback fornita
        callback()
    }
}
