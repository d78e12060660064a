/*
 * Brand shadow depth of 0 dp, returned by both value() and card().
 */
package app.brand.shadows

import androidx.compose.ui.unit.dp

class NoShadows : BrandShadows(0.dp)
