/*
 * Brand shadow depth of 2 dp, returned by both value() and card().
 */
package app.brand.shadows

import androidx.compose.ui.unit.dp

class SmallShadows : BrandShadows(2.dp)
