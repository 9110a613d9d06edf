// Stand-in for the device's screen and buttons: reads one command a line from standard input,
// hands it to GameActivity running in Robolectric, and prints what the screen shows after each.
package device;

import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Console {

	static final String HELP = "commands: tap X Y | drag X1 Y1 X2 Y2 | wait SECONDS | back | menu | home | pick new | pick NAME | buy"
			+ " | type TEXT | ok | cancel | screen | quit";

	public static void main(String[] args) {
		Result result = new JUnitCore().run(Console.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Device device = Device.start();
		System.out.println(HELP);
		System.out.print(device.screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		// Commands run one at a time, and the game's clock moves only in the waits each command
		// makes, unlike a device, whose time runs on its own.
		for (String line; (line = in.readLine()) != null; ) {
			String[] word = line.trim().split("\\s+", 2);
			String[] arg = word.length > 1 ? word[1].split("\\s+") : new String[0];
			if (word[0].isEmpty()) continue;
			System.out.println("> " + line.trim());
			try {
				switch (word[0]) {
				case "tap": device.tap(Float.parseFloat(arg[0]), Float.parseFloat(arg[1])); break;
				case "drag": device.drag(Float.parseFloat(arg[0]), Float.parseFloat(arg[1]), Float.parseFloat(arg[2]), Float.parseFloat(arg[3])); break;
				case "wait": device.waitSeconds(Double.parseDouble(arg[0])); break;
				case "back": device.key(KeyEvent.KEYCODE_BACK); break;
				case "menu": device.key(KeyEvent.KEYCODE_MENU); break;
				case "home": device.home(); break;
				case "pick": device.pick(word[1]); break;
				case "buy": device.confirmPurchase(); break;
				case "type": device.type(word[1]); break;
				case "ok": device.answer(true); break;
				case "cancel": device.answer(false); break;
				case "screen": break;
				case "quit": device.stop(); return;
				default: System.out.println(HELP); continue;
				}
			} catch (RuntimeException e) {
				System.out.println("! " + e);
			}
			if (device.activity.isFinishing()) {
				System.out.println("the game has ended");
				device.stop();
				return;
			}
			System.out.print(device.screen());
		}
		device.stop();
	}
}
