package de.fenvanex.game.ragnaroths;

import java.util.EnumMap;
import java.util.HashMap;

import org.andengine.util.adt.b.a;

import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.TextureManager;

/**
 * A basic entity in the game.  Keeps track of its id, type, state and
 * other misc values. 
 */
public class GameEntity extends org.andengine.entity.a_2 {

	private static final String TAG = GameEntity.class.getSimpleName();
	
	public org.andengine.entity.sprite.a_2 sprite;
	
	public HashMap spriteEffects;
	
	private EnumMap marks = new EnumMap(Mark.class);
	
	public boolean setupDone = false;
	
	// The item id is queried for the name and texture.
	public Id id;
	public boolean stationary;
	
	private a tint;
	private a flashColor;

	/**
	 * @param i Item ID that can be used to reference more info about this creature.
	 * @param t Type of entity this is.
	 * @param x Position along x axis.
	 * @param y Position along y axis.
	 * @param s Item state that this entity exists in.
	 * @param stationary Is the entity currently stationary.
	 */
	public GameEntity(Id i, long t, float x, float y, long s, boolean stationary) {
		this.id = i;
		this.setMark(Mark.TYPE, t);
		this.setMark(Mark.STATE, s);
		this.stationary = stationary;
		
		b(true);
		d(x);
		e(y);

		// Types 80 and 81 are anchored at their centre; every other type gets a small extra
		// setting of 0.1 instead.
		if (t == 80 || t == 81) {
			l(0.5f, 0.5f);
		} else {
			v(0.1f);
		}
	}
	
	/**
	 * Defaulted stationary to false.
	 */
	public GameEntity(Id i, long t, float x, float y, long s) {
		this(i, t, x, y, s, false);
	}
	
	/**
	 * Runs once on the first update: it builds the sprite, reapplies any tint, and sets setupDone
	 * to true.
	 */
	public void setup() {
		createSprite();
		if (tint != null)
			a(tint);
		b(this);
		setupDone = true;
	}
	
	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if (!setupDone)
			setup();
		// Flash and depth are updated every frame, after setup, because both rely on the sprite
		// that setup creates.
		updateFlash(); // Check if we need to flash someone
		updateDepth();
	}
	
	public void createSprite() { // Called when an entity is added to the screen.
		if (sprite == null) { // Creature was just added to the screen.
			this.sprite  = new org.andengine.entity.sprite.a_2(0, 0, TextureManager.getInstance().getTiledTexture(id.getTextureName()), 
					GameScene.getInstance().getActivity().o());
			sprite.a(770, 771);
			f(sprite.V());
			g(sprite.W());
			sprite.d(V() * 0.5f, W() * 0.5f);
			c(sprite);
		}
	}
	
	/**
	 * Adds or removes the tinted copy of the sprite that is used for flashing.
	 */
	protected void updateFlash() {
		// Flash colour cleared while a tinted copy exists: hide that copy, release it and forget
		// it.
		if (flashColor == null && spriteEffects != null && spriteEffects.get(sprite) != null) {
			((org.andengine.entity.sprite.a_2) spriteEffects.get(sprite)).a(false);
			((org.andengine.entity.sprite.a_2) spriteEffects.get(sprite)).ac();
			spriteEffects.remove(sprite);
		} else

		if (flashColor != null && (spriteEffects == null || spriteEffects.get(sprite) == null)) {
			// Create the tinted effect.
			org.andengine.entity.sprite.a_2 s = GameUtils.createTintedSprite(sprite, flashColor);
			// The map is created lazily, so it stays null until the entity first flashes.
			if (spriteEffects == null)
				spriteEffects = new HashMap();
			spriteEffects.put(sprite, s);
		}
	}
	
	private void updateDepth() {
		// Draw order follows the y position unless the entity is stationary
		if (this.stationary) {
			c(1);
		} else {
			// A larger y gives a smaller z value; for example y=300 gives 9700. Stationary
			// entities always sit at depth 1.
			c((int) (10000.0f - U()));
		}
	}

	@Override
	public void b(float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		for (int i = 0; i < ab(); i++)
			d(i).b(pSecondsElapsed);
	}

	@Override
	public void a(a c) {
		super.a(c);
		for (int i = 0; i < ab(); i++)
			d(i).a(c);
	}

	/**
	 * Setting a mark.  This is used for health points and other values.
	 */
	public void setMark(Mark mark, long value) {
		// Stored as (v+2)*2, so 5 is held as 14. Always use getMark and setMark instead of reading
		// the map directly.
		this.marks.put(mark, Long.valueOf((value + 2) * 2)); // Just something simple to obfuscate the values.
	}

	public long getMark(Mark mark) {
		Long value = (Long) this.marks.get(mark);
		// A mark that is missing reads as 0.
		return value == null ? 0 : value.longValue() / 2 - 2;
	}
	
	public void addToMark(Mark mark, long amount) {
		setMark(mark, getMark(mark) + amount);
	}

	public EnumMap getMarks() {
		return this.marks;
	}

	/**
	 * The map is used as given, so it must hold values in the encoded form that setMark writes.
	 */
	public void setMarks(EnumMap marks) {
		this.marks = marks;
	}
	
	public void setTint(a c) {
		this.tint = c;
		a(this.tint);
	}
	
	public a getTint() {
		return this.tint;
	}
	
	public void setFlashColor(a c) {
		this.flashColor = c;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "|" + id + "|type=" + getMark(Mark.TYPE) + "|state=" + getMark(Mark.STATE) + "|amount=" + getMark(Mark.AMOUNT) + "|xy=" + T()
		+ ":" + U() + "|visible=" + P();
	}
}
