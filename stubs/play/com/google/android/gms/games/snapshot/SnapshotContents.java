// Stand-in for Play Games' SnapshotContents: the snapshot's bytes, read from its file on first use;
// written bytes reach the file on Snapshots.commitAndClose.
package com.google.android.gms.games.snapshot;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class SnapshotContents {
	private final File file;
	private byte[] data;

	SnapshotContents(File file) {
		this.file = file;
	}

	public byte[] readFully() throws IOException {
		if (data == null)
			data = file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0];
		return data;
	}

	public boolean writeBytes(byte[] content) {
		data = content;
		return true;
	}

	void commit() throws IOException {
		if (data != null)
			Files.write(file.toPath(), data);
	}
}
