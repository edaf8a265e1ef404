/*
 * Checks that an account login started before the UC SDK has been initialised reports failure,
 * code 2, to the game.
 */
package net.elririo.xms;

import static android.os.Looper.getMainLooper;
import static net.elririo.xms.XmsActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// alone in its class, so that its JVM has not initialised the SDK
@RunWith(RobolectricTestRunner.class)
public class LoginBeforeSdkInitTest {
	@Test
	public void loginBeforeSdkInitFails() {
		// The activity is only built, never created, so none of its lifecycle methods have run.
		new IAccBase(Robolectric.buildActivity(XmsActivity.class).get()).login();
		// Runs the tasks queued on the main looper, so results posted there are logged before the
		// check.
		shadowOf(getMainLooper()).idle();
		assertEquals(List.of("IAccBase 2 fail"), log("PluginResult"));
	}
}
