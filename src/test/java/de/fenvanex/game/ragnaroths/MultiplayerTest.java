/*
 * Runs a GameServer on a UDP socket at port 9876 in a background thread, takes the hero of a new
 * game through a Coast Camp sign to the PvP map, and plays a second client, "Bob", from a plain
 * DatagramSocket. Messages are fields split by semicolons: send() frames an action as
 * "c;peer;bob-1;<action>;c", and receive() reads datagrams until one whose field 1 names the
 * wanted action. heroId, taken from the hero's relayed login, is then matched against field 2 of
 * later messages and against the hero's subtitle. Both sockets are closed after each test.
 */
package de.fenvanex.game.ragnaroths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.fenvanex.game.ragnaroths.equipment.Avatar;

import gameserver.GameServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

/** The PvP map with the game server stand-in and a second player speaking its protocol over UDP. */
public class MultiplayerTest extends GameTest {
	/**
	 * server is bound to 9876 and handed to the GameServer; peer is Bob's socket.
	 */
	private DatagramSocket server, peer;
	private String heroId;

	@Test
	public void heroLogsInOnThePvpMapAndOutWhenLeavingIt() throws Exception {
		String[] login = enterPvp();
		assertEquals("PLAYER_KNIGHT", login[3]);
		assertEquals("2", login[5]);
		// The hero's subtitle shows the id the server relayed.
		assertEquals(heroId, hero().getSubtitle());
		// The sign at y 1386 on the PvP map leads back to Coast Camp.
		device.tap(sign(1386));
		device.waitSeconds(2);
		assertEquals(Id.MAP_COAST_CAMP, game().getWorld().mapId);
		// The logout names the hero's id.
		assertEquals(heroId, receive("logout")[2]);
	}

	@Test
	public void hudCountsThePlayersOnline() throws Exception {
		enterPvp();
		// The online count is checked only after ten seconds of game time.
		device.waitSeconds(10);
		assertTrue(device.screen(), device.screen().contains("text \"PVP: 2 online\""));
	}

	@Test
	public void peerAppearsAsAnAvatarAndWalksWhereItMoves() throws Exception {
		enterPvp();
		// Bob's avatar is the first entry of the world's monsters list.
		Avatar bob = (Avatar) game().getWorld().monsters.get(0);
		assertEquals("Bob", bob.displayName);
		// Two knight sprites on screen: the hero and Bob.
		assertEquals(device.screen(), 2, device.screen().split("sprite gfx/player/knight").length - 1);
		send("move;1100;1200");
		device.waitSeconds(4);
		// Four seconds of walking must bring Bob within 5 of the point he moved to.
		assertEquals(1100, bob.T(), 5);
		assertEquals(1200, bob.U(), 5);
	}

	@Test
	public void peerAttackHitsTheHero() throws Exception {
		enterPvp();
		long hp = hero().getMark(Mark.HP_IS);
		// The attack names the hero as its target, and the game answers with a hit message whose
		// field 4 is the damage taken.
		send("attack;" + heroId + ";900;1200;30;0;1000;false;;;");
		device.waitSeconds(1);
		String[] hit = receive("hit");
		assertEquals(heroId, hit[2]);
		assertEquals(hp - Long.parseLong(hit[4]), hero().getMark(Mark.HP_IS));
		// Makes sure the damage was above zero, since the line before also holds for a hit of 0.
		assertTrue(hero().getMark(Mark.HP_IS) < hp);
	}

	@Test
	public void leavingTheAppLogsOutAndReturningLogsInAgain() throws Exception {
		enterPvp();
		// Going to the home screen sends a logout, and the return that follows sends a new login.
		device.home();
		assertEquals(heroId, receive("logout")[2]);
		device.waitSeconds(0.5);
		String[] again = receive("login");
		assertEquals("PLAYER_KNIGHT", again[3]);
		// The new login's id is compared to the subtitle rather than to heroId, so a fresh id
		// passes too.
		assertEquals(again[2], hero().getSubtitle());
	}

	@After
	public void closeSockets() {
		if (peer != null) peer.close();
		if (server != null) server.close();
	}

	/**
	 * Starts the server on 9876, walks the hero of a new game through the Coast Camp sign to the
	 * PvP map and logs the peer "Bob" in; returns the hero's login as the peer got it.
	 */
	private String[] enterPvp() throws IOException {
		server = new DatagramSocket(9876);
		GameServer relay = new GameServer(server);
		// The thread ignores an IOException from serve(), so closing the socket after the test
		// needs no further handling.
		new Thread(() -> {
			try {
				relay.serve();
			} catch (IOException closed) {
			}
		}).start();
		newGame();
		// The hero is set next to the sign at y 50, and the monsters are moved off so the tap
		// reaches the sign.
		hero().teleportTo(896, 200);
		monstersAway();
		device.waitSeconds(0.5);
		device.tap(sign(50));
		device.waitSeconds(2);
		assertEquals(Id.MAP_PVP, game().getWorld().mapId);
		peer = new DatagramSocket();
		// After 3 seconds without a datagram, receive() fails instead of blocking the test
		// forever.
		peer.setSoTimeout(3000);
		// Bob logs in with the hero's own HP, walk speed, attack speed and attack range.
		send("login;peer-install;bob@example;PLAYER_KNIGHT;Bob;2;900;1200;" + hero().getMark(Mark.HP) + ";" + hero().getMark(Mark.HP)
				+ ";" + hero().getMark(Mark.WSPD) + ";" + hero().getMark(Mark.ASPD) + ";" + hero().getMark(Mark.ATK_RANGE)
				+ ";900.0;1200.0;0.0;0.0;0.0;1.0;;;");
		// The server answers Bob's login with a logged message before it relays the hero's login.
		assertNotNull(receive("logged"));
		String[] login = receive("login");
		heroId = login[2];
		device.waitSeconds(0.5);
		return login;
	}

	private TeleportZone sign(float y) {
		for (Object sign : game().getWorld().decorations) {
			// Every decoration is cast to TeleportZone, and signs are matched by their exact y.
			if (((TeleportZone) sign).U() == y) return (TeleportZone) sign;
		}
		throw new AssertionError("no sign at y " + y);
	}

	/** Sends one of the peer's actions, framed as the game's client frames it. */
	private void send(String action) throws IOException {
		byte[] data = ("c;peer;bob-1;" + action + ";c").getBytes(StandardCharsets.UTF_8);
		peer.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 9876));
	}

	/** The next message with the given action the peer gets, split into its fields. */
	private String[] receive(String action) throws IOException {
		// Datagrams longer than 512 bytes are cut to the buffer's size.
		byte[] buffer = new byte[512];
		try {
			while (true) {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				peer.receive(packet);
				String[] fields = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).split(";");
				// Messages for other actions are read and dropped, so a later receive() can't see
				// them.
				if (fields[1].equals(action)) return fields;
			}
		} catch (SocketTimeoutException e) {
			throw new AssertionError("the peer got no " + action);
		}
	}
}
