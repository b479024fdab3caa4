/*
 * Declares private constant keys for fragment arguments and tags, visible only within this file.
 */
package studio.gallatec.kudanar.fragments.markerless

private const val ARG_MARKERLESS_ITEM = "markerless_item"

private const val ARG_MARKERLESS_SAVE_AREA = "markerless_save_area"

private const val TAG_AR_FRAGMENT = "ar_fragment"

private const val TAG_DIALOG_PREVIEW_IMAGE_FRAGMENT = "dialog_preview_fragment"
