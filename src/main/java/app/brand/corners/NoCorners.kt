/*
 * Brand corner style with a 0 dp base, so all its radii are zero.
 */
package app.brand.corners

import androidx.compose.ui.unit.dp

class NoCorners : BrandCorners(0.dp)
