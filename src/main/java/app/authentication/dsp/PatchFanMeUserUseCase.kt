package app.authentication.dsp

/**
 * The fan's profile update for the Unidy login, which hands it in when it is built. The DSP
 * service offers no update of the fan's own data, so this holds no call of its own.
 */
class PatchFanMeUserUseCase
