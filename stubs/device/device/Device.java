// Stand-in for the Android device: runs GameActivity in Robolectric, feeds it touches, keys, the
// saved-games picker's choice and dialog answers, keeps the app's files between starts, and reads
// back what the screen shows.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.android.vending.billing.IabHelper;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.Snapshots;

import de.fenvanex.game.ragnaroths.GameActivity;
import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.R;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Locale;
import java.util.stream.Stream;

import org.andengine.entity.a_2;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.f;
import org.andengine.entity.sprite.g;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

public final class Device {

	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;
	private AlertDialog answered;

	private Device(ActivityController<GameActivity> controller) {
		this.controller = controller;
		this.activity = controller.get();
	}

	/** Points the game at this machine, then creates, starts and resumes GameActivity. */
	public static Device start() {
		System.setProperty("game.server.host", System.getProperty("game.server.host", "127.0.0.1"));
		// The device's media player plays every sound file as a long clip (short looping clips flood the clock).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		keepFiles(true);
		Device device = new Device(Robolectric.buildActivity(GameActivity.class).setup());
		device.waitSeconds(0.5);
		return device;
	}

	/** Lets the clock run: the engine ticks, posted work and background replies are handled. */
	public void waitSeconds(double seconds) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// The clock moves only here, in 50 ms steps, so 0.5 s is 10 steps; on a device time runs
		// between inputs too.
		for (long step = 0; step < Math.round(seconds * 20); step++) {
			looper.idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		looper.idle();
	}

