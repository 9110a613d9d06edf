/*
 * Holds the one Google API client for games, Drive app-folder and Plus access, plus the current
 * save, its snapshot name and a save-in-progress flag that LoadSaveTask and SaveTask read and
 * write. Connection failures are resolved through an activity result under request code 9001,
 * after which handleActivityResult reconnects; the snapshot picker reports under 9009. Picking a
 * save either starts a fresh SaveGame or runs LoadSaveTask, which uses loadFromCloud and
 * readLocal, while autoSave writes locally and may start SaveTask. initClient must run before
 * anything touches apiClient, and the hosting activity must forward its results to
 * handleActivityResult.
 */
package de.fenvanex.game.ragnaroths.equipment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.Builder;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.Snapshots.OpenSnapshotResult;
import com.google.android.gms.plus.Plus;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.R;
import de.fenvanex.game.ragnaroths.ui.CoverScene;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.SaveGame;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.Random;

/**
 * Manages the connection and all access to GooglePlayServices
 */
public class PlayServicesManager implements ConnectionCallbacks,
        OnConnectionFailedListener {
    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    private static PlayServicesManager instance;

    public static final String LOG_TAG = PlayServicesManager.class.getSimpleName();

    /**
     * Built by initClient and null until then, so connectIfNeeded, isConnected and isConnecting
     * need initClient to have run first.
     */
    GoogleApiClient apiClient;
    private Activity activity;
    private String accountName;

    /**
     * Unique snapshot name, used both as the cloud snapshot name and as the local file name.
     */
    String snapshotName;
    SaveGame saveGame;
    /**
     * Argument of the previous autoSave call; a call that follows a cloud-save call saves nothing.
     */
    private boolean lastCloudSave;
    /**
     * True while SaveTask is writing, so autoSave skips any save that would overlap it.
     */
    boolean saving;

    public static PlayServicesManager getInstance() {
        if (instance == null)
            instance = new PlayServicesManager();

        return instance;
    }

    private PlayServicesManager() {

    }

    public void initClient(Activity activity) {
        this.activity = activity;

        Builder builder = new Builder(activity);
        builder.addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .addApi(Drive.API).addScope(Drive.SCOPE_APPFOLDER)
                .addApi(Plus.API);

        apiClient = builder.build();
    }

    /**
     * Skipping when already connected or connecting avoids a second connect on an active client;
     * suspensions and successful resolutions both come through here.
     */
    public void connectIfNeeded() {
        if (!apiClient.isConnected() && !apiClient.isConnecting()) {
            apiClient.connect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Once connected, the cover scene shows the tap prompt in place of its previous text.
        CoverScene.displayText = activity.getString(R.string.start_tap);
        accountName = Plus.AccountApi.getAccountName(apiClient);
    }

    @Override
    public void onConnectionSuspended(int i) {
        connectIfNeeded();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // A resolvable failure launches the resolution flow, whose result returns to
        // handleActivityResult as request 9001; if launching fails, the connection is simply
        // retried.
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, 9001);
            } catch (IntentSender.SendIntentException e) {
                connectIfNeeded();
            }
        } else {
            int err = result.getErrorCode();
            // Unresolvable errors show the platform dialog when one exists; otherwise nothing is
            // shown and no reconnect is attempted.
            Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, err, 9001);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public void openSnapshotPicker() {
        // The picker allows adding a new save and deleting, with at most one selection; its result
        // returns as request 9009.
        Intent intent = Games.Snapshots.getSelectSnapshotIntent(apiClient,
                "Load savegame ...", true, true, 1);
        activity.startActivityForResult(intent, 9009);
    }

    public void handleActivityResult(int request, int response, Intent data) {
        if (request == 9001) {
            if (response == Activity.RESULT_OK) {
                connectIfNeeded();
            }
        } else if (request == 9009) {
            // A null intent leaves input and the displayed text unchanged.
            if (data != null) {
                GameScene.getInstance().blockInput();
                CoverScene.displayText = GameScene.getInstance().getActivity()
                        .getString(R.string.start_loading);

                // An existing save is opened by its unique name, and a new-save request generates
                // a name; if neither extra is present, the tap prompt is restored.
                if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_METADATA")) {
                    final SnapshotMetadata metadata = data.getParcelableExtra(
                            "com.google.android.gms.games.SNAPSHOT_METADATA");
                    snapshotName = metadata.getUniqueName();
                    openSnapshot(false);

                } else if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_NEW")) {
                    openSnapshot(true);

                } else {
                    CoverScene.displayText = GameScene.getInstance().getActivity()
                            .getString(R.string.start_tap);
                }
            }
        }
    }

    public void autoSave(boolean cloudSave) {
        // Trace: autoSave(true) saves locally and to the cloud. A following autoSave(true) or
        // autoSave(false) is skipped because lastCloudSave is true, and the false call resets it
        // so the next call saves again. Nothing is saved while SaveTask runs, before a save
        // exists, or before the scene is loaded.
        if (!saving && !lastCloudSave && saveGame != null
                && GameScene.getInstance().isLoaded()) {
            saveGame.update();
            // The local file is written on every accepted call; the cloud copy only when cloudSave
            // is true, after the scene is asked for a cover.
            writeLocal(snapshotName, saveGame);

            if (cloudSave) {
                GameScene.getInstance().requestCover();
                saveToCloud();
            }
        }

        lastCloudSave = cloudSave;
    }

    private void openSnapshot(boolean createNew) {
        if (createNew) {
            // A random non-negative 64-bit number written in base 13 forms the name. The scene is
            // loaded with null, and the fresh SaveGame is first written on a later autoSave.
            snapshotName = "savegame-" + new BigInteger(64, new Random()).toString(13);
            saveGame = new SaveGame();
            GameScene.getInstance().loadGame(null);

        } else {
            new LoadSaveTask(this).execute();
        }
    }

    private void saveToCloud() {
        new SaveTask(this).execute();
    }

    final void loadFromCloud() {
        // Blocks on await, so it must run off the UI thread, as it does inside LoadSaveTask; the
        // true flag creates the snapshot if it is not found.
        OpenSnapshotResult result = Games.Snapshots.open(apiClient,
                snapshotName, true).await();
        Snapshot snapshot = resolveSnapshot(result, 0);
        if (snapshot != null && snapshot.getSnapshotContents() != null) {
            try {
                saveGame = (SaveGame) GameUtils.deserialize(snapshot
                        .getSnapshotContents().readFully());

                if (saveGame != null && snapshot != null) {
                    // Played time comes from the snapshot metadata rather than the serialized
                    // object, and applyLoadedSave compares the local file against this value.
                    saveGame.metaPlayedTime = snapshot.getMetadata()
                            .getPlayedTime();
                }

            } catch (IOException e) {
                // an unreadable copy loads nothing; the local file, if any, is loaded instead
                saveGame = null;
            }
        }
    }

    /**
     * counter counts resolve rounds across the recursion; callers pass 0.
     */
    Snapshot resolveSnapshot(OpenSnapshotResult result, int counter) {
        counter += 1;
        Snapshot resolvedSnapshot;
        int statusCode = result.getStatus().getStatusCode();

        // Codes 0 and 4002 take the returned snapshot as is; any code other than these and 4004
        // yields null.
        if (statusCode == 0) {
            resolvedSnapshot = result.getSnapshot();

        } else if (statusCode == 4002) {
            resolvedSnapshot = result.getSnapshot();

        } else if (statusCode == 4004) {
            Snapshot snapshot = result.getSnapshot();
            Snapshot conflictSnapshot = result.getConflictingSnapshot();

            // Resolve between conflicts by selecting the newest of the
            // conflicting snapshots.
            Snapshot newestSnapshot = snapshot;

            // On equal timestamps the primary snapshot is kept.
            if (snapshot.getMetadata().getLastModifiedTimestamp()
                    < conflictSnapshot.getMetadata()
                    .getLastModifiedTimestamp()) {
                newestSnapshot = conflictSnapshot;
            }

            OpenSnapshotResult resolveResult = Games.Snapshots
                    .resolveConflict(apiClient, result.getConflictId(),
                            newestSnapshot).await();

            // Each conflict is resolved and the new result is checked again. If the 100th resolve
            // still reports a conflict, null is returned instead of recursing further.
            if (counter < 100) {
                return resolveSnapshot(resolveResult, counter);
            }

            resolvedSnapshot = null;

        } else {
            // Fail, return null.
            resolvedSnapshot = null;
        }

        return resolvedSnapshot;
    }

    private void writeLocal(String saveName, SaveGame saveGame) {
        // Serializes the save into private app storage under saveName, replacing any earlier file;
        // exceptions are printed and otherwise ignored.
        try (FileOutputStream fos = GameScene.getInstance().getActivity()
                    .openFileOutput(saveName, Context.MODE_PRIVATE);
             ObjectOutputStream os = new ObjectOutputStream(fos)) {
            os.writeObject(this.saveGame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file is missing, unreadable or not a SaveGame; applyLoadedSave then
     * falls back to the cloud copy.
     */
    SaveGame readLocal(String saveName) {
        SaveGame savegame = null;
        try (FileInputStream fis = GameScene.getInstance().getActivity()
                    .openFileInput(saveName);
             ObjectInputStream is = new ObjectInputStream(fis)) {
            savegame = (SaveGame) is.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return savegame;
    }

    public SaveGame getSaveGame() {
        return saveGame;
    }

    public boolean isConnected() {
        return apiClient.isConnected();
    }

    public boolean isConnecting() {
        return apiClient.isConnecting();
    }

    public String getAccountName() {
        return accountName;
    }
}
