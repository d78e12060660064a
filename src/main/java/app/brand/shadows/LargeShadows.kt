/*
 * Brand shadow depth of 8 dp, returned by both value() and card().
 */
package app.brand.shadows

import androidx.compose.ui.unit.dp

class LargeShadows : BrandShadows(8.dp)
