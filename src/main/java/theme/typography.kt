package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme

/** The three text styles of a standings tile, from the app's typography. */
object typography {
    val title: TextStyle @Composable get() = AppTheme.typography.title30
    val body: TextStyle @Composable get() = AppTheme.typography.body20b
    val caption: TextStyle @Composable get() = AppTheme.typography.text10m
}
