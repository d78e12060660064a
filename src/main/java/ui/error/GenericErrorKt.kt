/*
 * Turns an AppError into on-screen feedback. Client, unknown, invalid-input and auth errors draw a
 * full-screen GenericErrorView with an icon, a title and a text. A parse error shows a snackbar
 * through ShowLogoutSnackbar, which calls the retry callback once the snackbar is dismissed. Any
 * other error draws nothing. GenericErrorView lays out the centered image and texts, and adds a
 * call-to-action button only when an action callback is given. Colors, fonts and the icon set are
 * read from the MakerTheme composition locals.
 */
package ui.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.IconResourceUtils
import app.repository.AppError
import app.theme.MakerTheme
import app.theme.AppTheme.callToAction
import app.theme.AppTheme.typography
import app.ui.components.ActionButton
import com.weldaria.maker.common.R

/**
 * The default error is an AuthError, so with no arguments the first branch runs and shows the
 * unknown-error strings and icon.
 */
@Composable
fun ErrorView(
    error: AppError = AppError.AuthError("Unknown"),
    snackbarHostState: SnackbarHostState? = null,
    viewModel: LogoutViewModel = hiltViewModel(),
    onRetry: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null
) {
    // ClientError and UnknownError pick the empty title and text with the "offline" icon.
    // InvalidInputError and AuthError pick the unknown title and text with the "unknown_error"
    // icon. The brand icon set is passed as the default value for the icon lookup.
    when (error) {
        is AppError.ClientError, is AppError.UnknownError, is AppError.InvalidInputError, is AppError.AuthError -> GenericErrorView(
            title = stringResource(id = if (error is AppError.ClientError || error is AppError.UnknownError) R.string.error_empty_title else R.string.error_unknown_title),
            text = stringResource(id = if (error is AppError.ClientError || error is AppError.UnknownError) R.string.error_empty_text else R.string.error_unknown_text),
            painter = painterResource(
                id = IconResourceUtils.getIconResourceId(
                    iconName = if (error is AppError.ClientError || error is AppError.UnknownError) "offline" else "unknown_error",
                    defaultValue = MakerTheme.LocalBrandConfig.current.iconSet
                )
            ),
            onAction = onAction
        )

        is AppError.ParseError -> {
            // With no snackbar host state, a parse error shows nothing and onRetry is never
            // called.
            snackbarHostState?.let {
                // The retry lambda runs only when the snackbar ends as dismissed; if onRetry is
                // null, that step does nothing.
                ShowLogoutSnackbar(
                    text = stringResource(R.string.logout_by_retry_info),
                    snackbarHostState = it
                ) { onRetry?.invoke() }
            }
        }

        else -> {}
    }
}

/**
 * By default the image is the "unknown_error" icon tinted with the brand icon tint; passing a null
 * colorFilter draws it untinted.
 */
@Composable
fun GenericErrorView(
    title: String,
    text: String,
    painter: Painter = painterResource(
        id = IconResourceUtils.getIconResourceId(
            iconName = "unknown_error",
            defaultValue = MakerTheme.LocalBrandConfig.current.iconSet
        )
    ),
    colorFilter: ColorFilter? = ColorFilter.tint(color = MakerTheme.LocalDesignSystem.current.brand().iconTint()),
    onAction: (() -> Unit)? = null,
) {
    // The height is the screen height minus 120 dp, so an 800 dp screen gives 680 dp. Content sits
    // centered inside 32 dp of side padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .height(LocalConfiguration.current.screenHeightDp.dp - 120.dp)
            .background(ErrorSpacing.backgroundColor())
            .padding(horizontal = 32.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inner column groups the image and both texts, keeping 16 dp above and below them,
        // apart from the optional button.
        Column(
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painter,
                contentDescription = stringResource(id = R.string.error_image_description),
                colorFilter = colorFilter
            )
            Text(
                text = title,
                modifier = Modifier.padding(top = 11.dp, bottom = 4.dp),
                color = MakerTheme.LocalDesignSystem.current.content().primary(),
                style = typography().title
            )
            Text(
                text = text,
                color = MakerTheme.LocalDesignSystem.current.content().primary(),
                textAlign = TextAlign.Center,
                style = typography().body
            )
        }
        // The button appears only when onAction is non-null, and clicking it calls that callback
        // directly.
        onAction?.let {
            ActionButton(
                onClick = it,
                modifier = Modifier.padding(top = 24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MakerTheme.LocalDesignSystem.current.brand().buttonBackground()
                )
            ){
                // The brand font replaces the font family of the callToAction style. The label
                // uses the same brand tint as the error image.
                val brandFont = MakerTheme.LocalBrandConfig.current.conditionFont
                val brandColor = MakerTheme.LocalDesignSystem.current.brand().iconTint()

                Text(
                    text = stringResource(id = R.string.go_pay),
                    style = callToAction().copy(fontFamily = brandFont),
                    color = brandColor
                )
            }
        }
    }
}

@Composable
fun ShowLogoutSnackbar(
    text: String,
    snackbarHostState: SnackbarHostState?,
    action: () -> Unit
) {
    // Keying on Unit shows the snackbar once while this composable stays in composition;
    // recomposing with a new text does not show it again.
    LaunchedEffect(key1 = Unit) {
        val result = snackbarHostState?.showSnackbar(message = text)
        // The result is null when no host state was given, and falls to the empty else branch.
        // ActionPerformed likewise calls nothing.
        when (result) {
            SnackbarResult.ActionPerformed -> {}
            SnackbarResult.Dismissed -> action.invoke()
            else -> {}
        }
    }
}
