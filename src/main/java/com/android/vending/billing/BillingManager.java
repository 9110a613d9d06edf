package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;

import de.fenvanex.game.ragnaroths.GameScene;

/**
 * Owns the app store's billing helper: the shop's gold packs start their purchases on it, the
 * results come back through the activity, and a paid purchase is consumed and its gold granted.
 */
public class BillingManager {
	private static BillingManager instance;

	private IabHelper helper;

	/**
	 * Created on the first call and shared by every later caller.
	 */
	public static BillingManager getInstance() {
		if (instance == null)
			instance = new BillingManager();
		return instance;
	}

	public void init(Activity activity) {
		helper = new IabHelper();
	}

	/**
	 * init must run first; until then helper is null.
	 */
	public void dispose() {
		helper.dispose();
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return helper.handleActivityResult(requestCode, resultCode, data);
	}

	public IabHelper getHelper() {
		return helper;
	}

	/** Finishes a paid purchase: consumed at the store, then its gold goes to the mailbox. */
	public void consume(w purchase) {
		// Gold is granted only when consume reports success, so a failed consume grants nothing.
		if (helper.consume(purchase))
			GameScene.getInstance().addGold(purchase.getSku());
	}
}
