/*
 * Sends one text message to the game server as a single UDP datagram; ServerConnection queues one
 * instance per message on AsyncTask. Nothing is sent while the connection is not marked connected,
 * and send failures are only printed.
 */
package de.fenvanex.game.ragnaroths.equipment;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

class MessageSender implements Runnable
{
	final ServerConnection connection;

	private final String   message;

	MessageSender(ServerConnection connection, String message)
	{
		this.connection = connection;
		this.message = message;
	}

	@Override
	public void run()
	{
		if (connection.connected)
		{
			try
			{
				// The server host is a setting (system property game.server.host); runs and tests point it at 127.0.0.1.
				InetAddress ipAddress = InetAddress.getByName(System.getProperty("game.server.host", "game-server.example"));
				// The length is counted in bytes of the platform default charset, so a multi-byte
				// character adds more than one to it.
				DatagramPacket sendPacket = new DatagramPacket(message.getBytes(), message.getBytes().length, ipAddress, 9876);
				connection.socket.send(sendPacket);
				Log.wtf(ServerConnection.TAG, "sendMsg=" + message);

			} catch (SocketException e1)
			{
				e1.printStackTrace();
			} catch (UnknownHostException e1)
			{
				e1.printStackTrace();
			} catch (IOException e1)
			{
				e1.printStackTrace();
			}
		}
	}
}
