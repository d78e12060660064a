/*
 * Lists the end-of-period markers of a rugby match, each pairing a string resource with an icon
 * key; the two halves use "whistle" and the extra-time periods use "timer". Only the icon key is
 * exposed, through getIcon.
 */
package app.rugby.events

import androidx.annotation.StringRes
import com.weldaria.maker.common.R

enum class RugbyPeriodEvent(
    @StringRes private val stringResId: Int,
    private val iconResId: String,
) {
    SECOND_HALF_ENDS(
        stringResId = R.string.rugby_second_half_ends,
        iconResId = "whistle"
    ),
    SECOND_PERIOD_EXTRA_TIME_ENDS(
        stringResId = R.string.rugby_second_period_extra_time_half_ends,
        iconResId = "timer"
    ),
    FIRST_HALF_ENDS(
        stringResId = R.string.rugby_first_half_ends,
        iconResId = "whistle"
    ),
    FIRST_PERIOD_EXTRA_TIME_ENDS(
        stringResId = R.string.rugby_first_period_extra_time_half_ends,
        iconResId = "timer"
    );

    fun getIcon(): String {
        return iconResId
    }
}
