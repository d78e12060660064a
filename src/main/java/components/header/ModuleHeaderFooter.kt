/*
 * Renders a module's frame: an optional header row, the caller's content, then an optional footer
 * button, all under module header colours worked out from the theme palette. moduleHeaderFooter
 * computes those colours, provides them, and then picks one of three states: loading, content or
 * empty. For the loading and empty states it only reports a placeholder through the callback and
 * draws nothing itself. In the content state the order is fixed: spacer, headerTitleButton,
 * content, footerButton, spacer. The header and footer share one model, so the same buttonHeader
 * appears either on top or at the bottom, depending on model.position.
 */
package components.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.content.ColorContrast
import app.domain.grid.ButtonPosition
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.format.colorToHexString
import app.state.Placeholder
import app.styles.moduleheader.ModuleHeaderColor
import app.styles.moduleheader.LocalModuleHeaderColors
import app.styles.moduleheader.ProvideModuleHeaderColors
import app.theme.AppTheme
import components.sponsors.BigSponsorDrawer

/**
 * Draws at most one centred button below the content. A dedicated buttonBottom wins. Otherwise
 * buttonHeader is shown only when position is BOTTOM, which is the mirror of the TOP case in
 * headerTitleButton. With neither, nothing is emitted.
 */
@Composable
fun footerButton(
    model: ModuleHeaderModel,
    buttonAction: (PageRef) -> Unit
) {
    if (model.buttonBottom != null) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            EventIcons.headerButton(
                buttonRef = model.buttonBottom,
                onClick = buttonAction,
                modifier = Modifier.padding(top = 16.dp, end = 16.dp)
            )
        }
    } else if (model.position == ButtonPosition.BOTTOM) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            EventIcons.headerButton(
                buttonRef = model.buttonHeader,
                onClick = buttonAction,
                modifier = Modifier.padding(top = 16.dp, end = 16.dp)
            )
        }
    }
}

/**
 * Draws the header, either as a title column or as a sponsor-and-button row, and emits nothing
 * when there is no title, top button or sponsor to show.
 */
