/*
 * Draws one comment card: a header row with a time, a title and an optional image loaded from a
 * URL, above a description row with a tinted drawable and text. CommentGeneralItemCommon puts
 * SectionGeneralHeader and SectionGeneralDescription, in that order, into a Column inside a
 * CustomCard. Both rows use ConstraintLayout so each text column gets a fixed share of the row
 * width and wraps inside it.
 */
package app.comments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ads.ui.ThemeColors
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.CustomCard

/**
 * iconTint defaults to the design system's accent colour, read during composition. A null iconUrl
 * only removes the header image; the description icon always comes from iconRes.
 */
@Composable
fun CommentGeneralItemCommon(modifier: Modifier = Modifier, title: String, time: String, iconUrl:String?, descriptionText: String, @DrawableRes iconRes: Int, iconTint: Color = MakerTheme.LocalDesignSystem.current.content().accent()) {
    CustomCard(modifier = modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = ThemeColors.cardBackground()), shape = RoundedCornerShape(AppTheme.shapes().card.radius())) {
        // The two padding calls add up: horizontal padding on both sides from the first call, and
        // the theme's top and bottom padding from the second, since the first call sets vertical
        // padding to zero.
        Column(

            modifier = Modifier
                .padding(horizontal = AppTheme.paddings().horizontal, vertical = 0.dp)
                .padding(top = AppTheme.paddings().top, bottom = AppTheme.paddings().bottom),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SectionGeneralHeader(title, time,iconUrl)
            SectionGeneralDescription(descriptionText, iconTint, iconRes)

        }
    }
}


@Composable
fun SectionGeneralDescription(descriptionText: String, iconTint: Color, @DrawableRes iconRes: Int) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (icon, text) = createRefs()

        // The icon is pinned to the start and centred vertically by linking both top and bottom to
        // the parent. A null contentDescription leaves it out of accessibility reading.
        Image(
            modifier = Modifier.constrainAs(icon) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }, painter = painterResource(id = iconRes), colorFilter = ColorFilter.tint(iconTint), contentDescription = null
        )

        Text(
            text = descriptionText,
            modifier = Modifier.constrainAs(text) {
                start.linkTo(icon.end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // fillToConstraints gives the text exactly the space between the icon's end and
                // the row's end, so long text wraps instead of overflowing. For example, a 300 dp
                // row with a 24 dp icon leaves 276 dp.
                width= Dimension.fillToConstraints
            },

            )
    }
}


@Composable
fun SectionGeneralHeader(title: String, time: String, icon: String?) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (timeRef, titleRef, iconRef) = createRefs()
        // Time column ends at 16% of the width, title column at 85%
        val startGuideline = createGuidelineFromStart(.16f)
        val endGuideline = createGuidelineFromStart(.85f)
        Text(
            text = time,
            modifier = Modifier.constrainAs(timeRef) {
                start.linkTo(parent.start)
                end.linkTo(startGuideline)

                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // The time is centred inside its own column, which always spans the row start to
                // the first guideline.
                width = Dimension.fillToConstraints
            },

            color = LocalContentColor.current,
            style = AppTheme.typography().body,
            textAlign = TextAlign.Center
        )



        // On a 400 dp row the time takes 0–64 dp and the title runs from 80 dp, after the 16 dp
        // margin, to 340 dp. That leaves 60 dp for the image.
        Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(timeRef.end, margin = 16.dp)
                end.linkTo(endGuideline)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width=Dimension.fillToConstraints
            },
            color = AppTheme.colors().content().primary(),
            style = AppTheme.typography().body,

        )



       // When the URL is null, no image is drawn, but the title still stops at the end guideline,
       // so the last 15% stays empty.
       icon?.let {

           ImageLoader.loadGifImage(
               url = it,
               modifier = Modifier
               .padding(8.dp)
               .size(32.dp).constrainAs(iconRef){
                   start.linkTo( titleRef.end)
                   end.linkTo(parent.end)
                   top.linkTo(parent.top)
                   bottom.linkTo(parent.bottom)
               },
               contentScale = ContentScale.Fit,
               placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
               alignment = Alignment.TopCenter
           )
       }
    }
}
