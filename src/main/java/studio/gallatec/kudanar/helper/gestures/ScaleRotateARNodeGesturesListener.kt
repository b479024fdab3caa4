package studio.gallatec.kudanar.helper.gestures

/**
 * The Boolean results are not read by ScaleRotateARNodeGestures.
 */
interface ScaleRotateARNodeGesturesListener {
    /**
     * Receives the already damped, sign-flipped drag amount, not the raw scroll distance.
     */
    fun onRotateAR(distanceX: Float): Boolean
    /**
     * Receives the factor for one scale step, not the running total since the pinch began.
     */
    fun onScaleAR(scaleFactor: Float): Boolean
    fun onClickAR(): Boolean
}
