/*
 * Enumerates the kinds of content info, with None meaning there is no content.
 */
package studio.gallatec.kudanar.helper.enums

enum class ContentInfoType {
    None,
    Model,
    Url,
    Stamp,
    Movie
}
