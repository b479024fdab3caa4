/*
 * Maps each marker content kind to its string code; model maps to "3dcg".
 */
package studio.gallatec.kudanar.helper.enums

enum class MarkerContentType(val value: String) {
    model("3dcg"),
    stamp("stamp"),
    url("url")
}
