/*
 * Maps three colour roles to six-digit hex strings with no leading hash, visible only within this
 * module.
 */
package jp.soltara.tixpluslib.api.dataclass

internal enum class DefaultProjectColor(val code: String) {
    BODY("000000"),
    TEXT("ffffff"),
    BACKGROUND("ea6114"),
}
