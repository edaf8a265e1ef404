package net.elririo.xms;

import static android.os.Looper.getMainLooper;
import static net.elririo.xms.XmsActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Hashtable;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IAPBaseTest {
    private IAPBase iap;
    /**
     * JUnit makes a new instance per test, so this table starts empty each time and holds only
     * what the set-up and the test put in.
     */
    private final Hashtable<String, String> info = new Hashtable<>();

    @Before
    public void startGame() {
        iap = new IAPBase(Robolectric.buildActivity(XmsActivity.class).setup().get());
        // The pay test expects customInfo to be P01 followed by one or more digits, so para4 gives
        // its prefix. It is also the only entry the debug test expects to see logged.
        info.put("para4", "P01");
    }

    @Test
    public void payForProductSendsRequestToSdkAndPassesUnpaidAnswerToGame() {
        info.put("para6", "{\"AppUserId\":\"7\",\"AppUserName\":\"Hero\",\"grade\":\"12\"}");
        iap.payForProduct(info);
        // Runs what was posted to the main looper, so the log is read only after that work is
        // done.
        shadowOf(getMainLooper()).idle();
        assertTrue(log("UCGameSDK").stream().anyMatch(line -> line.matches("pay customInfo=P01\\d+ serverId="
                + XmsActivity.serverId + " roleId=7 roleName=Hero grade=12 notifyUrl=http://pay.example/\\S+")));
        assertEquals(List.of("IAPBase 1 "), log("PluginResult"));
    }

    @Test
    public void payForProductWithoutRoleSendsNothing() {
        // A plain name rather than the JSON role object, so there is no roleId to send.
        info.put("para6", "Hero");
        iap.payForProduct(info);
        shadowOf(getMainLooper()).idle();
        // Only lines starting with pay count, since setup has already logged other UCGameSDK
        // lines.
        assertTrue(log("UCGameSDK").stream().noneMatch(line -> line.startsWith("pay ")));
        // The game still gets the same unpaid answer, code 1 with an empty message.
        assertEquals(List.of("IAPBase 1 "), log("PluginResult"));
    }

    @Test
    public void debugModeTurnsDebugLogOn() {
        iap.setDebugMode(false);
        iap.configDeveloperInfo(info);
        // With debug off, nothing goes to the IAPHUC tag, so log gives an empty list.
        assertEquals(List.of(), log("IAPHUC"));
        iap.setDebugMode(true);
        iap.configDeveloperInfo(info);
        // The single entry shows as Hashtable's text, {para4=P01}.
        assertEquals(List.of("initDeveloperInfo invoked {para4=P01}"), log("IAPHUC"));
    }
}
