package app.content

import app.brand.BrandIconSet

/** The drawable of the icon this name names, in the icon set [iconSet]. */
fun String.getIconResourceId(iconSet: BrandIconSet): Int = getIconResourceId(this, iconSet)
