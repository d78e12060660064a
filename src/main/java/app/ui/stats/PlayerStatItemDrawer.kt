/*
 * Draws one row of a head-to-head stat comparison: a centred one-line title above a row where each
 * player's image and names flank a comparison widget fed with both values. It draws nothing unless
 * both values pass isFiniteFloat. The left and right columns mirror each other and share one
 * placeholder, so a change to one side usually needs the same change on the other.
 */
package app.ui.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.isFiniteFloat
import app.theme.AppTheme
import evrevo.EvreVoComparisonDrawer

/**
 * The firstName parameters default to null, which hides that caption line. animate defaults to
 * false and is only passed on to EvreVoComparisonDrawer.
 */
@Composable
fun drawPlayerStatItem(
  modifier: Modifier = Modifier,
  title: String,
  leftFirstName: String? = null,
  leftSurName: String,
  leftImage: String,
  leftValue: Float?,
  leftAnimationDelay: Long,
  rightFirstName: String? = null,
  rightSurName: String,
  rightImage: String,
  rightValue: Float?,
  rightAnimationDelay: Long,
  placeholder: Int,
  animate: Boolean = false,
  leftColor: Color? = null,
  rightColor: Color? = null,
) {
  // Nothing is drawn unless both values are finite
  if (!(leftValue.isFiniteFloat() && rightValue.isFiniteFloat())) return

  // The outer Column takes the caller's modifier, so the caller sets the size and outer spacing of
  // the whole item.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {

    // The title stays on one line; a long title is cut with an ellipsis rather than wrapping and
    // pushing the row down.
    Text(
      text = title,
      color = MaterialTheme.colorScheme.onSurface,
      style = AppTheme.typography.body,
      modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.horizontalPadding),
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )

    Spacer(
      modifier = Modifier.height(AppTheme.dimens.spacing)
    )

    //VALUES
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.Center
    ) {
      // Both side columns have weight 1f, so the Row sizes EvreVoComparisonDrawer at its own width
      // first and splits the rest equally. For example, 360dp with a 120dp drawer leaves 120dp for
      // each side.
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // The padding comes after the height, so the top gap sits inside the 160dp box and shrinks
        // the image area. Crop with TopCenter fills that area and trims the bottom and sides,
        // keeping the top of the picture.
        ImageLoader.loadGifImage(
          url = leftImage,
          modifier = Modifier.height(160.dp).padding(top = AppTheme.dimens.small),
          contentScale = ContentScale.Crop,
          placeholder = placeholder,
          alignment = Alignment.TopCenter,
        )

        Spacer(
          modifier = Modifier.height(AppTheme.dimens.spacing)
        )

        // When leftFirstName is null this caption is skipped and the surname moves up. The Row's
        // Top alignment keeps both columns starting level even if only one side has a first name.
        leftFirstName?.let {
          Text(
            text = it,
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTheme.typography.caption,
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.small),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
          )
        }

        Text(
          text = leftSurName,
          color = MaterialTheme.colorScheme.onSurface,
          style = AppTheme.typography.body,
          modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.small),
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
        )
      }

      // Receives both values with their separate delays; this composable does not change them.
      EvreVoComparisonDrawer(
        leftValue = leftValue,
        leftAnimationDelay = leftAnimationDelay,
        rightValue = rightValue,
        rightAnimationDelay = rightAnimationDelay,
        animate = animate,
      )

      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Uses the same sizing and cropping as the left image so the two pictures line up.
        ImageLoader.loadGifImage(
          url = rightImage,
          modifier = Modifier.height(160.dp).padding(top = AppTheme.dimens.small),
          contentScale = ContentScale.Crop,
          placeholder = placeholder,
          alignment = Alignment.TopCenter,
        )

        Spacer(
          modifier = Modifier.height(AppTheme.dimens.spacing)
        )

        rightFirstName?.let {
          Text(
            text = it,
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTheme.typography.caption,
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.small),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
          )
        }

        // The surname always shows and uses body style, unlike the caption-style first name above
        // it.
        Text(
          text = rightSurName,
          color = MaterialTheme.colorScheme.onSurface,
          style = AppTheme.typography.body,
          modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.small),
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
        )
      }
    }
  }
}
