/*
 * Closes the shared socket and clears its reference, which ends the ReceiveThread loop.
 */
package de.fenvanex.game.ragnaroths.equipment;

class SocketCloser implements Runnable
{
	final ServerConnection connection;

	SocketCloser(ServerConnection connection)
	{
		this.connection = connection;
	}

	@Override
	public void run()
	{
		connection.socket.close();
		connection.socket = null;
	}
}
