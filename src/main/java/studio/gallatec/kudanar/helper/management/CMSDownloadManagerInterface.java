/*
 * Callbacks reporting a CMS download: start, failure with an error message, percentage progress,
 * and completion of either one content item at a list position or the marker set.
 */
package studio.gallatec.kudanar.helper.management;

import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;

public interface CMSDownloadManagerInterface {

    //region [ Methods ]
    void startDownload();

    void couldNotDownloadFile(String error);

    void progressDownload(int percentage);

    void finishedContentDownload(int position, MarkersInfoItem item);

    void finishedKARMarkerDownload();
    //endregion
}
