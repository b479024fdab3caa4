package studio.gallatec.kudanar.helper.management;

import java.util.ArrayList;

import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem;

/**
 * Receives CMS download progress and results. Only startDownload, the failure callbacks and
 * progress must be implemented; the setUp methods do nothing unless overridden.
 */
public interface CMSContentManagementInterface {

    //region [ Methods ]

    // Start download
    void startDownload();

    // Download end with single item package
    default void setUpContent(int position, MarkersInfoItem item) {}

    // Download end with trackers list
    default void setUpTrackers(ArrayList<ArtistDataItem> artistDataItems) {}

    // Download end with markerless list
    default void setUpMarkerlesses(ArrayList<MarkerlessItem> artistDataItems) {}

    void cannotConnectedToNetwork();

    void cannotDownload(String error);

    /**
     * percentage is the download progress in percent.
     */
    void progressDownload(int percentage);
    //endregion
}
