/*
 * Blocks on the shared socket, turns each datagram into a string for
 * ServerConnection.handleMessage, and keeps the connected flag set while it runs. Closing the
 * socket ends the loop.
 */
package de.fenvanex.game.ragnaroths.equipment;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.SocketException;

class ReceiveThread extends Thread
{
	final ServerConnection connection;

	ReceiveThread(ServerConnection connection)
	{
		super();
		this.connection = connection;
	}

	@Override
	public void run()
	{
		connection.connected = true;

		while (connection.socket != null && !connection.socket.isClosed())
		{
			try
			{
				byte[] buffer = new byte[512];
				DatagramPacket receivePacket = new DatagramPacket(buffer, buffer.length);
				connection.socket.receive(receivePacket);
				// getData returns the whole 512-byte buffer, and trim strips the trailing zero
				// bytes left after a shorter datagram.
				String message = new String(receivePacket.getData()).trim();
				connection.handleMessage(message);

			} catch (SocketException e)
			{
				e.printStackTrace();
			} catch (IOException e)
			{
				e.printStackTrace();
			} catch (RuntimeException e)
			{
				e.printStackTrace();
			}
		}

		connection.connected = false;
	}
}
