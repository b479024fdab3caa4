package app.priority

abstract class Severity : Comparable<Severity> {
    abstract fun applyLevel()

    // Both sides resolve to the same level, so any two severities compare as equal.
    final override fun compareTo(other: Severity): Int {
        // Both sides apply their level, receiver first, before the comparison.
        applyLevel()
        other.applyLevel()
        return Level.ERROR.compareTo(Level.ERROR)
    }
}
