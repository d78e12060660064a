/*
 * Declares an empty ViewModel subclass that holds no state or methods.
 */
package rugby.preview2

import androidx.lifecycle.ViewModel

class PreviewTabViewModel: ViewModel()
