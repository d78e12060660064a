/*
 * Renders a news item's content blocks in list order, picking a composable for each block by its
 * runtime type. Image, gallery and form renderers get the whole block, while the others get only
 * an inner value. The video and gallery renderers receive the navigation callbacks, and only forms
 * receive the snackbar host and placeholder callback.
 */
package blocks

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.content.block.AudioContentBlock
import app.content.block.FormContentBlock
import app.content.block.GalleryContentBlock
import app.content.block.ImageContentBlock
import app.content.block.ScriptContentBlock
import app.content.block.TextContentBlock
import app.content.block.VideoContentBlock
import app.state.Placeholder
import app.theme.MakerTheme
import cards.FormCard
import news.News

@Composable
fun ContentBlocks(
    news: News,
    snackbarHostState: SnackbarHostState,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onClickToGalleryDetail: (String) -> Unit,
    onClickToVideoDetail: (String) -> Unit
) {
    news.contentBlocks.forEach {
        // Used as a statement, so a block whose type is not listed here emits nothing.
        when (it) {
            is TextContentBlock -> UITextContentBlock(it.text)
            is ImageContentBlock -> UIImageContentBlock(it)
            is VideoContentBlock -> UIVideoContentBlock(it.video, onClickToVideoDetail)
            is GalleryContentBlock -> UIGalleryContentBlock(it, onClickToGalleryDetail)
            is FormContentBlock -> {
                // Only form blocks get a card wrapper, colored by MakerTheme.colorsOverrides.
                FormCard(MakerTheme.colorsOverrides) {
                    UIFormContentBlock(it, snackbarHostState, isErrorOrEmptyModule)
                }
            }
            is AudioContentBlock -> {
                UIAudioContentBlock(it.audio)
            }

            is ScriptContentBlock -> {
                UIScriptContentBlock(it.content)
            }
        }
    }
}
