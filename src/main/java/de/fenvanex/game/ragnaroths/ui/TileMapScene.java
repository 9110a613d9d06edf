package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameEntity;
import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Hero;
import de.fenvanex.game.ragnaroths.Id;
import de.fenvanex.game.ragnaroths.Item;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.Creature;
import de.fenvanex.game.ragnaroths.Mob;
import de.fenvanex.game.ragnaroths.NpcSprite;
import de.fenvanex.game.ragnaroths.equipment.Avatar;
import de.fenvanex.game.ragnaroths.equipment.ServerConnection;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.entity.a_2;
import org.andengine.entity.sprite.f;
import org.andengine.opengl.texture.a.d;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class TileMapScene.
 */
public class TileMapScene extends a_2 {

	/** The Constant TAG. */
	private static final String TAG = TileMapScene.class.getSimpleName();

	/** The map id. */
	public Id mapId;

	/** The time. */
	public float time;

	/** The tickables. */
	public ArrayList tickables = new ArrayList();

	/** The decorations. */
	public ArrayList decorations = new ArrayList();

	/** The real players. */
	public ArrayList players = new ArrayList();

	/** The monsters. */
	public ArrayList monsters = new ArrayList();

	/** The items dropped on the map. */
	public ArrayList drops = new ArrayList();

	/** The initialized. */
	private boolean initialized = false;

	/**
	 * Instantiates a new tiled map scene.
	 * 
	 * @param pMapID
	 *            the map id
	 * @param pColumns
	 *            the columns
	 * @param pRows
	 *            the rows
	 * @param pTiledSprites
	 *            the tiled sprites
	 */
	public TileMapScene(final Id pMapID, final int pColumns,
			final int pRows, final f[] pTiledSprites) {
		super();

		this.mapId = pMapID;

		// Set Position
		l(0, 0);

		// Set dimensions
		f(pColumns * 127.2f);
		g(pRows * 127.2f);
		final int totalRows = pRows;
		for (int i = 0; i < pTiledSprites.length; i++) {
			// Sprites are laid out row by row. Tile centers sit half a tile, 63.6, inside each
			// cell, and rows are flipped so the first row ends up at the top. With 3 columns and 2
			// rows, index 4 is row 1, column 1, centered at (190.8, 63.6).
			final int row = i / pColumns;
			pTiledSprites[i].b(true);
			pTiledSprites[i].d((i - row * pColumns) * 127.2f + 63.6f,
					(totalRows - 1 - row) * 127.2f + 63.6f);
			c(pTiledSprites[i]);
		}
	}

	/**
	 * Initialize.
	 */
	private void initialize() {
		final Hero player = GameScene.getInstance().getPlayer();
		// This runs on the first update rather than in the constructor, so the player is attached
		// and the login or logout is sent only once the scene is actually being updated.
		c(player);
		if (player.summon != null)
			player.summon.summon(player);
		if (this.isPvp()) {
			ServerConnection.getInstance().sendSelfLogin();
		} else {
			ServerConnection.getInstance().logoutAll();
		}
		initialized = true;
	}

