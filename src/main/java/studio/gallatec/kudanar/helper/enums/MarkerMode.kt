/*
 * Names four marker modes: None, Scan, ShowContent and ShowPreviewImage.
 */
package studio.gallatec.kudanar.helper.enums

enum class MarkerMode {
    None,
    Scan,
    ShowContent,
    ShowPreviewImage
}
