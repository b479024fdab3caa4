/*
 * Binary searches over the first size elements of ascending int and long arrays, plus shared
 * empty-array constants. Both searches return the match index, or the bitwise inverse of the
 * insertion point when the value is absent.
 */
package app.util3

val EMPTY_INTS = IntArray(0)

val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

/** 見つからない場合は挿入位置のビット反転を返す */
fun binarySearchInt(size: Int, value: Int, array: IntArray): Int {
    var high = size - 1
    var low = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        if (value < array[mid]) {
            high = mid - 1
        } else if (value > array[mid]) {
            low = mid + 1
        } else {
            return mid
        }
    }
    // Example: searching 5 in [1, 3, 7] ends with low = 2 and returns -3; callers recover the slot
    // with inv().
    return low.inv()
}

/** 見つからない場合は挿入位置のビット反転を返す */
fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        // ushr binds looser than +, so this is (low + high) ushr 1, which keeps the midpoint
        // nonnegative even if the sum overflows.
        val mid = low + high ushr 1
        val midValue: Long = array[mid]
        if (midValue < value) {
            low = mid + 1
        } else if (midValue <= value) {
            return mid
        } else {
            high = mid - 1
        }
    }
    return low.inv()
}
