package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device's identity header: an aid made on demand keeps the uid it was made from.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {
    @Test
    public void anAidMadeOnDemandLeavesTheUid() {
        // An empty aid makes buildHeader derive one from the uid.
        DeviceIdentity.instance.uid = "uid-7";
        DeviceIdentity.instance.aid = "";
        String header = DeviceIdentity.buildHeader();
        assertEquals("uid-7", DeviceIdentity.instance.uid);
        // The aid is the md5 of the uid followed by the fixed suffix, while the uid keeps its
        // value.
        assertEquals(DeviceIdentity.md5("uid-7AID_SALT_PLACEHOLDER"), DeviceIdentity.instance.aid);
        assertTrue(header.contains("X-SMARTPHONE-UID:uid-7;X-SMARTPHONE-AID:" + DeviceIdentity.instance.aid + ";"));
    }
}
