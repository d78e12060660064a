package belvotix

import androidx.compose.ui.graphics.Color
import app.brand.BrandIconSet
import app.content.IconResourceUtils
import app.domain.grid.FormPreset
import app.ui.colors.TopBar

// The names the player list's search and filter UI reads: the preset shows the search when its
// searcher filter is on, icons are looked up by name in the icon set, and the top bar's icons
// take its icon colour.
internal val FormPreset.searchEnabled: Boolean? get() = searcherFilter

internal fun IconResourceUtils.iconRes(name: String, iconSet: BrandIconSet): Int = getIconResourceId(name, iconSet)

internal val TopBar.iconTint: Color? get() = iconColor
