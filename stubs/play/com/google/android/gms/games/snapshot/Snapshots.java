// Stand-in for Play Games' saved games (Games.Snapshots). Each snapshot is kept under the app's
// files folder, in snapshots/<name>.bin (its bytes), <name>.properties (description, playedTime,
// lastModified) and <name>.png (the cover, when one was given), so a later run opens it again.
//
// The snapshot picker is whoever drives the device. getSelectSnapshotIntent gives the Intent the
// game starts for its request; the driver lists what the picker would show with
// listStored(context) and answers with pickerResult(chosen) (null = new game) as the picker's
// result, e.g. in Robolectric:
//   ShadowActivity a = shadowOf(activity);
//   a.receiveResult(a.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
//       Snapshots.pickerResult(Snapshots.listStored(activity).get(0)));
package com.google.android.gms.games.snapshot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

public class Snapshots {
	public static final String ACTION_SELECT_SNAPSHOT = "com.google.android.gms.games.SHOW_SELECT_SNAPSHOT";
	public static final String EXTRA_SNAPSHOT_METADATA = "com.google.android.gms.games.SNAPSHOT_METADATA";
	public static final String EXTRA_SNAPSHOT_NEW = "com.google.android.gms.games.SNAPSHOT_NEW";

	public interface OpenSnapshotResult {
		Status getStatus();

		Snapshot getSnapshot();

		Snapshot getConflictingSnapshot();

		String getConflictId();
	}

	public Intent getSelectSnapshotIntent(GoogleApiClient client, String title, boolean allowAddButton,
			boolean allowDelete, int maxSnapshots) {
		return new Intent(ACTION_SELECT_SNAPSHOT).putExtra("title", title).putExtra("allowAddButton", allowAddButton)
				.putExtra("allowDelete", allowDelete).putExtra("maxSnapshots", maxSnapshots);
	}

	/**
	 * No check on uniqueName here, and it becomes part of file names; the real call takes only 1
	 * to 100 characters from a-z, A-Z, 0-9, '-', '.', '_' and '~'.
	 */
	public PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String uniqueName, boolean createIfNotFound) {
		File dir = folder(client.getContext());
		SnapshotMetadata metadata = readMetadata(dir, uniqueName);
		if (metadata == null && !createIfNotFound)
			return new PendingResult<OpenSnapshotResult>(new Result(4000, null)); // snapshot not found
		if (metadata == null)
			metadata = new SnapshotMetadata(uniqueName, null, -1, 0);
		Snapshot snapshot = new Snapshot(metadata, new SnapshotContents(new File(dir, uniqueName + ".bin")));
		return new PendingResult<OpenSnapshotResult>(new Result(0, snapshot));
	}

	/** Conflicts never arise here (one device, commits are written at once); the given snapshot is kept. */
	public PendingResult<OpenSnapshotResult> resolveConflict(GoogleApiClient client, String conflictId, Snapshot snapshot) {
		commitAndClose(client, snapshot, new SnapshotMetadataChange.Builder().build());
		return open(client, snapshot.getMetadata().getUniqueName(), true);
	}

	/**
	 * Returns nothing and only prints a failed write, whereas the real call returns a
	 * PendingResult whose status reports the failure.
	 */
	public void commitAndClose(GoogleApiClient client, Snapshot snapshot, SnapshotMetadataChange change) {
		File dir = folder(client.getContext());
		SnapshotMetadata old = snapshot.getMetadata();
		Properties p = new Properties();
		String description = change.description != null ? change.description : old.description;
		if (description != null)
			p.setProperty("description", description);
		p.setProperty("playedTime", String.valueOf(change.playedTime != null ? change.playedTime : old.playedTime));
		p.setProperty("lastModified", String.valueOf(System.currentTimeMillis()));
		try {
			dir.mkdirs();
			snapshot.getSnapshotContents().commit();
			if (change.coverImage != null) {
				try (OutputStream out = new FileOutputStream(new File(dir, old.uniqueName + ".png"))) {
					change.coverImage.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
			}
			try (OutputStream out = new FileOutputStream(new File(dir, old.uniqueName + ".properties"))) {
				p.store(out, null);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** For the device driver (console, test): the stored snapshots, newest first. */
	public static List<SnapshotMetadata> listStored(Context context) {
		File dir = folder(context);
		List<SnapshotMetadata> list = new ArrayList<SnapshotMetadata>();
		String[] names = dir.list();
		if (names != null)
			for (String name : names)
				if (name.endsWith(".properties"))
					list.add(readMetadata(dir, name.substring(0, name.length() - ".properties".length())));
		Collections.sort(list, new Comparator<SnapshotMetadata>() {
			@Override
			public int compare(SnapshotMetadata a, SnapshotMetadata b) {
				return Long.compare(b.lastModified, a.lastModified);
			}
		});
		return list;
	}

	/** For the device driver: the picker's result Intent for the chosen snapshot, or for "new" when chosen is null. */
	public static Intent pickerResult(SnapshotMetadata chosen) {
		return chosen == null ? new Intent().putExtra(EXTRA_SNAPSHOT_NEW, true)
				: new Intent().putExtra(EXTRA_SNAPSHOT_METADATA, chosen);
	}

	private static File folder(Context context) {
		return new File(context.getFilesDir(), "snapshots");
	}

	private static SnapshotMetadata readMetadata(File dir, String uniqueName) {
		File file = new File(dir, uniqueName + ".properties");
		if (!file.exists())
			return null;
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			p.load(in);
		} catch (IOException e) {
			return null;
		}
		return new SnapshotMetadata(uniqueName, p.getProperty("description"),
				Long.parseLong(p.getProperty("playedTime", "-1")), Long.parseLong(p.getProperty("lastModified", "0")));
	}

	private static final class Result implements OpenSnapshotResult {
		private final Status status;
		private final Snapshot snapshot;

		Result(int statusCode, Snapshot snapshot) {
			this.status = new Status(statusCode);
			this.snapshot = snapshot;
		}

		@Override
		public Status getStatus() {
			return status;
		}

		@Override
		public Snapshot getSnapshot() {
			return snapshot;
		}

		@Override
		public Snapshot getConflictingSnapshot() {
			return null;
		}

		@Override
		public String getConflictId() {
			return null;
		}
	}
}
