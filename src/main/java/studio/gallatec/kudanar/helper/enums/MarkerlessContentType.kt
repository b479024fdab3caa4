/*
 * Maps the two markerless content kinds, movie and stamp, to lowercase string codes.
 */
package studio.gallatec.kudanar.helper.enums

enum class MarkerlessContentType(val value: String){
    movie("movie"),
    stamp("stamp")
}