	/*
	 * Moves the player to the touched position.
	 */
	@Override
	public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		// On the PvP map only touches passing this event check move the player; on every other map
		// any touch does. The touch is always consumed.
		if(isPvp() && pSceneTouchEvent.f() || !isPvp()) {
			// Converts the scene touch into map coordinates by subtracting the map's position,
			// which the camera follow code shifts every frame.
			final float indicationPosX = pSceneTouchEvent.b() - this.T();
			final float indicationPosY = pSceneTouchEvent.c() - this.U();

			final Hero player = GameScene.getInstance().getPlayer();
			// Clears any monster target so the move to the touched point is not overridden by an
			// attack target.
			player.setTarget(null);
			player.setHome(GameUtils.clampMinForId(mapId, indicationPosX),
					GameUtils.clampMaxForId(mapId, indicationPosY));
		}
		return true;
	}

	/**
	 * Keeps the player in view while clamping the map to the screen edges.
	 * 
	 * @param pSecondsElapsed
	 *            the p seconds elapsed
	 */
	@Override
	protected void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if (!initialized)
			initialize();
		time += pSecondsElapsed;
		final float dragX = GameScene.getInstance().getPlayer().T();
		final float dragY = GameScene.getInstance().getPlayer().U() + 20f;

		// Horizontal follow for a 1024 wide view. Near the left edge the map is pinned at 0, near
		// the right edge at -(width - 1024), otherwise the player is centered at 512. For example,
		// with width 2000 and the player at x 1800, the offset is -976. Maps no wider than 1024
		// always follow the player.
		if ((dragX - 512f < 0)
				&& (this.V() > 1024f)) {
			d(0f);
		} else {
			if ((dragX + 512f > this.V())
					&& (this.V() > 1024f)) {
				d(-(this.V() - 1024f));
			} else {
				d(512f - dragX);
			}
		}
		// The same rule vertically, for a 600 high view centered at 300, using a player y lifted
		// by 20.
		if ((dragY - 300f < 0)
				&& (this.W() > 600f)) {
			e(0f);
		} else {
			if ((dragY + 300f > this.W())
					&& (this.W() > 600f)) {
				e(-(this.W() - 600f));
			} else {
				e(300f - dragY);
			}
		}
		this.ae();
	}

	/**
	 * Adds the player.
	 * 
	 * @param pRemotePlayer
	 *            the remote player
	 */
	public void addPlayer(final Mob pRemotePlayer) {
		players.add(pRemotePlayer);
		c(pRemotePlayer);
		GameScene.getInstance().show();
	}

	/**
	 * Removes the player.
	 * 
	 * @param pRemotePlayer
	 *            the remote player
	 */
	public void removePlayer(final Mob pRemotePlayer) {
		players.remove(pRemotePlayer);
		pRemotePlayer.ao();
		GameScene.getInstance().show();
		GameUtils.postDetachEntity(pRemotePlayer);
	}

	/**
	 * Adds the monster.
	 * 
	 * @param pMonster
	 *            the monster
	 */
	public void addMonster(final Avatar pMonster) {
		monsters.add(pMonster);
		c(pMonster);
		GameScene.getInstance().show();
	}

	/**
	 * Removes the monster.
	 * 
	 * @param pMonster
	 *            the monster
	 */
	public void removeMonster(final Avatar pMonster) {
		// The entity is deactivated and removed from the list right away, but detaching is posted,
		// so it stays in the scene graph until the posted detach runs.
		pMonster.a(false);
		monsters.remove(pMonster);
		pMonster.ao();
		GameScene.getInstance().show();
		GameUtils.postDetachEntity(pMonster);
	}

	/**
	 * Clear monster.
	 */
	public void clearMonsters() {
		final Iterator monsterIt = monsters.iterator();
		while (monsterIt.hasNext()) {
			final Avatar monster = (Avatar) monsterIt.next();
			monster.a(false);
			// Removing through the iterator avoids a concurrent modification while the list is
			// being cleared.
			monsterIt.remove();
			monster.ao();
			GameScene.getInstance().show();
			GameUtils.postDetachEntity(monster);
		}
	}

	/**
	 * Adds a dropped item.
	 * 
	 * @param pItem
	 *            the item
	 */
	public void addDrop(final Item pItem) {
		drops.add(pItem);
		c(pItem);
		GameScene.getInstance().show();
	}

	/**
	 * Removes a dropped item.
	 * 
	 * @param pItem
	 *            the item
	 */
	public void removeDrop(final Item pItem) {
		pItem.a(false);
		drops.remove(pItem);
		GameScene.getInstance().show();
		GameUtils.postDetachEntity(pItem);
	}

	public ArrayList getDrops() {
		return drops;
	}
	
	public void checkPlayerHealth() {
		for (Mob player : (ArrayList<Mob>) players) {
			if (player.getMark(Mark.HP_IS) == player.getMark(Mark.HP)) {
				player.removeHealthBar();
			}
		}
	}

	/**
	 * Shows a text.
	 * 
	 * @param pText
	 *            the p text
	 * @param pMonster
	 *            the monster
	 * @param pDx
	 *            the difference to the monster on x axis
	 * @param pDy
	 *            the difference to the monster on y axis
	 * @param pCritical
	 *            the critical flag of the damage
	 * @param pAiOnly
	 *            whether the text is shown in gold for other monster types
	 */
	public void showText(final String pText, final Creature pMonster,
			final float pDx, final float pDy, final boolean pCritical,
			final boolean pAiOnly) {
		org.andengine.util.adt.b.a color = null;

		final long monsterType = pMonster.getMark(Mark.TYPE);
		// Monster types 10 and 35 always get light red. Other types get gold only when pAiOnly is
		// set; otherwise the color stays null and the font color is kept.
		if (monsterType == 10L
				|| monsterType == 35L) {
			color = GameUtils.LIGHT_RED;
		} else {
			if (pAiOnly) {
				color = GameUtils.GOLD;
			}
		}
		showTextWithColor(pText, pMonster, pDx, pDy, pCritical, color);
	}

	/**
	 * Shows a text.
	 * 
	 * @param pText
	 *            the p text
	 * @param pMonster
	 *            the monster
	 * @param pDx
	 *            the difference to the monster on x axis
	 * @param pDy
	 *            the difference to the monster on y axis
	 * @param pCritical
	 *            the critical flag of the damage
	 * @param pColor
	 *            the color
	 */
	public void showTextWithColor(final String pText, final Creature pMonster,
			final float pDx, final float pDy, final boolean pCritical,
			final org.andengine.util.adt.b.a pColor) {
		final a_2 textGroup = new EffectGroup(pMonster.T(),
				pMonster.U() + pMonster.W() * 0.75f);
		textGroup.o(0.3f);

		// The high z index keeps damage text drawn above the map entities.
		textGroup.c(10000);
		f critSprite = null;
		if (pCritical) {
			critSprite = new f(-5, 10,
					TextureManager.getInstance().getTexture("effect/critical"), GameScene
							.getInstance().getActivity().o());
			// 770 and 771 are the GL source alpha and one minus source alpha blend factors.
			critSprite.a(770, 771);
			textGroup.c(critSprite);
		}

		final org.andengine.entity.text.a_2 mText = new org.andengine.entity.text.a_2(
				0,
				0,
				TextureManager.getInstance().getFont(3010),
				pText,
				GameScene.getInstance().getActivity().o());

		if (pColor != null)
			mText.a(pColor);
		// Target position relative to the group, offset by how far the given point lies from the
		// monster.
		final float diffX = textGroup.T() - (pDx - pMonster.T());
		final float diffY = textGroup.U() - (pDy - pMonster.U());
		/* Removes the text group once the animation is over. */
		final org.andengine.entity.modifier.b targetModifier = new org.andengine.entity.modifier.b(
				0.9f, new DamageTextListener(this, textGroup));
		final org.andengine.entity.modifier.h mm = new org.andengine.entity.modifier.h(
				0.9f, textGroup.T(), diffX);
		// The text rises to 50 above the target in 0.45 seconds, then falls back while it fades
		// out over the next 0.45 seconds.
		final org.andengine.entity.modifier.i mmuY1 = new org.andengine.entity.modifier.i(
				0.45f, textGroup.U(), diffY + 50f,
				org.andengine.util.modifier.a.f.a());
		final org.andengine.entity.modifier.i mmuY2 = new org.andengine.entity.modifier.i(
				0.45f, diffY + 50f, diffY,
				org.andengine.util.modifier.a.e.a());
		final org.andengine.entity.modifier.a mma = new org.andengine.entity.modifier.a(
				0.45f, 1.0f, 0.0f,
				org.andengine.util.modifier.a.j.a());

		final org.andengine.entity.modifier.j mmSeq2 = new org.andengine.entity.modifier.j(
				mmuY2, mma);
		final org.andengine.entity.modifier.l mStarMod = new org.andengine.entity.modifier.l(
				mmuY1, mmSeq2);

		final org.andengine.entity.modifier.k ctmod = new org.andengine.entity.modifier.k(
				0.9f, (float) 0.3, 1.1f);

		final org.andengine.entity.modifier.j fSeq = new org.andengine.entity.modifier.j(
				targetModifier, mm, mStarMod, ctmod);
		textGroup.c(mText);
		textGroup.a(fSeq);
		c(textGroup);
	}

	/**
	 * Update all.
	 */
	public void updateAll() {
		for (final NpcSprite tickable : (ArrayList<NpcSprite>) tickables) {
			tickable.updateFlag();
		}
	}

	/**
	 * Random x.
	 * 
	 * @return the float
	 */
	public float randomX() {
		// Keeps a 50 unit margin on both sides before the map-specific clamp. Maps narrower than
		// 100 give a range below the margin.
		return GameUtils.clampMinForId(mapId,
				50 + (float) (Math.random() * (this.V() - 100)));
	}

	/**
	 * Random y.
	 * 
	 * @return the float
	 */
	public float randomY() {
		return GameUtils.clampMaxForId(mapId,
				50 + (float) (Math.random() * (this.W() - 100)));
	}

	/**
	 * Gets the players.
	 * 
	 * @return the players
	 */
	public ArrayList getPlayers() {
		return players;
	}

	/**
	 * Gets the monsters.
	 * 
	 * @return the monsters
	 */
	public ArrayList getMonsters() {
		return monsters;
	}

	public boolean isPvp() {
		return this.mapId == Id.MAP_PVP;
	}

	public boolean isPveZone() {
		// Coast camp and arena are excluded from PvE, as is the PvP map.
		return !isPvp() && this.mapId != Id.MAP_COAST_CAMP && this.mapId != Id.MAP_ARENA;
	}
	


