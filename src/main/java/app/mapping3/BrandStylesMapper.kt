/*
 * Converts a brand-style DTO into the app's BrandStyles by matching its corner, shadow and
 * icon-set strings against fixed keys. Any unmatched or null value falls to a default, and a null
 * id becomes an empty string.
 */
package app.mapping3

import app.brand.corners.LargeCorners
import app.brand.corners.MediumCorners
import app.brand.corners.NoCorners
import app.brand.BrandIconSet
import app.brand.shadows.LargeShadows
import app.brand.shadows.MediumShadows
import app.brand.shadows.NoShadows
import app.brand.shadows.SmallShadows
import app.content.model.BrandStyles
import com.weldaria.maker.repositories.remote.dto.config.BrandStylesDto

fun BrandStylesDto.toBrandStyles(): BrandStyles {
    // Only the shadow keys accept both letter cases. For example, "Rounded" gives MediumCorners,
    // "l" gives LargeShadows, and a null shadow gives SmallShadows.
    return BrandStyles(
        id = this.id.orEmpty(),
        brandCorners = when (this.corner) {
            "square" -> NoCorners()
            "rounded" -> LargeCorners()
            else -> MediumCorners()
        },
        brandShadows = when (this.shadow) {
            "O", "o", "0" -> NoShadows()
            "L", "l" -> LargeShadows()
            "M", "m" -> MediumShadows()
            else -> SmallShadows()
        },
        brandIconSet = when (this.iconSet) {
            "defaultLine" -> BrandIconSet.DEFAULT_LINE
            "organicLine" -> BrandIconSet.ORGANIC_LINE
            "geometricLine" -> BrandIconSet.GEOMETRIC_LINE
            "organicSolid" -> BrandIconSet.ORGANIC_SOLID
            "geometricSolid" -> BrandIconSet.GEOMETRIC_SOLID
            else -> BrandIconSet.DEFAULT_LINE
        },
    )
}
