// Stand-in for the game's UDP server (the client is equipment/ServerConnection): a plain relay
// and id registry, no game rules. Start: java -cp target/classes gameserver.GameServer [port]
// (port 9876 by default, as the client uses).
//
// From a client "c;<clientId>;<title>;<action>;<values...>;c" (and the raw "players-online"):
//   login    -> "s;logged;<id>;<title>" to the sender; "s;login;<id>;<values without uniqueId
//               and username>;s" to the other clients; a newcomer first gets the logins of all
//               entities of the other clients
//   logout   -> "s;logout;<id>;s" to the other clients; the entity is dropped
//   attack   -> "s;attack;<id>;<values without the attacker's x and y>;s" to the other clients
//   other    -> "s;<action>;<id>;<values...>;s" to the other clients
//   players-online -> "s;players-online;<clients with a logged-in entity>" to the sender
// The trailing ";s" keeps empty last fields alive through the client's split(";").
package gameserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameServer {
	/** One logged-in entity (hero or summon) of a client. */
	private static final class Entity {
		final String id;
		final String clientId;
		final String title;
		SocketAddress address;
		String login;

		Entity(String id, String clientId, String title) {
			this.id = id;
			this.clientId = clientId;
			this.title = title;
		}
	}

	private final DatagramSocket socket;
	private final Map<String, Entity> entities = new LinkedHashMap<String, Entity>();
	private int nextId;

	public GameServer(DatagramSocket socket) {
		this.socket = socket;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 9876;
		GameServer server = new GameServer(new DatagramSocket(port));
		System.out.println("game server on UDP port " + port);
		server.serve();
	}

	/** Relays until the socket is closed (a test runs it in a thread and closes the socket after). */
	public void serve() throws IOException {
		byte[] buffer = new byte[4096];
		while (true) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			socket.receive(packet);
			handle(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).trim(),
					packet.getSocketAddress());
		}
	}

	void handle(String message, SocketAddress from) throws IOException {
		System.out.println(from + " > " + message);
		if (message.equals("players-online")) {
			List<SocketAddress> clients = new ArrayList<SocketAddress>();
			for (Entity e : entities.values())
				if (!clients.contains(e.address))
					clients.add(e.address);
			send("s;players-online;" + clients.size(), from);
			return;
		}
		String[] f = message.split(";", -1);
		if (f.length < 5 || !f[0].equals("c"))
			return;
		String clientId = f[1], title = f[2], action = f[3];
		List<String> values = new ArrayList<String>(Arrays.asList(f).subList(4, f.length - 1));

		Entity entity = null;
		for (Entity e : entities.values())
			if (e.clientId.equals(clientId) && e.title.equals(title)
					&& (e.address.equals(from) || action.equals("login")))
				entity = e;

		if (action.equals("login")) {
			boolean newcomer = true;
			for (Entity e : entities.values())
				if (e.address.equals(from))
					newcomer = false;
			if (entity == null) {
				entity = new Entity(String.valueOf(++nextId), clientId, title);
				entities.put(entity.id, entity);
			}
			entity.address = from;
			entity.login = "s;login;" + entity.id + ";" + String.join(";", values.subList(2, values.size())) + ";s";
			send("s;logged;" + entity.id + ";" + title, from);
			if (newcomer)
				for (Entity e : entities.values())
					if (!e.address.equals(from))
						send(e.login, from);
			relay(entity.login, from);
			return;
		}
		if (entity == null)
			return;
		if (action.equals("logout")) {
			entities.remove(entity.id);
		} else if (action.equals("attack")) {
			values.subList(1, 3).clear();
		}
		values.add(0, entity.id);
		relay("s;" + action + ";" + String.join(";", values) + ";s", from);
	}

	private void relay(String message, SocketAddress from) throws IOException {
		List<SocketAddress> sent = new ArrayList<SocketAddress>();
		for (Entity e : entities.values())
			if (!e.address.equals(from) && !sent.contains(e.address)) {
				sent.add(e.address);
				send(message, e.address);
			}
	}

	private void send(String message, SocketAddress to) throws IOException {
		byte[] data = message.getBytes(StandardCharsets.UTF_8);
		socket.send(new DatagramPacket(data, data.length, to));
		System.out.println(to + " < " + message);
	}
}
