package playerdetail2

/**
 * Wrapper that delegates action invocation to a stored callback.
 */
class InvokeCallback(
    private val callback: () -> Unit,
) : () -> Unit {
    /**
     * Runs the stored callback once per call.
     */
    override fun invoke() {
        // Delegare la chiamata alla callback fornita
        callback()
    }
}
