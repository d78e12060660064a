package androidx.compose.runtime.snapshots

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.brand.corners.BrandCorners

/** The modifier clipped to rounded corners of the given size. */
fun b(corner: CornerSize, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(corner))

/** The same, with the brand's medium corner. */
fun b(corners: BrandCorners, modifier: Modifier): Modifier = b(corners.medium, modifier)
