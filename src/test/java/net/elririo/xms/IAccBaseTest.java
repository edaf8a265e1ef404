package net.elririo.xms;

import static android.os.Looper.getMainLooper;
import static net.elririo.xms.XmsActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.uc.gamesdk.UCGameSDK;

import com.sun.net.httpserver.HttpServer;

import java.util.Hashtable;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class IAccBaseTest {
	private static IAccBase startGame() {
		return new IAccBase(Robolectric.buildActivity(XmsActivity.class).setup().get());
	}

	/**
	 * Drains the main looper first, since results reach the log only once posted work has run.
	 */
	private static List<String> gameResults() {
		shadowOf(getMainLooper()).idle();
		return log("PluginResult");
	}

	@Test
	public void loginPassesAccountServerUserToGameAndShowsFloatButton() throws Exception {
		IAccBase acc = startGame();
		// Binds port 80 on 127.0.0.1. Stopping the server in finally frees the port for later
		// tests even when login throws.
		HttpServer server = AccountServer.start();
		try {
			acc.login();
			// Drained inside try so the posted login work reaches the server before it is stopped.
			shadowOf(getMainLooper()).idle();
		} finally {
			server.stop(0);
		}
		// The server's map starts empty, so the first token gets user id 10000 + 0 = 10000. The
		// message is that id, the SDK's session id and xy_uc, separated by tabs.
		assertEquals(List.of("IAccBase 0 10000\t" + UCGameSDK.defaultSDK().getSid() + "\txy_uc"), gameResults());
		assertTrue(log("UCGameSDK").containsAll(List.of("float button created", "float button shown at 100.0,50.0 visible=true")));
	}

	@Test
	public void loginFailsWhenAccountServerIsDown() {
		startGame().login();
		assertEquals(List.of("IAccBase 2 fail"), gameResults());
	}

	@Test
	public void logoutRemovesFloatButton() {
		startGame().logout();
		shadowOf(getMainLooper()).idle();
		assertTrue(log("UCGameSDK").containsAll(List.of("logout", "float button removed")));
	}

	@Test
	public void gameExitTellsGameToExit() {
		startGame().gameExit();
		assertEquals(List.of("IAccBase 200 exit"), gameResults());
	}

	@Test
	public void createRoleReportsRoleOnlyWhenComplete() {
		IAccBase acc = startGame();
		Hashtable<String, String> cpInfo = new Hashtable<>();
		// All five fields are present: AppUserId, AppUserName, grade, serverId and serverName map
		// to roleId, roleName, roleLevel, zoneId and zoneName. The expected text relies on
		// Android's JSONObject keeping keys in the order they were put.
		cpInfo.put("para1", "{\"AppUserId\":\"7\",\"AppUserName\":\"Hero\",\"grade\":\"12\",\"serverId\":\"3\",\"serverName\":\"S3\"}");
		acc.createRole(cpInfo);
		assertTrue(log("UCGameSDK").contains("submitExtendData loginGameRole "
				+ "{\"roleId\":\"7\",\"roleName\":\"Hero\",\"roleLevel\":\"12\",\"zoneId\":\"3\",\"zoneName\":\"S3\"}"));
		// Cleared so that lines from the first call cannot satisfy the second check.
		ShadowLog.clear();
		// The same role without serverName, so no role data is expected to be sent.
		cpInfo.put("para1", "{\"AppUserId\":\"7\",\"AppUserName\":\"Hero\",\"grade\":\"12\",\"serverId\":\"3\"}");
		acc.createRole(cpInfo);
		assertFalse(log("UCGameSDK").stream().anyMatch(line -> line.startsWith("submitExtendData")));
	}
}
