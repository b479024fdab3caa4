/*
 * Gives each marker type a numeric id and a string value: 1 for marker, 2 for markerless.
 */
package studio.gallatec.kudanar.helper.enums

enum class MarkerType(val id: Int, val value: String){
    marker(1, "marker"),
    markerless(2, "markerless")
}
