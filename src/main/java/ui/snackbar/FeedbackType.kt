package ui.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem
import com.weldaria.maker.common.R

/** Kind of feedback a form snackbar gives; [value] is the type string FormSnackbars takes. */
enum class FeedbackType(val value: String) {
    SUCCESS("success"),
    ERROR("error"),
    FORM("form");

    /** The icon of this kind of feedback: a check for success, the error mark otherwise. */
    fun icon(): Int = if (this == SUCCESS) R.drawable.check_default_line else R.drawable.unknown_error_default_line

    /** The snackbar's container colour: the theme's positive tone for success, its negative tone otherwise. */
    @Composable @ReadOnlyComposable
    fun containerColor(): Color = if (this == SUCCESS) LocalDesignSystem.current.positive.primary else LocalDesignSystem.current.error

    /** The type string FormSnackbars takes for this kind, under the names the screens use. */
    fun style(): String = value
    fun label(): String = value
    fun snackbarType(): String = value

    @Composable @ReadOnlyComposable
    fun color(): Color = containerColor()
}
