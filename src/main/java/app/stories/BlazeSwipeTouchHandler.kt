/*
 * Starts a swipe on a RecyclerView-backed target from touch input. onTouchEvent asks the swipe
 * detector for a gesture and checks that the target may move that way. It then stores the pointer,
 * origin and direction in the controller's shared gestureInfo, switches to the swiping state and
 * forwards the event there. isActive and swipeDirection always return false and 0.
 */
package app.stories

import android.view.MotionEvent

internal class BlazeSwipeTouchHandler(
    private val controller: WidgetSwipeController
) : TouchInterceptor {

    private val swipeDetector = controller.createSwipeDetector()

    override fun isActive(): Boolean = false

    override fun swipeDirection(): Int = 0

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val recyclerView = (controller.swipeTarget as RecyclerViewSwipeTarget?)?.recyclerView
        if (!swipeDetector.detect(recyclerView, event)) {
            return false
        }

        // A swipe may start only while the target can still be swiped in the detected direction
        val target = controller.swipeTarget as RecyclerViewSwipeTarget?
        if (target == null || target.isSwipeDisabled || !target.edgeChecker.isAtEnd() || !swipeDetector.isForward) {
            // This branch is reached when a forward swipe is not allowed; a backward swipe is then
            // accepted only if the target is enabled and sits at its start.
            val fallbackTarget = controller.swipeTarget as RecyclerViewSwipeTarget? ?: return false
            if (fallbackTarget.isSwipeDisabled || !fallbackTarget.edgeChecker.isAtStart() || swipeDetector.isForward) {
                return false
            }
        }

        controller.gestureInfo.pointerId = event.getPointerId(0)
        val gestureInfo = controller.gestureInfo
        gestureInfo.origin = swipeDetector.origin
        gestureInfo.isForward = swipeDetector.isForward

        // Switch the controller to the swiping state: 1 for forward, 2 for backward
        val swipingState = controller.swipingState
        val fromState = controller.currentState
        controller.currentState = swipingState
        val stateController = swipingState.controller
        swipingState.direction = if (stateController.gestureInfo.isForward) 1 else 2
        fromState.swipeDirection()
        controller.swipingState.onTouchEvent(event)
        return true
    }
}
