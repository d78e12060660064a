package app.peltavio.layout

/** Reloads the data and marks a refresh as pending. */
class ResumeLambda(
    private val model: PeltaVioLayoutViewModel,
) : () -> Unit {
    override fun invoke() {
        // pendingRefresh is set after reloadData returns, so reloadData's synchronous part sees
        // the old value.
        model.reloadData()
        model.pendingRefresh = true
    }
}
