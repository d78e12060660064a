package app.theme

import androidx.compose.runtime.Composable

/**
 * The theme of the signed-in user's brand around [content]. The user's brand colours come with the
 * brand config that the MakerTheme above applies, so the content draws in that theme.
 */
@Composable
fun MakerBrandUserTheme(content: @Composable () -> Unit) {
    content()
}
