/*
 * Lays out a video header inside a ConstraintLayout: a title at the top, a row under it with an
 * optional uppercased category, a dash and the publication date, and a sponsor carousel at the
 * bottom when sponsors exist. It keeps ConstraintLayout's content order: read helpersHashCode,
 * call reset(), create references, constrain each child, then compare the hash and call
 * onHelpersChanged if it differs. The suppression lets the file use members the compiler would
 * otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.a
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.content.model.Video
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import components.sponsors.SponsorCarousel
import java.util.Locale
import unnamed.TextColors.primary as titleTextColor

@Composable
fun ConstraintLayoutScope.DateHeaderRowContent(onHelpersChanged: () -> Unit, video: Video) {

    // Captured before reset() so the final check can tell whether this pass changed the layout
    // helpers.
    val hashCodeCaptured = helpersHashCode
    // Clears earlier constraint state so the refs and constraints are rebuilt on each
    // recomposition; createRefs must follow it.
    reset()

    // h1 is the title, h2 the info row and h3 the carousel; h3 stays unused when sponsors is null.
    val (h1, h2, h3) = createRefs()

    // Título
    Text(
        text = video.title,
        color = titleTextColor(),
        style = AppTheme.typography.title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        modifier = Modifier
            .constrainAs(h1) { top.linkTo(parent.top); start.linkTo(parent.start) }
            .padding(bottom = AppTheme.dimens.small)
    )


    Row(
        modifier = Modifier
            .constrainAs(h2) {
                // The row sits right under the title, and the title's bottom padding gives the
                // gap.
                top.linkTo(h1.bottom)
                start.linkTo(parent.start)
                // Wraps the row's content but still lets constraints limit its height.
                height = Dimension.preferredWrapContent
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        val category = video.mainCategory
        // An empty category name skips both the label and the dash, so the date then starts the
        // row with no leading separator.
        if(category.name.isNotEmpty()){
            Text(
                text = category.name.uppercase(Locale.ROOT),
                color = a(),
                style = AppTheme.typography.label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(end = AppTheme.dimens.small)
            )

            // The dash is drawn only when a category label comes before the date.
            Text(
                text = "-",
                color = a(),
                style = AppTheme.typography.label,
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.medium),
            )
        }

        // Data
        val context = LocalContext.current
        // The current context is passed to DateUtils together with the FULL_DAY_MONTH_YEAR style
        // to build the date text.
        val formattedDate = DateUtils.formatLocalizedDate(video.publishedAt, context, DateFormatStyle.FULL_DAY_MONTH_YEAR)
        Text(
            text = formattedDate,
            color = a(),
            style = AppTheme.typography.caption,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    // Sponsors Carousel
    video.sponsors?.let { sponsors ->
        SponsorCarousel(
            sponsors = sponsors,
            modifier = Modifier.constrainAs(h3) {
                // The carousel spans the parent's width and is tied only to the parent's bottom,
                // not to h2.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            },
            inverted = false,
        )
    }

    // A different hash after the constraints are set means the helpers changed during this pass,
    // so the caller is notified.
    if(helpersHashCode != hashCodeCaptured) onHelpersChanged()
}
