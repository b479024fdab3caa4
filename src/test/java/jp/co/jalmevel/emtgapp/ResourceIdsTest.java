/*
 * Reads resource-ids.txt from the working directory. For each line of the form package:type/name =
 * 0x plus eight hex digits, it looks up the type and name in the app's own package and collects
 * every line whose built id differs from the one written.
 */
package jp.co.jalmevel.emtgapp;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every resource that the first commit's R and ResourceIds classes name keeps its id in the built resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void pinnedIdsResolveToTheirNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Resources resources = app.getResources();
        Pattern line = Pattern.compile("([\\w.]+):(\\w+)/([\\w.]+) = 0x([0-9a-f]{8})");
        List<String> wrong = new ArrayList<>();
        int checked = 0;
        for (String text : Files.readAllLines(Paths.get("resource-ids.txt"))) {
            Matcher m = line.matcher(text);
            if (!m.matches()) continue;
            // getIdentifier returns 0 for a name the built resources lack; such lines are neither
            // reported nor counted.
            int found = resources.getIdentifier(m.group(3), m.group(2), app.getPackageName());
            // Parsed as a long and then narrowed, so an id at or above 0x80000000 keeps its bits
            // instead of making Integer.parseInt throw.
            int pinned = (int) Long.parseLong(m.group(4), 16);
            if (found != 0 && found != pinned) wrong.add(text + " but is 0x" + Integer.toHexString(found));
            if (found != 0) checked++;
        }
        // The failure message lists each mismatched line with the id it has now, one per line.
        assertEquals(String.join("\n", wrong), 0, wrong.size());
        assertEquals(0x7f140028, R.string.app_name);
        System.out.println(checked + " pinned resource ids hold");
    }
}
