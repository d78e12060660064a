/*
 * Declares a view model subclass that adds nothing to BaseViewModel.
 */
package app.layout

import app.module.common.BaseViewModel

class StabilityMarker: BaseViewModel()
