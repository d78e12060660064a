/*
 * Brand corner style with a 16 dp base: 8 dp small, 32 dp large.
 */
package app.brand.corners

import androidx.compose.ui.unit.dp

class LargeCorners : BrandCorners(16.dp)
