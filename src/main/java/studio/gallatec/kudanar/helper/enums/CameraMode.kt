/*
 * Pairs the back and front camera choices with integer codes 0 and 1.
 */
package studio.gallatec.kudanar.helper.enums

enum class CameraMode(val value: Int) {
    Back(0),
    Front(1)
}
