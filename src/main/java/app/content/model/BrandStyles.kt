package app.content.model

import app.brand.BrandIconSet
import app.brand.corners.BrandCorners
import app.brand.shadows.BrandShadows

/** The app's brand styles from the content server: its corners, shadows and icon set. */
data class BrandStyles(
    val id: String,
    val brandCorners: BrandCorners,
    val brandShadows: BrandShadows,
    val brandIconSet: BrandIconSet,
)
