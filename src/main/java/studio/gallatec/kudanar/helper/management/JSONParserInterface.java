/*
 * Callback contract reporting either a downloaded JSON object or a failed download.
 */
package studio.gallatec.kudanar.helper.management;

import org.json.JSONObject;

public interface JSONParserInterface {
    void jsonFinishedDownloading(JSONObject jsonObject);
    void couldNotDownloadJSON();
}
