package ralrivel.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The colour of a ticket's name in the ticket list: the theme's strong text. */
@Composable
@ReadOnlyComposable
fun ticketNameColor(): Color = LocalDesignSystem.current.textPrimary
