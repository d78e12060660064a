// Stands in for the consent SDK's UI configuration (com.lansano headless SDK, not served here):
// the typefaces an app registers under font names.
package com.lansano.otpublishers.headless.Public.DataModel

import android.graphics.Typeface

class OTConfiguration(private val typefaces: Map<String, Typeface> = emptyMap()) {
    fun getOtTypeFaceMap(fontName: String): Typeface? = typefaces[fontName]
}
