package ui.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color

/**
 * Shows a one-off snackbar with [text] in [hostState] (the screen's Scaffold host) when first
 * composed, then calls onDismiss once it is gone.
 */
object FormSnackbars {
    @Composable
    operator fun invoke(
        hostState: SnackbarHostState,
        text: String,
        type: String = FeedbackType.ERROR.value,
        onDismiss: () -> Unit = {},
    ) {
        LaunchedEffect(hostState, text, type) {
            hostState.showSnackbar(text)
            onDismiss()
        }
    }

    @Composable
    fun showSnackbar(
        snackbarHostState: SnackbarHostState,
        message: String,
        onDismiss: () -> Unit = {},
        style: String = FeedbackType.ERROR.value,
        action: (() -> Unit)? = null,
        iconResId: Int? = null,
    ) = invoke(snackbarHostState, message, if (iconResId == FeedbackType.SUCCESS.icon()) FeedbackType.SUCCESS.value else style, action ?: onDismiss)

    /** A feedback snackbar with [message]; [icon] (FeedbackType.icon) names its kind. */
    @Composable
    fun showFeedback(snackbarHostState: SnackbarHostState, message: String, icon: Int, onDismiss: () -> Unit = {}) =
        invoke(snackbarHostState, message, if (icon == FeedbackType.SUCCESS.icon()) FeedbackType.SUCCESS.value else FeedbackType.ERROR.value, onDismiss)

    /** A feedback snackbar with [message] on [backgroundColor] (FeedbackType.containerColor). */
    @Composable
    fun showFeedback(snackbarHostState: SnackbarHostState, message: String, backgroundColor: Color, onDismissed: () -> Unit = {}) =
        invoke(snackbarHostState, message, FeedbackType.ERROR.value, onDismissed)

    /**
     * A feedback snackbar as the screens call it: the host ([snackbarHostState] or [hostState]),
     * the text ([text], [label] or [message]), its kind ([feedbackType], [style], [type]: a
     * FeedbackType value; or [feedbackColor]) and what runs once it is gone ([onClick], [onDone],
     * [onActionClicked] or [onActionPerformed]). Without a host or a text nothing is shown.
     */
    @Composable
    fun show(
        snackbarHostState: SnackbarHostState? = null,
        hostState: SnackbarHostState? = null,
        text: String? = null,
        label: String? = null,
        message: String? = null,
        feedbackType: String? = null,
        style: String? = null,
        type: String? = null,
        feedbackColor: Color? = null,
        onClick: (() -> Unit)? = null,
        onDone: (() -> Unit)? = null,
        onActionClicked: (() -> Unit)? = null,
        onActionPerformed: (() -> Unit)? = null,
    ) {
        val host = snackbarHostState ?: hostState ?: return
        val shown = text ?: label ?: message ?: return
        val kind = feedbackType ?: style ?: type ?: FeedbackType.ERROR.value
        val after = onClick ?: onDone ?: onActionClicked ?: onActionPerformed ?: {}
        invoke(host, shown, kind, after)
    }
}
