package net.elririo.xms;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class XmsActivityTest {
	/**
	 * Returns only the message text of each entry under the tag, in logged order, and an empty
	 * list when nothing was logged under it.
	 */
	static List<String> log(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void startInitialisesSdkAndCloseRemovesFloatButton() {
		ActivityController<XmsActivity> game = Robolectric.buildActivity(XmsActivity.class).setup();
		assertTrue(log("UCGameSDK").contains("setLogoutNotifyListener"));
		assertTrue(log("UCGameSDK").contains("initSDK cpId=" + XmsActivity.cpId + " gameId=" + XmsActivity.gameId
				+ " serverId=" + XmsActivity.serverId + " orientation=LANDSCAPE loginUI=USE_WIDGET logLevel=WARN debug=false"));
		game.destroy();
		assertTrue(log("UCGameSDK").contains("float button removed"));
	}
}
