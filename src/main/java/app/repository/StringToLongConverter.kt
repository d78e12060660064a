/*
 * Parses strings to Long, throwing NumberFormatException on non-numeric input.
 */
package app.repository

import android.graphics.Bitmap
import parsing.StringParser

class StringToLongConverter : StringParser {
   override fun parse(value: String): Long = value.toLong()
   companion object{
      var bitmap: Bitmap? = null
   }
}