public static TileMapScene load(Id mapId) {
	
	JSONArray layerGround = null;
	JSONArray layerObjects = null;
	JSONObject tilesetGround = null;
	JSONObject tilesetObjects = null;
	try {
		
		final JSONObject inputObj = TextureManager.getInstance().loadJson(mapId);
		
		int mapWidth = inputObj.getInt("width");
		int mapHeight;
		
		mapHeight = inputObj.getInt("height");
		
		JSONArray array = inputObj.getJSONArray("layers");
		for (int i = 0; i < array.length(); i++) {
			JSONObject layer = array.getJSONObject(i);
			if (layer.getString("name").equals("ground"))
				layerGround = layer.getJSONArray("data");
			if (layer.getString("name").equals("objects"))
				layerObjects = layer.getJSONArray("objects");
		}
		
		JSONArray tilesets = inputObj.getJSONArray("tilesets");
		for (int i = 0; i < tilesets.length(); i++) {
			JSONObject tileset = tilesets.getJSONObject(i);
			if (tileset.getString("name").equals("ground_tiles"))
				tilesetGround = tileset;
			if (tileset.getString("name").equals("object_tiles"))
				tilesetObjects = tileset;
		}

		// Ground tile images are looked up by keys "0" to n-1. A missing ground tileset or layer
		// leads to a null pointer, not a JSONException.
		JSONObject tiles = tilesetGround.getJSONObject("tiles");
		String[] tileUrls = new String[tiles.length()];
		for (int i = 0; i < tiles.length(); i++) {
			JSONObject tile = tiles.getJSONObject(String.valueOf(i));
			tileUrls[i] = tile.getString("image");
		}
		d[] mTM = TextureManager.getInstance().loadMapTextures(tileUrls);
		f[] mTS = new f[layerGround.length()];
		int groundTilesetFirstGid = tilesetGround.getInt("firstgid");
		for (int i = 0; i < layerGround.length(); i++) {
			int groundIndex = layerGround.getInt(i);
			// Global tile ids are shifted by the tileset's firstgid to index the texture array.
			mTS[i] = new f(0f, 0f,
					mTM[groundIndex - groundTilesetFirstGid], GameScene
							.getInstance().getActivity().o());
		}
		TileMapScene tiledMap = new TileMapScene(mapId, mapWidth, mapHeight, mTS);
		
		int objectsTilesetFirstGid = tilesetObjects.getInt("firstgid");
		for (int i = 0; i < layerObjects.length(); i++) {
			JSONObject object = layerObjects.getJSONObject(i);
			
			int gid = object.getInt("gid");
			int x = object.getInt("x");
			int y = object.getInt("y");
			
			JSONObject tiles2 = tilesetObjects.getJSONObject("tiles");
			String filename = tiles2.getJSONObject(String.valueOf(gid - objectsTilesetFirstGid)).getString("image");
			boolean isPlain = false;
			// Tile properties are optional; isPlain defaults to false when they are absent.
			JSONObject tileProperties = tilesetObjects.optJSONObject("tileproperties");
			if (tileProperties != null) {
				JSONObject properties = tileProperties.optJSONObject(String.valueOf(gid - objectsTilesetFirstGid));
				if ( properties != null ) {
					isPlain = properties.optBoolean("isPlain");
				}
			}
			GameEntity mob = new GameEntity(Id.DUMMY, 0L, 0f, 0f, 0L, isPlain);
			mob.sprite = new org.andengine.entity.sprite.a_2(0f, 0f,
					TextureManager.getInstance().getTiledTexture("map/" + filename.replace(".png", "")), GameScene.getInstance().getActivity().o());
			mob.sprite.a(770, 771);
			mob.f(mob.sprite.V());
			mob.g(mob.sprite.W());
			mob.sprite.d(mob.V() * 0.5f, mob.W() * 0.5f);
			// The object's x is shifted to the sprite center, and its y is flipped into bottom-up
			// coordinates with a 10% sprite-height lift.
			mob.d(x + (mob.sprite.V() / 2f), tiledMap.W() - y + (mob.sprite.W() * 0.1f) );
			mob.c(mob.sprite);
			tiledMap.c(mob);
		}
		
		return tiledMap;
	} catch (JSONException e) {
		// Any JSON error aborts loading and yields null, so callers have to handle a missing map.
		e.printStackTrace();
		return null;
	}
	
}
	
}
