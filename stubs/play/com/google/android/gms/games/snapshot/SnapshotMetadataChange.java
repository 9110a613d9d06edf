// Stand-in for Play Games' SnapshotMetadataChange: the fields a commit sets (null = left as it was).
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

/**
 * Holds a commit's changes, read straight from its fields by Snapshots.commitAndClose; unlike the
 * Play Games class, it has no getters.
 */
public final class SnapshotMetadataChange {
	final String description;
	final Long playedTime;
	final Bitmap coverImage;

	SnapshotMetadataChange(String description, Long playedTime, Bitmap coverImage) {
		this.description = description;
		this.playedTime = playedTime;
		this.coverImage = coverImage;
	}

	public static final class Builder {
		private String description;
		private Long playedTime;
		private Bitmap coverImage;

		public Builder setDescription(String description) {
			this.description = description;
			return this;
		}

		public Builder setPlayedTimeMillis(long playedTime) {
			this.playedTime = playedTime;
			return this;
		}

		public Builder setCoverImage(Bitmap coverImage) {
			this.coverImage = coverImage;
			return this;
		}

		public SnapshotMetadataChange build() {
			return new SnapshotMetadataChange(description, playedTime, coverImage);
		}
	}
}
