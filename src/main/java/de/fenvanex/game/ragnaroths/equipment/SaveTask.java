/*
 * Writes the manager's current save to its cloud snapshot on a background thread, holding the
 * manager's saving flag meanwhile so autoSave starts no overlapping save. The snapshot is opened
 * and any conflict settled through resolveSnapshot before the serialized bytes and metadata are
 * committed.
 */
package de.fenvanex.game.ragnaroths.equipment;

import android.os.AsyncTask;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots.OpenSnapshotResult;

import de.fenvanex.game.ragnaroths.util.GameUtils;

class SaveTask extends AsyncTask<Void, Void, Void> {
    final PlayServicesManager manager;

    SaveTask(PlayServicesManager manager) {
        this.manager = manager;
    }

    @Override
    protected Void doInBackground(Void... nothing) {
        return saveInBackground(nothing);
    }

    protected Void saveInBackground(Void... nothing) {
        // Set here and cleared at the end, even when no snapshot could be opened.
        manager.saving = true;

        OpenSnapshotResult result = Games.Snapshots.open(manager.apiClient,
                manager.snapshotName, true).await();
        Snapshot snapshot = manager.resolveSnapshot(result, 0);

        // write the bytes of data to the snapshot
        if (snapshot != null && snapshot.getSnapshotContents() != null) {
            snapshot.getSnapshotContents().writeBytes(GameUtils.serialize(manager.saveGame));

            // Description, played time and cover go into the snapshot metadata; the played time
            // written here is what loadFromCloud later reads back into metaPlayedTime.
            SnapshotMetadataChange.Builder builder = new SnapshotMetadataChange.Builder();
            builder.setDescription(manager.saveGame.metaDesc);
            builder.setPlayedTimeMillis(manager.saveGame.metaPlayedTime);
            builder.setCoverImage(manager.saveGame.metaCover);
            SnapshotMetadataChange metadataChange = builder.build();
            Games.Snapshots.commitAndClose(manager.apiClient, snapshot, metadataChange);

            // Cleared after the commit call, so the save no longer holds that image afterwards.
            manager.saveGame.metaCover = null;
        }

        manager.saving = false;
        return null;
    }
}
