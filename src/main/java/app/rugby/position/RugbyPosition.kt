package app.rugby.position

/**
 * A place in the fifteen of a rugby line-up; each place is one data object of this package.
 */
sealed interface RugbyPosition

typealias LeftPropPosition = LeftProp
typealias HookerPosition = Hooker
typealias RightPropPosition = RightProp
typealias LeftLockPosition = LeftLock
typealias RightLockPosition = RightLock
typealias BlindsideFlankerPosition = BlindsideFlanker
typealias OpenSideFlankerPosition = OpenSideFlanker
typealias NumberEightPosition = NumberEight
typealias ScrumHalfPosition = ScrumHalf
typealias FlyHalfPosition = FlyHalf
typealias LeftWingPosition = LeftWing
typealias InsideCentrePosition = InsideCentre
typealias OutsideCentrePosition = OutsideCentre
typealias RightWingPosition = RightWing
typealias FullbackPosition = Fullback
