package ui.login.unidy

/** The error snackbar's action: the view model's errors are cleared, then [onRetry] runs. */
class ShowErrorSnackBarAction(
    private val viewModel: LoginScreenViewModel,
    private val onRetry: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearErrors()
        onRetry()
    }
}