@Composable
internal fun headerTitleButton(
    model: ModuleHeaderModel,
    title: String,
    buttonAction: (PageRef) -> Unit
) {
    // The model's own title takes precedence over the caller's: model.title "" and title "News"
    // gives "News"; model.title "Live" and title "News" gives "Live".
    val headerTitleText = if (model.title.isEmpty()) title else model.title
    // Collects every reason to draw anything. If all are false, the early return below leaves no
    // empty padded strip in the layout.
    val showBaseRow =
        model.title.isNotEmpty() ||
                title.isNotEmpty() ||
                model.buttonTop != null ||
                (model.position == ButtonPosition.TOP && model.buttonHeader != null) ||
                !model.sponsors.isNullOrEmpty()

    if (!showBaseRow) return

    val spacingMedium = AppTheme.dimensions.spacingMedium

    // A title from either source selects the column layout; without one, sponsors and the button
    // share a single row.
    val hasDrawerHeader = model.title.isNotEmpty() || title.isNotEmpty()

    if (hasDrawerHeader) {
        Column(
            modifier = Modifier
                .background(ModuleHeaderColor.moduleHeaderColors.moduleHeaderBackgroundColor!!)
                .fillMaxWidth()
                .padding(start = spacingMedium, end = spacingMedium, bottom = spacingMedium),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sponsors sit above the title, pinned to the start edge even though the column
            // centres its children.
            if (!model.sponsors.isNullOrEmpty()) {
                BigSponsorDrawer(
                    modifier = Modifier.align(Alignment.Start),
                    sponsors = model.sponsors ?: emptyList()
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // With a button present, the weights split the row's width 65:35 between title and
                // button. Without one, the title's weight alone takes the whole width. Long titles
                // are cut with an ellipsis after three lines.
                Text(
                    text = headerTitleText,
                    modifier = Modifier
                        .weight(0.65f)
                        .padding(
                            top = AppTheme.dimensions.spacingMedium,
                            end = AppTheme.dimensions.spacingSmall
                        ),
                    color = ModuleHeaderColor.moduleHeaderColors.moduleHeaderTitleColor!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTheme.typography.title
                )
                // buttonTop always wins. buttonHeader is used only when position is TOP, so it
                // never shows here and in footerButton at the same time.
                if (model.buttonTop != null) {
                    EventIcons.headerButton(
                        buttonRef = model.buttonTop,
                        onClick = buttonAction,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(0.35f)
                    )
                } else {
                    if (model.position == ButtonPosition.TOP) {
                        EventIcons.headerButton(
                            buttonRef = model.buttonHeader,
                            onClick = buttonAction,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .weight(0.35f)
                        )
                    }
                }
            }
        }
    } else {
        // Reached only for sponsors or a top button without a title. The background here comes
        // from LocalModuleHeaderColors.current rather than ModuleHeaderColor.
        Row(
            modifier = Modifier
                .background(LocalModuleHeaderColors.current.moduleHeaderBackgroundColor!!)
                .fillMaxWidth()
                .padding(start = spacingMedium, end = spacingMedium, bottom = spacingMedium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted box keeps its 65% share even when there are no sponsors, so a lone
            // button stays pushed to the end.
            Box(
                modifier = Modifier.weight(0.65f), contentAlignment = Alignment.TopStart
            ) {
                if (!model.sponsors.isNullOrEmpty()) {
                    BigSponsorDrawer(
                        modifier = Modifier,
                        sponsors = model.sponsors ?: emptyList()
                    )
                }
            }

            if (model.buttonTop != null) {
                EventIcons.headerButton(
                    buttonRef = model.buttonTop,
                    onClick = buttonAction,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(0.35f)
                )
            } else {
                if (model.position == ButtonPosition.TOP) {
                    EventIcons.headerButton(
                        buttonRef = model.buttonHeader,
                        onClick = buttonAction,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(0.35f)
                    )
                }
            }
        }
    }
}

/**
 * Derives the header colours, provides them to its children and then renders one of three states.
 * isLoading is nullable; only true counts as loading, and null behaves like false.
 */
@Composable
fun moduleHeaderFooter(
    model: ModuleHeaderModel,
    buttonAction: (PageRef) -> Unit,
    showContent: Boolean,
    isLoading: Boolean? = false,
    onPlaceholderChange: ((Placeholder) -> Unit)? = null,
    title: String = "",
    gridConfig: GridConfig? = null,
    content: @Composable () -> Unit
) {
    val colors = AppTheme.colorsOverrides
    // The title colour is resolved against gridConfig, which may be null, using the "TEXT_STRONG"
    // key.
    val titleColor = ColorContrast.resolveTextColor(gridConfig, "TEXT_STRONG")

    // This value is used only as the background against which the palette's strong text colour is
    // checked below.
    val backgroundHex = androidx.compose.foundation.e.c(currentComposer, 0)
    val backgroundColor = ColorContrast.chooseContrastTextColor(
        AppTheme.palette.text.strong,
        "TEXT_STRONG",
        bgColor = backgroundHex
    )

    val bottomButtonBackgroundColor = AppTheme.palette.primaryButton.background
    val bottomButtonTextColor = AppTheme.palette.primaryButton.text

    val eventButtonBackgroundColor = AppTheme.palette.secondaryButton.background
    val eventButtonTextColor = AppTheme.palette.secondaryButton.text

    // The primary button's text colour is checked against the primary button's own background,
    // converted to a hex string for the comparison.
    val eventTextColor = ColorContrast.chooseContrastTextColor(
        bottomButtonTextColor,
        "TEXT_STRONG",
        bgColor = colorToHexString(bottomButtonBackgroundColor)
    )

    // The same check for the secondary button pair, so its text stays readable on its background.
    val eventButtonTextColorOnEventButtonBackground =
        ColorContrast.chooseContrastTextColor(
            eventButtonTextColor,
            "TEXT_STRONG",
            bgColor = colorToHexString(eventButtonBackgroundColor)
        )

    // The arguments are positional, so their order must match the parameters of
    // ProvideModuleHeaderColors.
    ProvideModuleHeaderColors(
        colors,
        titleColor,
        backgroundColor,
        eventTextColor,
        eventButtonTextColorOnEventButtonBackground
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Loading is tested first, so isLoading true hides content even when showContent is
            // true.
            when {
                isLoading == true -> {
                    // This callback runs during composition, so it fires again on every
                    // recomposition that reaches this branch, not once per state change.
                    onPlaceholderChange?.invoke(Placeholder.Loading)
                }

                showContent -> {
                    Spacer(Modifier.height(AppTheme.dimensions.spacingMedium))
                    // The header must come before content() and the footer after it, because that
                    // order decides the on-screen order inside the column.
                    headerTitleButton(model, title, buttonAction)
                    content()
                    footerButton(model, buttonAction)
                    Spacer(Modifier.height(AppTheme.dimensions.spacingMedium))
                }

                else -> onPlaceholderChange?.invoke(Placeholder.Empty)
            }

        }
    }
}

/**
 * [moduleHeaderFooter] in the form the player page calls it: [pageSlug] is the title,
 * [pageActionDeprecated] the header button's action and [showMoreDeprecated] shows the content.
 */
@Composable
fun moduleHeaderFooter(
    moduleHeaderModel: ModuleHeaderModel,
    pageActionDeprecated: (PageRef) -> Unit,
    showMoreDeprecated: Boolean,
    pageSlug: String,
    gridConfig: GridConfig? = null,
    content: @Composable () -> Unit
) = moduleHeaderFooter(
    model = moduleHeaderModel,
    buttonAction = pageActionDeprecated,
    showContent = showMoreDeprecated,
    title = pageSlug,
    gridConfig = gridConfig,
    content = content
)
