package login.dsp

/** The DSP login screen's name for its view model. */
typealias LoginViewModel = LoginScreenDspViewModel
