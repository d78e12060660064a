/*
 * Brand shadow depth of 4 dp, returned by both value() and card().
 */
package app.brand.shadows

import androidx.compose.ui.unit.dp

class MediumShadows : BrandShadows(4.dp)
