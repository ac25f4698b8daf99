package app.route.lockscreen

/**
 * The outside-popup scheduler's start: nothing to set up.
 */
class OutsidePopupScheduler {
    companion object {
        /**
         * Has no effect, so calling it any number of times changes nothing.
         */
        fun initialize() {
        }
    }
}
