package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.c_2;
import org.andengine.entity.modifier.f;
import org.andengine.util.modifier.e;

/**
 * Hides the message box of the hud when the modifier has finished.
 */
class HideOnFinishListener implements f {

	/** The hud holding the message box. */
	private final HudScene hud;

	HideOnFinishListener(final HudScene pHud) {
		this.hud = pHud;
	}

	public void a(final e pModifier, final c_2 pItem) {
		// Hides the message box only when the modifier finishes; the other callback does nothing.
		hud.messageBox.a(false);
	}

	public void b(final e pModifier, final c_2 pItem) {
	}
}
