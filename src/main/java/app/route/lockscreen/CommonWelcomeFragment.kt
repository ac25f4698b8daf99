package app.route.lockscreen

/**
 * The outside-popup scheduler's start (its schedule is not in the tree): nothing to set up.
 */
class CommonWelcomeFragment {
    companion object {
        fun initialize() {
        }
    }
}
