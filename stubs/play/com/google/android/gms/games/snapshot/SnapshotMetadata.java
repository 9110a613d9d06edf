// Stand-in for Play Games' SnapshotMetadata: a stored snapshot's name, description, played time
// and last change. It travels in the picker's result Intent, hence Parcelable.
package com.google.android.gms.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

public final class SnapshotMetadata implements Parcelable {
	final String uniqueName;
	final String description;
	final long playedTime;
	final long lastModified;

	SnapshotMetadata(String uniqueName, String description, long playedTime, long lastModified) {
		this.uniqueName = uniqueName;
		this.description = description;
		this.playedTime = playedTime;
		this.lastModified = lastModified;
	}

	public String getUniqueName() {
		return uniqueName;
	}

	public String getDescription() {
		return description;
	}

	/** Milliseconds, as set by SnapshotMetadataChange; -1 while unknown. */
	public long getPlayedTime() {
		return playedTime;
	}

	public long getLastModifiedTimestamp() {
		return lastModified;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(uniqueName);
		out.writeString(description);
		out.writeLong(playedTime);
		out.writeLong(lastModified);
	}

	public static final Parcelable.Creator<SnapshotMetadata> CREATOR = new Parcelable.Creator<SnapshotMetadata>() {
		@Override
		public SnapshotMetadata createFromParcel(Parcel in) {
			return new SnapshotMetadata(in.readString(), in.readString(), in.readLong(), in.readLong());
		}

		@Override
		public SnapshotMetadata[] newArray(int size) {
			return new SnapshotMetadata[size];
		}
	};
}
