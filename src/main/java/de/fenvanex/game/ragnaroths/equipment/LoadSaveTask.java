/*
 * Loads the current snapshot from the cloud on a background thread. Back on the UI thread, it
 * chooses between that copy and the local file and passes the chosen one to the game scene.
 */
package de.fenvanex.game.ragnaroths.equipment;

import android.os.AsyncTask;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.util.SaveGame;

class LoadSaveTask extends AsyncTask<Void, Void, Void> {
    final PlayServicesManager manager;

    LoadSaveTask(PlayServicesManager manager) {
        this.manager = manager;
    }

    @Override
    protected Void doInBackground(Void... nothing) {
        return loadInBackground(nothing);
    }

    protected Void loadInBackground(Void... nothing) {
        manager.loadFromCloud();
        return null;
    }

    @Override
    protected void onPostExecute(Void nothing) {
        applyLoadedSave(nothing);
    }

    protected void applyLoadedSave(Void nothing) {
        SaveGame localSave = manager.readLocal(manager.snapshotName);
        // The local copy wins when the cloud load left nothing, or when its played time is at
        // least the cloud's. For example, cloud 5000 and local 5000 picks local; if both are null,
        // loadGame receives null.
        if (manager.saveGame == null || (localSave != null && localSave
                .metaPlayedTime >= manager.saveGame.metaPlayedTime))
            manager.saveGame = localSave;

        GameScene.getInstance().loadGame(manager.saveGame);
    }
}
