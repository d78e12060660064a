package fenlavel.ui

import app.fenlavel.model.FenlaVel
import fan.FanDirectory
import mapping.formatAddress

/** The club's postal address on one line: address, city, province and country, empty parts left out. */
internal fun formatAddress(fenlaVel: FenlaVel): String =
    FanDirectory(fenlaVel.address, "", fenlaVel.city, fenlaVel.province, fenlaVel.country).formatAddress
