/*
 * Renders a centred, padded column with an optional title and, once a state is present, sponsor
 * logos in rows of up to four plus a progress bar while loading. The title colour is looked up
 * through ColorContrast for the given grid config, falling back to Color.Unspecified so the text
 * style's own colour applies. Sponsor logos load through ImageLoader from each sponsor's image
 * url. A failed result draws nothing in place of the logos, but the loading indicator can still
 * appear.
 */
package sponsors2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.content.ColorContrast
import app.content.ImageLoader
import app.domain.grid.GridConfig
import app.theme.AppTheme
import app.theme.LocalSpacings
import app.ui.components.ProgressBar
import app.async.Async as Result

@Composable
fun SponsorsDrawer(
  state: SponsorsViewModel.UiStateSponsors?,
  gridConfig: GridConfig,
  title: String
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(
        vertical = 32.dp,
        horizontal = 16.dp
      ),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // An empty title skips both the text and the spacer below it, so no gap is left above the
    // logos.
    if (title.isNotEmpty()) {
      Text(
        text = title,
        color = ColorContrast.resolveTextColor(gridConfig, "TEXT_STRONG")
          ?: Color.Unspecified,
        style = AppTheme.typography.bodyLarge
      )
      Spacer(Modifier.padding(AppTheme.spacings.size30))
    }

    // A null state renders only the title: no logos and no progress bar.
    if (state != null) {

      when (val result = state.sponsors) {
        is Result.Success -> {
          // A successful result whose list is null renders nothing, the same as a failure.
          result.value?.let {
            val spacings = LocalSpacings.current
            val imageModifier = Modifier.padding(horizontal = spacings.size20)
            // With ten sponsors this column holds three rows of 4, 4 and 2 logos, each row centred
            // with size20 gaps between logos.
            Column(
              verticalArrangement = Arrangement.Center,
              horizontalAlignment = Alignment.CenterHorizontally
            ) {
              // Four sponsors per row; stepping by four means no sponsor appears twice, and the last
              // row holds the rest.
              it.windowed(4,4, partialWindows = true).forEach { sponsorsGroup ->
                Row(
                  modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.spacings.size30),

                  horizontalArrangement = Arrangement.spacedBy(
                    AppTheme.spacings.size20,
                    Alignment.CenterHorizontally
                  ),
                  verticalAlignment = Alignment.CenterVertically
                ) {
                  // A null sponsor or image url is passed to the loader as an empty url; each logo
                  // is 32dp tall, at most 80dp wide, scaled to fit.
                  sponsorsGroup.forEach { sponsor ->
                    ImageLoader.loadGifImage(
                      url = sponsor?.image?.url ?: "",
                      modifier = imageModifier
                        .height(32.dp)
                        .widthIn(max = 80.dp),
                      contentScale = ContentScale.Fit
                    )
                  }
                }
              }
              }
          }
        }

        is Result.Failure -> {
          // Nothing is shown on failure
        }
      }

      // Progress bar
      if (state.loading) {
        // Drawn below the logos whenever loading is set, regardless of whether the current result
        // succeeded or failed.
        ProgressBar()
      }
    }
  }
}
