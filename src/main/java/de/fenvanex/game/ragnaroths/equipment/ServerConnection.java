/*
 * Keeps one shared UDP session with the game server and mirrors other players' creatures into the
 * local world. connect opens the socket and starts a ReceiveThread, which feeds every datagram
 * into handleMessage; outgoing text goes through sendMessage, which queues a MessageSender on
 * AsyncTask. A local creature gets its server id in two steps: sendLogin files it in
 * pendingPlayers under its title, and the server's "logged" reply moves it into players and stores
 * the id as its subtitle. Remote players arrive as Avatars from "login" messages and are updated
 * or removed by later actions looked up in the same map.
 */
package de.fenvanex.game.ragnaroths.equipment;

import android.os.AsyncTask;
import android.util.Log;

import de.fenvanex.game.ragnaroths.Combatant;
import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Hero;
import de.fenvanex.game.ragnaroths.Id;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.Creature;
import de.fenvanex.game.ragnaroths.util.GameUtils;

import org.andengine.util.adt.color.Color;

import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServerConnection
{
	static final String	TAG		= ServerConnection.class.getSimpleName();

	private static ServerConnection instance;

	/**
	 * Creates the single instance lazily on first call; the constructor is private, so this is the
	 * only way to obtain one.
	 */
	public static ServerConnection getInstance()
	{
		if (instance == null)
			instance = new ServerConnection();
		return instance;
	}

	/**
	 * MessageSender reads this before each send, and connect and ReceiveThread write it, so it is
	 * shared across threads.
	 */
	boolean					 connected;
	/**
	 * Null until connect and again after SocketCloser runs; ReceiveThread loops for as long as it
	 * is non-null and open.
	 */
	DatagramSocket			 socket;

	/**
	 * Local creatures whose login was sent but whose "logged" reply has not arrived; a reply is
	 * matched to them by title.
	 */
	private List<Creature>	 pendingPlayers	= new ArrayList<>();

	/**
	 * Maps a server id to a creature, for both local creatures confirmed by "logged" and remote
	 * Avatars created from "login"; every incoming action resolves its ids here.
	 */
	private HashMap<String, Creature> players		= new HashMap<>();

	private ServerConnection()
	{}

	public void connect()
	{
		Log.wtf(TAG, "connect");
		try
		{
			// A second connect while a socket is open does nothing, so only one ReceiveThread runs
			// per socket; the no-argument DatagramSocket binds any free local port.
			if (socket == null || socket.isClosed())
			{
				socket = new DatagramSocket();
				// Sends start right away, not once the receive thread runs.
				connected = true;

				new ReceiveThread(this).start();
			}
		} catch (SocketException e)
		{
			e.printStackTrace();
		}
	}

	public void disconnect()
	{
		Log.wtf(TAG, "disconnect");
		if (socket != null)
		{
			// The logout messages are queued on AsyncTask's serial default executor before the
			// closer, so they are sent before the socket closes.
			logoutAll();
			AsyncTask.execute(new SocketCloser(this));
		}
	}

	public synchronized void sendLogin(Creature player)
	{
		if (player != null)
		{
			// The title is the key the server echoes back in "logged", so a creature without one
			// takes its unique-id mark as its title.
			if (player.getTitle() == null)
				player.setTitle(String.valueOf(player.getMark(Mark.UNIQUE_ID)));
			String unique = PlayServicesManager.getInstance().getSaveGame().uniqueName;

			String level = String.valueOf(player.getMark(Mark.LV));
			// tileX and tileY truncate the position to whole tiles, while posX and posY below keep
			// the float values.
			String tileX = String.valueOf((int) player.T());
			String tileY = String.valueOf((int) player.U());
			String hp = String.valueOf(player.getMark(Mark.HP));
			String hpIs = String.valueOf(player.getMark(Mark.HP_IS));
			String wspd = String.valueOf(player.getMark(Mark.WSPD));
			String aspd = String.valueOf(player.getMark(Mark.ASPD));
			String atkRange = String.valueOf(player.getMark(Mark.ATK_RANGE));

			String posX = String.valueOf(player.T());
			String posY = String.valueOf(player.U());

			// Without a tint the defaults 0, 0, 0, 1 are sent, which the receiving "login" branch
			// treats as untinted.
			String colR = String.valueOf(player.getTint() != null ? player.getTint().getRed() : 0.0F);
			String colG = String.valueOf(player.getTint() != null ? player.getTint().getGreen() : 0.0F);
			String colB = String.valueOf(player.getTint() != null ? player.getTint().getBlue() : 0.0F);
			String colA = String.valueOf(player.getTint() != null ? player.getTint().getAlpha() : 1.0F);

			String weapon = "";
			String armor = "";
			String shield = "";
			// Each equipped item goes out as its id, a colon and its class mark; empty slots and
			// non-Hero creatures send empty strings.
			if (player instanceof Hero)
			{
				if (((Hero) player).weapon != null)
					weapon = ((Hero) player).weapon.id.toString() + ":" + String.valueOf(((Hero) player).weapon.getMark(Mark.CLASS));
				if (((Hero) player).armor != null)
					armor = ((Hero) player).armor.id.toString() + ":" + String.valueOf(((Hero) player).armor.getMark(Mark.CLASS));
				if (((Hero) player).shield != null)
					shield = ((Hero) player).shield.id.toString() + ":" + String.valueOf(((Hero) player).shield.getMark(Mark.CLASS));
			}

			// login;unique-
			// id;username;jobId;displayname;lv;tileX;tileY;hp;hpIs;wspd;aspd;atkRange;x;y;colR;colG;colB;colA;weapon:classs;armor:classs;shield:classs
			// Pending before the login goes out: the server's "logged" may come back at once.
			pendingPlayers.add(player);
			// With buildMessage this yields "c;account;title;login;uniqueId;unique;...;shield;c",
			// with twenty-one values after the action.
			sendMessage(buildMessage(player, "login", GameScene.getInstance().getActivity().getUniqueId(), unique, player.id.toString(), player.displayName, level,
					tileX, tileY, hp, hpIs, wspd, aspd, atkRange, posX, posY, colR, colG, colB, colA, weapon, armor, shield));
		}
	}

	public void sendSelfLogin()
	{
		// The summon may be null; sendLogin skips null, so a player without a summon sends a
		// single login.
		sendLogin(GameScene.getInstance().getPlayer());
		sendLogin(GameScene.getInstance().getPlayer().summon);
	}

	public synchronized void sendLogout(Creature... players)
	{
		if (players != null)
			for (Creature player : players)
			{
				sendMessage(buildMessage(player, "logout"));
				// Removing by subtitle drops the server-id entry, and clearing the subtitle then
				// stops sendPlayerMessage from sending for this creature.
				this.players.remove(player.getSubtitle());
				player.setSubtitle(null);
			}
	}

	public synchronized void logoutAll()
	{
		// The creatures are collected into a separate list first because sendLogout removes
		// entries from players, which would break iteration over players.values().
		ArrayList<Creature> playerList = new ArrayList<>();

		// Only Combatant entries get a logout message, but the map is cleared below whatever their
		// type.
		for (Creature player : players.values())
			if (player instanceof Combatant)
				playerList.add(player);

		sendLogout(playerList.toArray(new Creature[playerList.size()]));

		this.pendingPlayers.clear();

		this.players.clear();

		// Remote avatars were added through addMonster, so clearMonsters takes them out of the
		// world as well.
		if (GameScene.getInstance().getWorld() != null)
			GameScene.getInstance().getWorld().clearMonsters();
	}

	public void sendMessage(String message)
	{
		// AsyncTask.execute uses AsyncTask's serial default executor, so messages leave one at a
		// time, in call order, off the calling thread.
		AsyncTask.execute(new MessageSender(this, message));
	}

	public void sendPlayerMessage(Creature player, String... value)
	{
		// Only creatures holding a server id, set by "logged" and cleared by logout, send
		// anything; other calls are dropped silently.
		if (player.getSubtitle() != null)
			sendMessage(buildMessage(player, value));
	}

	// runs on the receive thread; synchronized with the caller's login and logout on the lists
	synchronized void handleMessage(String message)
	{
		Log.wtf(TAG, "receiveMsg=" + message);

		// Incoming messages carry the action at index 1 and its arguments from index 2; a short or
		// malformed message throws here or in a parse below, and ReceiveThread catches the
		// RuntimeException.
		String[] params = message.split(";");
		String action = params[1];
		if (action.equals("players-online"))
		{
			int count = Integer.valueOf(params[2]);
			if (GameScene.getInstance().getLayers() != null)
				GameScene.getInstance().getLayers().setPvpOnline(count);

		} else if (action.equals("logged"))
		{
			String id = params[2];
			String unique = params[3];

			// Returning right after the removal matters: going on with the for-each after remove
			// would throw ConcurrentModificationException. Only the first pending creature with a
			// matching title is bound.
			for (Creature player : pendingPlayers)
			{
				if (player.getTitle() != null && player.getTitle().equals(unique))
				{
					player.setSubtitle(id);
					players.put(id, player);
					pendingPlayers.remove(player);
					return;
				}
			}
		} else if (action.equals("login"))
		{
			String id = params[2];
			Id jobId = Id.valueOf(params[3]);
			String username = params[4];
			int level = Integer.valueOf(params[5]);
			int tileX = Integer.valueOf(params[6]);
			int tileY = Integer.valueOf(params[7]);
			int hp = Integer.valueOf(params[8]);
			int hpIs = Integer.valueOf(params[9]);
			int wspd = Integer.valueOf(params[10]);
			int aspd = Integer.valueOf(params[11]);
			int atkRange = Integer.valueOf(params[12]);
			float x = Float.valueOf(params[13]);
			float y = Float.valueOf(params[14]);
			float colR = Float.valueOf(params[15]);
			float colG = Float.valueOf(params[16]);
			float colB = Float.valueOf(params[17]);
			float colA = Float.valueOf(params[18]);
			String weapon = params[19];
			String armor = params[20];
			String shield = params[21];

			// A known id updates its existing avatar in place; only a new id creates an avatar and
			// adds it to the world.
			Avatar avatar = (Avatar) players.get(id);

			if (avatar == null)
			{
				avatar = new Avatar(jobId, username, tileX, tileY, 2L, 20, 4);
				avatar.setSubtitle(id);
				this.players.put(id, avatar);
				if (GameScene.getInstance().getWorld() != null)
					GameScene.getInstance().getWorld().addMonster(avatar);
			}

			avatar.setMark(Mark.LV, level);
			avatar.teleportTo(tileX, tileY);
			avatar.setMark(Mark.HP, hp);
			avatar.setMark(Mark.HP_IS, hpIs);
			avatar.setMark(Mark.WSPD, wspd);
			avatar.setMark(Mark.ASPD, aspd);
			avatar.setMark(Mark.ATK_RANGE, atkRange);
			avatar.setHome(x, y);
			// This mirrors sendLogin's defaults: 0, 0, 0, 1 means untinted, so any other value,
			// such as an alpha of 0.5, applies a tint.
			if (colR > 0 || colG > 0 || colB > 0 || colA < 1)
				avatar.setTint(new Color(colR, colG, colB, colA));

			avatar.equipItem(weapon);

			avatar.equipItem(armor);
			avatar.equipItem(shield);

			// An hpIs of 0 makes the avatar die on arrival, after all stats and equipment are
			// applied.
			if (hpIs == 0)
				avatar.die();

		} else if (action.equals("logout"))
		{
			String id = params[2];

			Avatar avatar = (Avatar) players.get(id);
			if (avatar != null)
			{
				players.remove(id);

				// Remaining creatures that target the leaving avatar have their target cleared, so
				// none keeps aiming at a creature removed from the world.
				for (Creature m : players.values())
				{
					if (m.getTarget() == avatar)
						m.setTarget(null);
				}

				GameScene.getInstance().getWorld().removeMonster(avatar);
			}
		} else if (action.equals("move"))
		{
			String id = params[2];
			int x = Integer.valueOf(params[3]);
			int y = Integer.valueOf(params[4]);

			Creature player = players.get(id);

			if (player != null)
				player.setHome(x, y);

		} else if (action.equals("follow"))
		{
			String idA = params[2];
			String idB = params[3];

			Creature playerA = players.get(idA);

			Creature playerB = players.get(idB);
			// playerB is null when idB is unknown, which clears playerA's target.
			if (playerA != null)
				playerA.setTarget(playerB);

		} else if (action.equals("attack"))
		{
			String attacker = params[2];
			String target = params[3];
			int damage = Integer.valueOf(params[4]);
			int damageType = Integer.valueOf(params[5]);
			int magicLv = Integer.valueOf(params[6]);
			boolean crit = Boolean.valueOf(params[7]);
			// Empty fields mean no skill, no state change and a state level of 0.
			Id skillId = params[8].isEmpty() ? null : Id.valueOf(params[8]);
			Mark stateType = params[9].isEmpty() ? null : Mark.valueOf(params[9]);
			int stateLv = params[10].isEmpty() ? 0 : Integer.valueOf(params[10]);
			Creature attackerPlayer = players.get(attacker);
			Creature targetPlayer = players.get(target);
			if (attackerPlayer != null)
			{
				attackerPlayer.faceTarget();
				if (skillId != null)
					attackerPlayer.showFloatingText(skillId.getName(), GameUtils.GOLD);
			}
			// Damage applies only when both ids are known, and the attacker then targets the
			// victim.
			if (targetPlayer != null && attackerPlayer != null)
			{
				targetPlayer.onHitEffect(attackerPlayer, damage, damageType, magicLv, crit, skillId, stateType, stateLv, 0);
				attackerPlayer.setTarget(targetPlayer);
			}
		} else if (action.equals("status"))
		{
			String source = params[2];
			String target = params[3];
			Mark stateType = params[4].isEmpty() ? null : Mark.valueOf(params[4]);
			int stateLv = params[5].isEmpty() ? 0 : Integer.valueOf(params[5]);

			Creature targetPlayer = players.get(target);
			Creature sourcePlayer = players.get(source);

			if (targetPlayer != null && sourcePlayer != null)
				targetPlayer.onMarkChanged(sourcePlayer, stateType, stateLv, 0L);

		} else if (action.equals("hit"))
		{
			String target = params[2];
			String attacker = params[3];
			int damage = Integer.valueOf(params[4]);
			Boolean crit = Boolean.valueOf(params[5]);
			Id skillId = params[6].isEmpty() ? null : Id.valueOf(params[6]);
			Creature targetPlayer = players.get(target);
			// The attacker lookup returns null for an unknown id; the hit still lands on the
			// target.
			if (targetPlayer != null)
				targetPlayer.takeDamage(players.get(attacker), damage, crit, skillId);
		} else if (action.equals("heal"))
		{
			String id = params[2];
			String name = params[3];
			int hpIs = Integer.valueOf(params[4]);
			int hpMax = Integer.valueOf(params[5]);
			Creature player = players.get(id);
			// heal, dead, revive, stat and the equip actions act only on remote Avatars, never on
			// local creatures held in players.
			if (player != null && player instanceof Avatar)
			{
				// The fourth field becomes HP_IS and the fifth, hpMax, becomes HP.
				player.setMark(Mark.HP_IS, hpIs);
				player.setMark(Mark.HP, hpMax);
				player.showFloatingText(name, Color.e);
			}
		} else if (action.equals("dead"))
		{
			String id = params[2];
			Creature player = players.get(id);
			if (player != null && player instanceof Avatar)
			{
				player.die();
			}
		} else if (action.equals("revive"))
		{
			String id = params[2];
			int hpIs = Integer.valueOf(params[3]);
			Creature player = players.get(id);
			if (player != null && player instanceof Avatar)
			{
				player.setMark(Mark.HP_IS, hpIs);
				player.revive();
			}
		} else if (action.equals("notify"))
		{

			String id = params[2];
			String text = params[3];
			float colR = Float.valueOf(params[4]);
			float colG = Float.valueOf(params[5]);
			float colB = Float.valueOf(params[6]);
			float colA = Float.valueOf(params[7]);
			Creature player = players.get(id);
			// The shared GameUtils.TRANSPARENT instance is overwritten with the received color,
			// even when the id is unknown, instead of allocating a new Color.
			GameUtils.TRANSPARENT.set(colR, colG, colB, colA);
			if (player != null)
				player.showFloatingText(text, GameUtils.TRANSPARENT);
		} else if (action.equals("stat"))
		{
			String id = params[2];
			// Mark.valueOf throws for an unknown name, which ReceiveThread catches.
			Mark type = Mark.valueOf(params[3]);
			long amount = Long.valueOf(params[4]);
			Creature player = players.get(id);
			if (player != null && player instanceof Avatar)
			{
				player.setMark(type, amount);
				player.refreshAnimation();
			}
		} else if (action.equals("equip-weapon") || action.equals("equip-armor") || action.equals("equip-shield"))
		{
			String id = params[2];
			String item = params[3];
			Creature player = players.get(id);
			if (player != null && player instanceof Avatar)
			{
				((Avatar) player).equipItem(item);
			}
		} else if (action.equals("unequip-weapon") || action.equals("unequip-armor") || action.equals("unequip-shield"))
		{
			String id = params[2];
			Creature player = players.get(id);
			if (player != null && player instanceof Avatar)
			{
				((Avatar) player).unequipItem(action.equals("unequip-weapon") ? 70 : action.equals("unequip-armor") ? 71
						: action.equals("unequip-shield") ? 74 : -1);
			}
		} else if (action.equals("ping"))
		{
			// The reply goes out under the first entry in HashMap iteration order, which is
			// unspecified, and only if that creature has a subtitle.
			if (!players.isEmpty())
				sendPlayerMessage(players.entrySet().iterator().next().getValue(), "ping");
		}
	}

	/**
	 * For title "T" and value "logout" the array is c, account, T, logout, c, joined as
	 * "c;account;T;logout;c"; the join loop adds a leading ";", which substring(1) removes.
	 */
	private String buildMessage(Creature source, String... value)
	{
		String[] arr = new String[3 + value.length + 1];
		arr[0] = "c";
		arr[1] = PlayServicesManager.getInstance().getAccountName();
		arr[2] = source.getTitle();
		for (int i = 0; i < value.length; i++)
			arr[3 + i] = value[i];
		arr[arr.length - 1] = "c";
		String message = "";
		for (String s : arr)
			message += ";" + s;
		return message.substring(1);
	}
}
