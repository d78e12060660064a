package ralrivel.ui

// Acción vacía para el snackbar de error.
internal object NoOpAction : () -> Unit {
    /**
     * A single shared instance, so the snackbar receives the same action on every recomposition.
     */
    override fun invoke() = Unit
}
