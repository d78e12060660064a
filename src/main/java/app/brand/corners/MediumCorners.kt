/*
 * Brand corner style with an 8 dp base: 4 dp small, 16 dp large.
 */
package app.brand.corners

import androidx.compose.ui.unit.dp

class MediumCorners : BrandCorners(8.dp)
