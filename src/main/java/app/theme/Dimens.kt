/*
 * Holds fixed dp sizes as plain properties with no state and no composition reads, so no value
 * depends on the theme or the caller. AppTheme keeps one instance and hands it out under all its
 * spacing names. Many properties here share a value under different names. The nested Radius holds
 * the corner scale apart from the spacing steps.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacing and size tokens screens read through AppTheme.spacing / dimens / dimensions, in dp:
 * 2 micro, 4 extra small, 8 small, 16 medium (the default gap), 24 large, 32 extra large, 48 huge;
 * icons 24, player and logo images 48.
 */
class Dimens {
    /**
     * On the JVM, a Kotlin getter for ExtraSmall would be named getExtraSmall, the same as the
     * getter of extraSmall below; the JvmName gives it a distinct name so both can exist. Large,
     * Medium and Small carry the same JvmName against large, medium and small.
     */
    @get:JvmName("getExtraSmallToken")
    val ExtraSmall: Dp = 4.dp
    @get:JvmName("getLargeToken")
    val Large: Dp = 24.dp
    @get:JvmName("getMediumToken")
    val Medium: Dp = 16.dp
    @get:JvmName("getSmallToken")
    val Small: Dp = 8.dp
    val a: Dp = 4.dp
    val b: Dp = 8.dp
    val base: Dp = 16.dp
    /** The corner radius scale. */
    val radius: Radius = Radius()
    /**
     * Each name is its own literal field and none refers to another. Moving a step, say medium
     * from 16 to 20 dp, therefore means editing every name that holds 16 dp.
     */
    val blockSpacing: Dp = 16.dp
    val bottom: Dp = 16.dp
    val buttonTopPadding: Dp = 16.dp
    val c: Dp = 12.dp
    val cardMargin: Dp = 16.dp
    val cardPadding: Dp = 16.dp
    val columnGap: Dp = 8.dp
    val contentBottomPadding: Dp = 16.dp
    val contentHorizontalPadding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val contentTopPadding: Dp = 16.dp
    val d: Dp = 16.dp
    val defaultBorder: Dp = 1.dp
    val dividerSpacing: Dp = 16.dp
    val endGap: Dp = 8.dp
    val extraLarge: Dp = 32.dp
    val extraSmall: Dp = 4.dp
    val f: Dp = 24.dp
    val g: Dp = 32.dp
    val groupGap: Dp = 8.dp
    val guidelineTop: Dp = 56.dp
    val half: Dp = 8.dp
    val headerGuidelineTop: Dp = 56.dp
    val headerTop: Dp = 16.dp
    val horizontal: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val horizontalSpacing: Dp = 16.dp
    val huge: Dp = 48.dp
    val icon: Dp = 24.dp
    val iconGap: Dp = 8.dp
    val iconMedium: Dp = 24.dp
    val iconPadding: Dp = 16.dp
    val iconSize: Dp = 24.dp
    val iconTextGap: Dp = 8.dp
    val imageBottomSpacing: Dp = 16.dp
    /**
     * imageHeight, at 200 dp, is the largest value here. itemWidth and widthSmall share 80 dp, and
     * widthLarge takes 160.
     */
    val imageHeight: Dp = 200.dp
    val imageSize: Dp = 48.dp
    val imageTopSpacing: Dp = 16.dp
    val itemGap: Dp = 8.dp
    val itemPadding: Dp = 16.dp
    val itemSpacing: Dp = 16.dp
    val itemWidth: Dp = 80.dp
    val l: Dp = 24.dp
    val labelSpacing: Dp = 16.dp
    val large: Dp = 24.dp
    val lineGap: Dp = 8.dp
    val logoSize: Dp = 48.dp
    val m: Dp = 16.dp
    val medium: Dp = 16.dp
    val mediumSpacing: Dp = 16.dp
    /**
     * micro, tiny, xxs and spacingXxs make up the 2 dp step; only defaultBorder, at 1 dp, is
     * smaller.
     */
    val micro: Dp = 2.dp
    val minScoreWidth: Dp = 40.dp
    val padding: Dp = 16.dp
    val paddingMedium: Dp = 16.dp
    val paddingSmall: Dp = 8.dp
    val playerImageSize: Dp = 48.dp
    val playerSize: Dp = 48.dp
    val quarter: Dp = 4.dp
    val regular: Dp = 16.dp
    val rowHeight: Dp = 56.dp
    val rowPadding: Dp = 16.dp
    val rowSpacing: Dp = 16.dp
    val s: Dp = 8.dp
    val screen: Dp = 16.dp
    val screenHorizontal: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val sectionGap: Dp = 8.dp
    val sectionPadding: Dp = 16.dp
    val sectionSpacing: Dp = 16.dp
    val separatorPadding: Dp = 16.dp
    val sideSpacing: Dp = 16.dp
    val size30: Dp = 16.dp
    val size50: Dp = 16.dp
    val small: Dp = 8.dp
    val smallSpacing: Dp = 8.dp
    val spaceLarge: Dp = 24.dp
    val spaceMedium: Dp = 16.dp
    val spaceSmall: Dp = 8.dp
    val spacing: Dp = 16.dp
    val spacingL: Dp = 24.dp
    val spacingLarge: Dp = 24.dp
    val spacingM: Dp = 16.dp
    val spacingMedium: Dp = 16.dp
    val spacingS: Dp = 8.dp
    val spacingSmall: Dp = 8.dp
    val spacingXSmall: Dp = 4.dp
    val spacingXl: Dp = 32.dp
    val spacingXs: Dp = 4.dp
    val spacingXxl: Dp = 48.dp
    val spacingXxs: Dp = 2.dp
    val standard: Dp = 16.dp
    val start: Dp = 16.dp
    val startSpacing: Dp = 16.dp
    val subtitleTopPadding: Dp = 16.dp
    val textIndent: Dp = 16.dp
    val tiny: Dp = 2.dp
    val titleTopPadding: Dp = 16.dp
    val top: Dp = 16.dp
    val topGuideline: Dp = 56.dp
    val topPadding: Dp = 16.dp
    val topSpacing: Dp = 16.dp
    val venueTopPadding: Dp = 16.dp
    val vertical: Dp = 16.dp
    val verticalPadding: Dp = 16.dp
    val verticalSpacing: Dp = 16.dp
    val widthLarge: Dp = 160.dp
    val widthSmall: Dp = 80.dp
    val xl: Dp = 32.dp
    val xlarge: Dp = 32.dp
    val xs: Dp = 4.dp
    val xsmall: Dp = 4.dp
    val xxl: Dp = 48.dp
    val xxs: Dp = 2.dp
    val xxxl: Dp = 48.dp

    /** Corner radii from small to large. */
    class Radius {
        /**
         * Radius is built once per Dimens, so through AppTheme's single Dimens every screen shares
         * one Radius. Its 4, 8 and 16 dp steps repeat the extraSmall, small and medium spacing
         * values.
         */
        val small: Dp = 4.dp
        val medium: Dp = 8.dp
        val large: Dp = 16.dp
    }
}
