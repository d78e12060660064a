package com.weldaria.maker.common.domain.entity.profile.ralriVel

import androidx.annotation.StringRes
import com.weldaria.maker.common.R

/** The states a pass ticket can be in, each with the label the ticket screens show for it. */
enum class TicketStateEnum(@StringRes private val label: Int) {
    AVAILABLE(R.string.dp_ticket_available),
    FORSALE(R.string.dp_ticket_for_sale),
    SOLD(R.string.dp_ticket_sold),
    TRANSFERRED(R.string.dp_ticket_transferred);

    @StringRes
    fun stringRes(): Int = label
}