	/** A touch down and up at a point of the 1024x600 camera (y up, as the game places things). */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitSeconds(0.1);
		touch(MotionEvent.ACTION_UP, x, y);
		waitSeconds(0.2);
	}

	/** A tap on the middle of something the screen shows. */
	public void tap(a_2 entity) {
		float[] at = entity.convertLocalCoordinatesToSceneCoordinates(entity.V() / 2, entity.W() / 2);
		tap(at[0], at[1]);
	}

	/** Where the screen shows its n-th line (from 0, or from the end if negative) that starts with this, e.g. "text \"use\"". */
	public float[] find(String line, int n) {
		java.util.List<float[]> found = new java.util.ArrayList<>();
		for (String shown : screen().split("\n")) {
			if (!shown.trim().startsWith(line)) continue;
			String[] at = shown.substring(shown.lastIndexOf('@') + 1).split("[, ]");
			found.add(new float[] {Float.parseFloat(at[0]), Float.parseFloat(at[1])});
		}
		if (n >= found.size() || -n > found.size()) throw new IllegalStateException("no " + line + " on\n" + screen());
		return found.get(n < 0 ? found.size() + n : n);
	}

	/** A tap on the top-most (last listed) thing the screen shows on a line that starts with this. */
	public void tap(String line) {
		float[] at = find(line, -1);
		tap(at[0], at[1]);
	}

	/** Down at the first point, moves in ten steps, up at the second. */
	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		waitSeconds(0.1);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			waitSeconds(0.05);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitSeconds(0.2);
	}

	private void touch(int action, float x, float y) {
		View view = activity.findViewById(R.id.gameSurfaceView);
		float width = view.getWidth() > 0 ? view.getWidth() : 1024, height = view.getHeight() > 0 ? view.getHeight() : 600;
		long now = SystemClock.uptimeMillis();
		// This sends one pointer only, while a real screen reports several. The game's y-up point
		// is flipped to Android's y-down, so y 150 on a 600-high view lands at 450.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * width / 1024, height - y * height / 600, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A hardware key press, as the activity receives it. */
	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		waitSeconds(0.2);
	}

	/** Answers the saved-games picker: "new", or the unique name of a stored snapshot. */
	public void pick(String choice) {
		if (shadowOf(activity).peekNextStartedActivityForResult() == null) throw new IllegalStateException("no picker is open");
		SnapshotMetadata chosen = null;
		if (!"new".equals(choice)) {
			for (SnapshotMetadata metadata : Snapshots.listStored(activity)) {
				if (metadata.getUniqueName().equals(choice)) chosen = metadata;
			}
			if (chosen == null) throw new IllegalArgumentException("no snapshot " + choice);
		}
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Snapshots.pickerResult(chosen));
		waitSeconds(0.5);
	}

	/** Confirms the app store's purchase screen; the store stand-in decides whether it was paid. */
	public void confirmPurchase() {
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		if (request == null || !IabHelper.ACTION_PURCHASE.equals(request.intent.getAction())) throw new IllegalStateException("no purchase is open");
		// The result is always RESULT_OK with no data, where a real store's result carries the
		// purchase.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
		waitSeconds(0.2);
	}

	/** The Android dialog on screen, or null. */
	public AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() && dialog != answered ? dialog : null;
	}

	/** Types into the dialog's text field. */
	public void type(String text) {
		((EditText) shadowOf(dialog()).getView()).setText(text);
	}

	/** Presses the dialog's positive (true) or negative (false) button. */
	public void answer(boolean positive) {
		AlertDialog dialog = dialog();
		if (dialog == null) throw new IllegalStateException("no dialog is open");
		answered = dialog;
		dialog.getButton(positive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		waitSeconds(0.2);
	}

	/** Pauses, stops and destroys the activity, as leaving the app for good does. */
	public void stop() {
		controller.pause().stop().destroy();
		waitSeconds(0.2);
		keepFiles(false);
	}

	/** Leaves the app and opens it again, as the Home key and the app's icon do: pause and stop, then restart, start and resume. */
	public void home() {
		controller.pause().stop();
		waitSeconds(0.5);
		keepFiles(false);
		controller.restart().resume();
		waitSeconds(0.5);
	}

	/**
	 * Copies the app's files in from (at a start) or out to the folder that the setting device.files
	 * names, when one is set, so that they outlast the run as on a device.
	 */
	private static void keepFiles(boolean in) {
		String kept = System.getProperty("device.files");
		if (kept == null) return;
		Path app = RuntimeEnvironment.getApplication().getFilesDir().toPath(), folder = Paths.get(kept);
		Path from = in ? folder : app, to = in ? app : folder;
		if (!Files.isDirectory(from)) return;
		try (Stream<Path> files = Files.walk(from)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Path target = to.resolve(from.relativize(file).toString());
				if (Files.isDirectory(file)) Files.createDirectories(target);
				else Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** What the screen shows: current screen, visible texts, buttons and sprites, and a dialog. */
	public String screen() {
		StringBuilder out = new StringBuilder();
		GameScene scene = GameScene.getInstance();
		out.append("screen: ").append(scene.currentScene == null ? "-" : scene.currentScene.getClass().getSimpleName()).append('\n');
		list(scene, out);
		if (activity.n().e().getHUD() != null) {
			out.append("hud:\n");
			list(activity.n().e().getHUD(), out);
		}
		ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
		if (request != null && IabHelper.ACTION_PURCHASE.equals(request.intent.getAction())) {
			out.append("store: purchase ").append(request.intent.getStringExtra("sku")).append(" [buy]\n");
		} else if (request != null) {
			out.append("saved games: [new]");
			for (SnapshotMetadata metadata : Snapshots.listStored(activity)) out.append(" [").append(metadata.getUniqueName()).append("] ").append(metadata.getDescription());
			out.append('\n');
		}
		AlertDialog dialog = dialog();
		if (dialog != null) {
			ShadowAlertDialog shadow = shadowOf(dialog);
			out.append("dialog: ").append(shadow.getTitle());
			for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
				if (dialog.getButton(which) != null && dialog.getButton(which).getText().length() > 0) out.append(" [").append(dialog.getButton(which).getText()).append(']');
			}
			out.append('\n');
		}
		return out.toString();
	}

	private static void list(a_2 entity, StringBuilder out) {
		if (!entity.P()) return;
		float[] at = entity.convertLocalCoordinatesToSceneCoordinates(entity.V() / 2, entity.W() / 2);
		boolean onScreen = at[0] >= 0 && at[0] <= 1024 && at[1] >= 0 && at[1] <= 600;
		String where = String.format(Locale.ROOT, " @%.0f,%.0f", at[0], at[1]);
		if (onScreen && entity instanceof org.andengine.entity.text.a_2) {
			String text = ((org.andengine.entity.text.a_2) entity).f().toString().replace("\n", " / ");
			if (!text.trim().isEmpty()) out.append("  text \"").append(text).append('"').append(where).append('\n');
		} else if (onScreen && entity instanceof org.andengine.entity.a.a_2) {
			out.append(String.format(Locale.ROOT, "  rect %.0fx%.0f", entity.V(), entity.W())).append(where).append('\n');
		} else if (onScreen && entity instanceof ButtonSprite) {
			ButtonSprite button = (ButtonSprite) entity;
			out.append("  button ").append(textureName(button)).append(where).append(button.isEnabled() ? "" : " disabled").append(button.isPressed() ? " pressed" : "").append('\n');
		} else if (onScreen && entity instanceof f && !textureName((f) entity).startsWith("gfx/map/")) {
			out.append("  sprite ").append(textureName((f) entity)).append(entity instanceof g && ((g) entity).n() > 1 ? " #" + ((g) entity).m() : "").append(where).append('\n');
		}
		for (int i = 0; i < entity.ab(); i++) {
			list((a_2) entity.d(i), out);
		}
	}

	/** The asset a sprite's texture was read from. */
	static String textureName(f sprite) {
		if (sprite.f() == null) return "?";
		Object texture = sprite.f().getTexture();
		if (texture instanceof org.andengine.opengl.texture.bitmap.a) {
			Object opener = ((org.andengine.opengl.texture.bitmap.a) texture).getOpener();
			try {
				Field name = opener.getClass().getDeclaredField("fileName");
				name.setAccessible(true);
				return String.valueOf(name.get(opener));
			} catch (ReflectiveOperationException e) {
				return opener.toString();
			}
		}
		return sprite.f().toString();
	}
}
