package app.teamstats

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * statValues has no default, so every caller must pass it, even as null.
 */
data class TeamStatModel(
    val statValues: Pair<Float, Float>?,
    val secondStatValues: Pair<Float, Float>? = null,
    @StringRes val stringResource: Int,
    val isPercentage: Boolean = false,
    @DrawableRes val imageResource: Int? = null,
) {
    /** A plain stat: [value] for home and away, titled by the string [name]. */
    constructor(value: Pair<Float, Float>, @StringRes name: Int) : this(statValues = value, stringResource = name)
}
