package score

import app.brand.BrandIconSet

/** The drawable of the score type's icon [icon] in the icon set [newsVariant]. */
internal fun getIconResourceId(icon: String, newsVariant: BrandIconSet): Int = app.content.getIconResourceId(icon, newsVariant)
