/*
 * Loads and caches the game's graphics, fonts and map data on top of AndEngine: single and tiled
 * textures keyed by asset path, 21-slot animation frame arrays keyed by Id for the player and the
 * monsters, and five fonts keyed by numeric ids. Every loader except loadJson reaches assets and
 * engine objects through the GameActivity given to setActivity, so that call must come first. Each
 * frame getter creates its atlases, adds every image for the Id, builds them and caches the array,
 * so later calls for the same Id return the same array. release() drops the caches, releases
 * sounds and fonts, and clears the singleton so the next getInstance() builds a new manager.
 */
package de.fenvanex.game.ragnaroths.util;

import android.graphics.Color;
import android.util.Log;
import android.util.SparseArray;

import de.fenvanex.game.ragnaroths.GameActivity;
import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Id;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.HashMap;

import org.andengine.opengl.texture.a_2;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder$TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton reached through getInstance(); the constructor is package-private, so classes in this
 * package can still create a separate instance outside that path.
 */
public class TextureManager {
	private static final String TAG = TextureManager.class.getSimpleName();
	/**
	 * Null until setActivity runs and again after release(); every loader except loadJson
	 * dereferences it, so a load in either state throws NullPointerException.
	 */
	GameActivity activity;
	/**
	 * Created lazily by getInstance() and reset to null by release().
	 */
	private static TextureManager instance;
	/**
	 * Maps an asset path to the single region built by getTexture; the path is the only key.
	 */
	private HashMap textureCache = new HashMap();
	/**
	 * Maps an asset path to the tiled region from getTiledTexture; the grid size is not part of
	 * the key, so the first call for a path fixes its columns and rows.
	 */
	private HashMap tiledTextureCache = new HashMap();
	/**
	 * One 21-slot frame array per Id, shared by getPlayerFrames and getMonsterFrames, so whichever
	 * method fills an Id first decides what the other returns for it.
	 */
	private EnumMap frameCache = new EnumMap(Id.class);
	/**
	 * Sound and music entries are walked by releaseSounds during release().
	 */
	private SparseArray soundCache = new SparseArray();
	private SparseArray musicCache = new SparseArray();
	/**
	 * Holds the font objects under the ids assigned in loadFonts: 3000, 3001, 3005, 3010 and 3020.
	 */
	private SparseArray fontCache = new SparseArray();
	
	/**
	 * Empty; all caches come from the field initializers, and activity stays null until
	 * setActivity.
	 */
	TextureManager() {
	}
	 
	/**
	 * Must run before getTexture, getTiledTexture, loadJpgTexture, loadMapTextures, loadFonts or
	 * either frame getter. Logs at the wtf level on every call.
	 */
	public void setActivity(GameActivity activity) {
		this.activity = activity;
		Log.wtf(TAG, "res loaded");
    }
 
    /**
     * Synchronized so two threads racing on the first call cannot each create a manager; after
     * release() nulls the instance, the next call builds a fresh one with empty caches.
     */
    public static synchronized TextureManager getInstance() {
        if (instance == null) {
            instance = new TextureManager();
        }
        return instance;
    }
    
    /**
     * Returns null for any id loadFonts did not store, which means every id when loadFonts has not
     * run yet.
     */
    public org.andengine.opengl.font.a getFont(int fontId) {
    	return (org.andengine.opengl.font.a) fontCache.get(fontId);
    }
    
    /**
     * Lazy cache: the first call for a path loads the PNG through loadPngTexture and wraps it;
     * later calls with the same path return that same object without reading the asset again. This
     * cache is separate from tiledTextureCache, so asking for one path through both methods loads
     * the image twice.
     */
    public org.andengine.opengl.texture.a.d getTexture(String resPath) {
    	org.andengine.opengl.texture.a.d tex = (org.andengine.opengl.texture.a.d) textureCache.get(resPath);
    	if(tex==null)  {
    		tex = org.andengine.opengl.texture.a.e.a(loadPngTexture(resPath));
    		textureCache.put(resPath, tex);
    	}
    	return tex;
    }

    
    
    /**
     * Not cached: every call creates a new texture from the asset, so callers must keep the
     * returned region themselves. RGB_565 stores 16 bits per pixel with no alpha channel, which
     * fits opaque JPEG images. Returns null when an IOException is thrown.
     */
    public org.andengine.opengl.texture.a.d loadJpgTexture(String resPath) {
    	a_2 texture = null;
    	org.andengine.opengl.texture.a.d texReg = null;
    	try {
    		// Differs from loadPngTexture in both the format, RGB_565 instead of RGBA_4444, and
    		// the last argument.
    		texture =  new org.andengine.opengl.texture.bitmap.a(activity.p(), new JpgAssetSource(this, resPath), BitmapTextureFormat.RGB_565, org.andengine.opengl.texture.e.b);
			// Called before the region is made, so an IOException from the constructor or from f()
			// skips region creation and leaves texReg null.
			texture.f();
			texReg = org.andengine.opengl.texture.a.e.a(texture);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return texReg;
    }
    
    /**
     * Shorthand for a 1 by 1 grid; if the path is already cached with another grid, that cached
     * region is returned unchanged.
     */
    public org.andengine.opengl.texture.a.f getTiledTexture(String resPath) {
    	return getTiledTexture(resPath, 1, 1);
    }
    
    /**
     * A cache hit ignores cols and rows: calling with (path, 8, 1) and later (path, 4, 1) returns
     * the 8-column region both times. On a miss the PNG goes through loadPngTexture and is split
     * into cols by rows tiles.
     */
    public org.andengine.opengl.texture.a.f getTiledTexture(String resPath, int cols, int rows) {
    	org.andengine.opengl.texture.a.f tex = (org.andengine.opengl.texture.a.f) tiledTextureCache.get(resPath);
    	if(tex==null) {
    		tex = org.andengine.opengl.texture.a.e.a(loadPngTexture(resPath), cols, rows);
    		tiledTextureCache.put(resPath, tex);
    	}
    	return tex;
    }
    
    /**
     * Shared PNG loader for getTexture and getTiledTexture; RGBA_4444 keeps an alpha channel at 4
     * bits per channel, 16 bits per pixel. Returns null if the constructor throws IOException; if
     * f() throws instead, the texture already created is still returned.
     */
    private a_2 loadPngTexture(String resPath) {
    	a_2 texture = null;
    	try {
			texture =  new org.andengine.opengl.texture.bitmap.a(activity.p(), new PngAssetSource(this, resPath), BitmapTextureFormat.RGBA_4444, org.andengine.opengl.texture.e.f);
			texture.f();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return texture;
    }
    
    
    /**
     * Walks both SparseArrays by position with valueAt, which reaches every entry whatever its
     * key, and calls e() only on entries whose a() returns false. Runs from release() after the
     * texture caches are cleared.
     */
    private synchronized void releaseSounds() {
    	org.andengine.audio.sound.a sfx;
    	
		for (int i = 0; i < soundCache.size(); i++) {
			sfx = (org.andengine.audio.sound.a) soundCache.valueAt(i);
			if(!sfx.a()) sfx.e();
		}
		
		org.andengine.audio.music.a music;
		for (int i = 0; i < musicCache.size(); i++) {
			music = (org.andengine.audio.music.a) musicCache.valueAt(i);
			if(!music.a()) music.e();
		}
		
	}
    
    /**
     * Builds five fonts, each on its own atlas, from the same TTF asset, and stores them in
     * fontCache under fixed ids for getFont. Each font gets d() and then a(...) with its own
     * character list before it is stored. The sizes 22, 54, 42, 72 and 20 pair with atlases of
     * 128x256, 512x256, 256x256, 512x512 and 256x128, so larger sizes get larger atlases. A second
     * call replaces the entries under the same keys, and releaseFonts then reaches only the newer
     * set.
     */
    public synchronized void loadFonts() {        
		org.andengine.opengl.font.b.a("fnt/");
        // Base font: size 22 on a 128x256 atlas, with 0.7f and black passed after the white
        // colour.
        org.andengine.opengl.texture.atlas.a.a_2 baseFontTexture = new org.andengine.opengl.texture.atlas.a.a_2(activity.n().h(), 128, 256, org.andengine.opengl.texture.e.b);
        org.andengine.opengl.font.f baseFontStroke = org.andengine.opengl.font.b.a(activity.n().i(), baseFontTexture,
        		activity.getAssets(), "Action_Man.ttf", 22, true, Color.WHITE, 0.7f, Color.BLACK); 
        baseFontStroke.d();
        // Digits, both letter cases and punctuation including the asterisk, square brackets,
        // parentheses and apostrophe.
        baseFontStroke.a("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ.,:;/-+!?*()[]'".toCharArray());
        // SparseArray.append is fastest when each key is larger than every key already stored,
        // which 3000, 3001, 3005, 3010 and 3020 are in this order.
        fontCache.append(3000, baseFontStroke);
        
        org.andengine.opengl.texture.atlas.a.a_2 qmFontTexture = new org.andengine.opengl.texture.atlas.a.a_2(activity.n().h(), 512, 256, org.andengine.opengl.texture.e.b);
        // Size 54 on 512x256, passing 2 after the white colour.
        org.andengine.opengl.font.f qmFont = org.andengine.opengl.font.b.a(activity.n().i(), qmFontTexture,
        		activity.getAssets(), "Action_Man.ttf", 54, true, Color.WHITE, 2, Color.BLACK); 
        qmFont.d();
        // Compared with the base font, this list drops the asterisk, square brackets and
        // apostrophe but adds the percent sign.
        qmFont.a("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ.,:;/-+!?()%".toCharArray());
        fontCache.append(3001, qmFont);
        
        // This atlas uses the same last argument that loadPngTexture and the map atlas pass,
        // unlike the other font atlases.
        org.andengine.opengl.texture.atlas.a.a_2 gameOverFontTexture = new org.andengine.opengl.texture.atlas.a.a_2(activity.n().h(), 256, 256, org.andengine.opengl.texture.e.f);
        org.andengine.opengl.font.f gameOverFont = org.andengine.opengl.font.b.a(activity.n().i(), gameOverFontTexture, 
        		activity.getAssets(), "Action_Man.ttf", 42, true, Color.argb(100, 0, 0, 0), 1.0f, Color.BLACK);
        gameOverFont.d();
        // Letters plus ! and ? only, so digits cannot be drawn with this font.
        gameOverFont.a("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!?".toCharArray());
        fontCache.append(3005, gameOverFont);
        
        org.andengine.opengl.texture.atlas.a.a_2 textFontTexture = new org.andengine.opengl.texture.atlas.a.a_2(activity.n().h(), 512, 512, org.andengine.opengl.texture.e.b);
        // Largest font, size 72 on 512x512; its list is digits, both letter cases and ! only.
        org.andengine.opengl.font.f textFont = org.andengine.opengl.font.b.a(activity.n().i(), textFontTexture,
        		activity.getAssets(), "Action_Man.ttf", 72, true, Color.WHITE, 3, Color.BLACK); 
        textFont.d();
        textFont.a("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!".toCharArray());
        fontCache.append(3010, textFont);
        
        
        // Typed as font.a rather than font.f, and its factory call passes one colour without the
        // number and second colour the other four pass.
        org.andengine.opengl.texture.atlas.a.a_2 monokromFontTexture = new org.andengine.opengl.texture.atlas.a.a_2(activity.n().h(), 256, 128, org.andengine.opengl.texture.e.b);
        org.andengine.opengl.font.a monokromFont = org.andengine.opengl.font.b.a(activity.n().i(), monokromFontTexture,
        		activity.getAssets(), "Action_Man.ttf", 20, true, Color.WHITE); 
        // Same d() and a(...) sequence as the other fonts.
        monokromFont.d();
        monokromFont.a("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz.,".toCharArray());
        fontCache.append(3020, monokromFont);
        
        
    }
    
    
    /**
     * Calls e() on every stored font, walking by position like releaseSounds; the entries stay in
     * fontCache.
     */
    private synchronized void releaseFonts() {
    	for (int i = 0; i < fontCache.size(); i++) {
    		((org.andengine.opengl.font.a) fontCache.valueAt(i)).e();
		}
    }
    
    

	/**
	 * Packs every named image into one 1024x1024 RGBA_8888 atlas and returns their regions in the
	 * order given, so result[i] belongs to fileNames[i]. Nothing is cached, and each call makes a
	 * new atlas. With no names it returns an empty array and still builds the empty atlas. If the
	 * build throws, the exception is printed and the regions are returned anyway.
	 */
	public org.andengine.opengl.texture.a.d[] loadMapTextures(String... fileNames) {
		org.andengine.opengl.texture.atlas.a.b.a("gfx/map/");
 		org.andengine.opengl.texture.atlas.a.c gameTextureAtlas = new org.andengine.opengl.texture.atlas.a.c(activity.n().h(), 1024, 1024, BitmapTextureFormat.RGBA_8888, org.andengine.opengl.texture.e.f);
		org.andengine.opengl.texture.a.d[] result = new org.andengine.opengl.texture.a.d[fileNames.length]; 
		for (int i = 0; i < fileNames.length; i++) {
			Log.d(TAG, "loadTexturesForMap=" + fileNames[i]);
			// Every region is added before the build step below, so the build places all images of
			// the map in one pass.
			result[i] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, fileNames[i]);
        }
		
		// build textureatlas
		try {
			// Builder arguments are (1, 1, 1) here, against (0, 0, 1) for the frame atlases; f()
			// is chained inside the same try, so a build exception also skips f().
			gameTextureAtlas.a(new org.andengine.opengl.texture.atlas.buildable.builder.a(1, 1, 1)).f();
		} catch (ITextureAtlasBuilder$TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		
		
		return result;
	}
	
	/**
	 * Returns the cached 21-slot array for id or builds it once. Knight layout: 0 to 7 standing by
	 * direction, 8 to 15 moving, 16 dead, 17 to 20 hitting. Slots 0 to 4 come from the up,
	 * up_right, right, right_down and down files, while 5 to 7 reuse 3, 2 and 1 in that order. Any
	 * id other than PLAYER_KNIGHT gets an array of 21 nulls, which is still cached.
	 */
	public org.andengine.opengl.texture.a.f[] getPlayerFrames(Id id) {
		org.andengine.opengl.texture.a.f[] frames = (org.andengine.opengl.texture.a.f[]) frameCache.get(id);
		if(frames==null)  {
			int cols = 1;
			int rows = 1;
			// Fixed length 21 so every frame array, player or monster, keeps the same slot layout.
			frames = new org.andengine.opengl.texture.a.f[21];
			org.andengine.opengl.texture.atlas.a.b.a("gfx/player/");
	 		// Two atlases are created; only the knight_hit_right_down sheet goes on the Move
	 		// atlas, and every other knight image goes on the Stand atlas.
	 		org.andengine.opengl.texture.atlas.a.c gameTextureAtlasStand = new org.andengine.opengl.texture.atlas.a.c(activity.n().h(), 1024, 1024, BitmapTextureFormat.RGBA_8888, org.andengine.opengl.texture.e.b);
	 		org.andengine.opengl.texture.atlas.a.c gameTextureAtlasMove = new org.andengine.opengl.texture.atlas.a.c(activity.n().h(), 1024, 1024, BitmapTextureFormat.RGBA_8888, org.andengine.opengl.texture.e.b);
	 		if(id==Id.PLAYER_KNIGHT) {
	 			cols = 1;
	 			rows = 1;
				frames[0] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlasStand, activity, "knight_stand_up.png", cols, rows);
				frames[1] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlasStand, activity, "knight_stand_up_right.png", cols, rows);
				frames[2] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlasStand, activity, "knight_stand_right.png", cols, rows);
				frames[3] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlasStand, activity, "knight_stand_right_down.png", cols, rows);
				frames[4] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlasStand, activity, "knight_stand_down.png", cols, rows);
				// Mirrored directions share regions: 5 is 3, 6 is 2 and 7 is 1, so a change to one
				// slot's source shows up in its pair.
				frames[5] = frames[3];
				frames[6] = frames[2];
				frames[7] = frames[1];
				// Each move sheet is split into 8 columns in one row; slots 13 to 15 reuse 11, 10
				// and 9 just as the standing slots do.
				cols = 8;
	 			rows = 1;
				frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlasStand, activity, "knight_move_up.png", cols, rows);
				frames[9]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlasStand, activity, "knight_move_up_right.png", cols, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlasStand, activity, "knight_move_right.png", cols, rows);
				frames[11] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlasStand, activity, "knight_move_right_down.png", cols, rows);
				frames[12] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlasStand, activity, "knight_move_down.png", cols, rows);
				frames[13] = frames[11];
				frames[14] = frames[10];
				frames[15] = frames[9];
				// death
				cols = 1;
	 			rows = 1;
				// The dead image is a single 1 by 1 frame.
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlasStand, activity, "knight_dead.png", cols, rows);
				// Hit sheets use 5 columns; slot 19 reuses 18 and 20 reuses 17.
				cols = 5;
	 			rows = 1;
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlasStand, activity, "knight_hit_up_right.png", cols, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlasMove, activity, "knight_hit_right_down.png", cols, rows);
				frames[19] = frames[18];
				frames[20] = frames[17];
	 		}
	 		

	 		try {
				// Both builds share one try, so if the Stand atlas build throws, the Move atlas
				// build is skipped; f() is still called on both afterwards.
				gameTextureAtlasStand.a(new org.andengine.opengl.texture.atlas.buildable.builder.a(0, 0, 1));
				gameTextureAtlasMove.a(new org.andengine.opengl.texture.atlas.buildable.builder.a(0, 0, 1));
			} catch (ITextureAtlasBuilder$TextureAtlasBuilderException e) {
				e.printStackTrace();
			}
	 		gameTextureAtlasStand.f();
	 		gameTextureAtlasMove.f();
	 		// Cached even when a build failed, so the next call for this id returns the stored
	 		// array without building again.
	 		frameCache.put(id, frames);   
		}
		return frames;
	}
	
	/**
	 * Monster counterpart of getPlayerFrames with the same 21-slot layout on a single atlas. Most
	 * branches load only slots 0, 2, 8, 10 and 16, some also 17 and 18, and the loop after the
	 * build fills the remaining slots from those. cols and rows start at 1, and move and attack
	 * sheets pass their column count directly, for example 7 for popo moves and 5 for popo hits.
	 */
	public org.andengine.opengl.texture.a.f[] getMonsterFrames(Id id) {
		org.andengine.opengl.texture.a.f[] frames = (org.andengine.opengl.texture.a.f[]) frameCache.get(id);
		if(frames==null)  {
			Log.d(TAG, "load textures for " + id);
			int cols = 1;
			int rows = 1;
			frames = new org.andengine.opengl.texture.a.f[21];
			org.andengine.opengl.texture.atlas.a.b.a("gfx/monster/");
	 		// One 1024x1024 atlas holds every image of the chosen branch.
	 		org.andengine.opengl.texture.atlas.a.c gameTextureAtlas = new org.andengine.opengl.texture.atlas.a.c(activity.n().h(), 1024, 1024, BitmapTextureFormat.RGBA_8888, org.andengine.opengl.texture.e.b);
	 		
	 		// Egg and cocoon ids set only slot 0 and death slot 16; traced through the fill loop,
	 		// every other slot, 1 to 15 and 17 to 20, ends up as the slot 0 image.
	 		if(id==Id.COCOON) {
				frames[0] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "monster_cocoon.png", cols, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "monster_cocoon_die.png", cols, rows);
	 		} else if(id==Id.CHAINED_COCOON) {
	 			frames[0] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "chained_cocoon.png", cols, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "chained_cocoon_die.png", cols, rows);
	 		} else if(id==Id.EGGS) {
	 			frames[0] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "eggs.png", cols, rows);
	 			frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "eggs_d.png", cols, rows);
	 		} else if(id==Id.HARD_EGGS) {
	 			frames[0] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "hard_eggs.png", cols, rows);
	 			frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "hard_eggs_d.png", cols, rows);
	 		} else if(id==Id.SNAKE_EGG) {
	 			frames[0] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "snake_egg.png", cols, rows);
	 			frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "snake_egg_d.png", cols, rows);
	 		} else if(id==Id.POPO || id==Id.POPO_BOSS) {
	 			frames[0] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "popo_stand_up_right.png", cols, rows);
	 			frames[2] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "popo_stand_right_down.png", cols, rows);
	 			// Popo move sheets have 7 columns, and its hit sheets below have 5.
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "popo_move_up_right.png", 7, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "popo_move_right_down.png", 7, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "popo_die.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "popo_hit_up_right.png", 5, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "popo_hit_right_down.png", 5, rows);
	 		} else if(id==Id.ANGRY_POPO) {
	 			frames[0] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "angry_popo_stand_up_right.png", cols, rows);
	 			frames[2] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "angry_popo_stand_right_down.png", cols, rows);
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "angry_popo_move_up_right.png", 7, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "angry_popo_move_right_down.png", 7, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "angry_popo_die.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "angry_popo_hit_up_right.png", 5, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "angry_popo_hit_right_down.png", 5, rows);
	 		} else if(id==Id.SNAKE) {
				// Snake, snake lord, fungy and fungy boss load no slot 17 or 18, so the fill loop
				// gives them the 6-column move sheets there.
				frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "snake_sur.png", cols, rows);
				frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "snake_srd.png", cols, rows);
				frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "snake_mur.png", 6, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "snake_mrd.png", 6, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "snake_d.png", cols, rows);
	 		} else if(id==Id.SNAKE_LORD) {
				frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "snakelord_sur.png", cols, rows);
				frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "snakelord_srd.png", cols, rows);
				frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "snakelord_mur.png", 6, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "snakelord_mrd.png", 6, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "snakelord_d.png", cols, rows);
	 		} else if(id==Id.MINU) {
				// Minu and minuris add 5-column hit sheets in slots 17 and 18.
				frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "minu_sur.png", cols, rows);
				frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "minu_srd.png", cols, rows);
				frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "minu_mur.png", 6, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "minu_mrd.png", 6, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "minu_d.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "minu_hur.png", 5, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "minu_hrd.png", 5, rows);
	 		} else if(id==Id.MINURIS) {
				frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "minuris_sur.png", cols, rows);
				frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "minuris_srd.png", cols, rows);
				frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "minuris_mur.png", 6, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "minuris_mrd.png", 6, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "minuris_d.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "minuris_hur.png", 5, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "minuris_hrd.png", 5, rows);
	 		} else if(id==Id.GREEN_PLANT) {
				// Only a stand, a move and a death image: the fill loop makes 1 to 7 copies of
				// slot 0, and 9 to 15, 17 and 18 copies of the 4-column move sheet in slot 8.
				frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "green_plant_s.png", cols, rows);
				frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "green_plant_m.png", 4, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "green_plant_d.png", cols, rows);
	 		} else if(id==Id.CURSED_WATER_TREE) {
				frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "cursed_water_tree_s.png", cols, rows);
				// The cursed water tree move sheet has 3 columns.
				frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "cursed_water_tree_m.png", 3, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "cursed_water_tree_d.png", cols, rows);
	 		} else if(id==Id.HERBAL_POPO || id==Id.GIANT_HERBAL_POPO || id==Id.FAT_SLICK) {
	 			// Three ids share the herbal popo images, each building its own cached array.
	 			frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "herbal_popo_sur.png", cols, rows);
	 			frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "herbal_popo_srd.png", cols, rows);
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "herbal_popo_mur.png", 7, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "herbal_popo_mrd.png", 7, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "herbal_popo_d.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "herbal_popo_aur.png", 5, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "herbal_popo_ard.png", 5, rows);
	 		} else if(id==Id.ANT) {
	 			frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "ant_sur.png", cols, rows);
	 			frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "ant_srd.png", cols, rows);
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "ant_mur.png", 4, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "ant_mrd.png", 4, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "ant_d.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "ant_aur.png", 4, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "ant_ard.png", 4, rows);
	 		} else if(id==Id.VITRESS) {
	 			frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "vitress_sur.png", cols, rows);
	 			frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "vitress_srd.png", cols, rows);
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "vitress_mur.png", 4, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "vitress_mrd.png", 4, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "vitress_d.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "vitress_aur.png", 4, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "vitress_ard.png", 4, rows);
	 		} else if(id==Id.FUNGY) {
	 			frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungy_sur.png", cols, rows);
	 			frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungy_srd.png", cols, rows);
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungy_mur.png", 6, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungy_mrd.png", 6, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungy_d.png", cols, rows);
	 		} else if(id==Id.BIG_FUNGY_BOSS) {
	 			frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungy_boss_sur.png", cols, rows);
	 			frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungy_boss_srd.png", cols, rows);
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungy_boss_mur.png", 6, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungy_boss_mrd.png", 6, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungy_boss_d.png", cols, rows);
	 		} else if(id==Id.FLAMY_FUNGY) {
	 			// This branch and the next three fill all 21 slots themselves with 1 by 1 images,
	 			// so the fill loop changes nothing for them; slots 17 and 18 load the move files
	 			// again as separate regions on the atlas.
	 			frames[0] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "flamy_fungy_stand_up_right.png", cols, rows);
	 			frames[1] = frames[0];
	 			frames[2] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "flamy_fungy_stand_right_down.png", cols, rows);
	 			frames[3] = frames[2];
	 			frames[4] = frames[2];
	 			frames[5] = frames[2];
	 			frames[6] = frames[0];
	 			frames[7] = frames[0];
	 			frames[8] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "flamy_fungy_move_up_right.png", cols, rows);
	 			frames[9] = frames[8];
	 			frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "flamy_fungy_move_right_down.png", cols, rows);
	 			frames[11] = frames[10];
	 			frames[12] = frames[10];
	 			frames[13] = frames[10];
	 			frames[14] = frames[8];
	 			frames[15] = frames[8];
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "flamy_fungy_die.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "flamy_fungy_move_up_right.png", cols, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "flamy_fungy_move_right_down.png", cols, rows);
	 			frames[19] = frames[18];
	 			frames[20] = frames[17];
	 		} else if(id==Id.FUNGEVIL) {
	 			frames[0] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungevil_stand_up_right.png", cols, rows);
	 			frames[1] = frames[0];
	 			frames[2] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungevil_stand_right_down.png", cols, rows);
	 			frames[3] = frames[2];
	 			frames[4] = frames[2];
	 			frames[5] = frames[2];
	 			frames[6] = frames[0];
	 			frames[7] = frames[0];
	 			frames[8] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungevil_move_up_right.png", cols, rows);
	 			frames[9] = frames[8];
	 			frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungevil_move_right_down.png", cols, rows);
	 			frames[11] = frames[10];
	 			frames[12] = frames[10];
	 			frames[13] = frames[10];
	 			frames[14] = frames[8];
	 			frames[15] = frames[8];
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungevil_die.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungevil_move_up_right.png", cols, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "fungevil_move_right_down.png", cols, rows);
	 			frames[19] = frames[18];
	 			frames[20] = frames[17];
	 		} else if(id==Id.ROCKY_FUNGY) {
	 			// Slots 0 and 8 load the same stand file, and so do 2 and 10; only 17 and 18 use
	 			// the mv files.
	 			frames[0] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "mnstr_stn_fng_stnd_up_rght.png", cols, rows);
	 			frames[1] = frames[0];
	 			frames[2] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "mnstr_stn_fng_stnd_rght_dwn.png", cols, rows);
	 			frames[3] = frames[2];
	 			frames[4] = frames[2];
	 			frames[5] = frames[2];
	 			frames[6] = frames[0];
	 			frames[7] = frames[0];
	 			frames[8] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "mnstr_stn_fng_stnd_up_rght.png", cols, rows);
	 			frames[9] = frames[8];
	 			frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "mnstr_stn_fng_stnd_rght_dwn.png", cols, rows);
	 			frames[11] = frames[10];
	 			frames[12] = frames[10];
	 			frames[13] = frames[10];
	 			frames[14] = frames[8];
	 			frames[15] = frames[8];
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "mnstr_stn_fng_die.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "mnstr_stn_fng_mv_up_rght.png", cols, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "mnstr_stn_fng_mv_rght_dwn.png", cols, rows);
	 			frames[19] = frames[18];
	 			frames[20] = frames[17];
	 		}  else if(id==Id.DEATH_ROCK) {
	 			frames[0] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "death_rock_stnd_up_rght.png", cols, rows);
	 			frames[1] = frames[0];
	 			frames[2] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "death_rock_stnd_rght_dwn.png", cols, rows);
	 			frames[3] = frames[2];
	 			frames[4] = frames[2];
	 			frames[5] = frames[2];
	 			frames[6] = frames[0];
	 			frames[7] = frames[0];
	 			frames[8] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "death_rock_stnd_up_rght.png", cols, rows);
	 			frames[9] = frames[8];
	 			frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "death_rock_stnd_rght_dwn.png", cols, rows);
	 			frames[11] = frames[10];
	 			frames[12] = frames[10];
	 			frames[13] = frames[10];
	 			frames[14] = frames[8];
	 			frames[15] = frames[8];
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "death_rock_die.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "death_rock_mv_up_rght.png", cols, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "death_rock_mv_rght_dwn.png", cols, rows);
	 			frames[19] = frames[18];
	 			frames[20] = frames[17];
	 		} else if(id==Id.SPOOKY) {
	 			// Slots 17 and 18 both load spooky_a.png as two separate regions.
	 			frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "spooky_sur.png", cols, rows);
	 			frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "spooky_srd.png", cols, rows);
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "spooky_mur.png", 4, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "spooky_mrd.png", 4, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "spooky_d.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "spooky_a.png", 4, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "spooky_a.png", 4, rows);
	 		} else if(id==Id.HOROBOO) {
	 			frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "horoboo_sur.png", cols, rows);
	 			frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "horoboo_srd.png", cols, rows);
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "horoboo_mur.png", 4, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "horoboo_mrd.png", 4, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "horoboo_d.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "horoboo_a.png", 4, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "horoboo_a.png", 4, rows);
	 		} else if(id==Id.DEADARUS) {
	 			
	 			// Reuses the knight image files, passing the player folder string first, just as
	 			// the monster folder string is passed above. Only the up_right and right_down
	 			// images load here; the fill loop derives every other direction.
	 			org.andengine.opengl.texture.atlas.a.b.a("gfx/player/");
	 			
				frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "knight_stand_up_right.png", cols, rows);
				frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "knight_stand_right_down.png", cols, rows);
				// Move sheets have 8 columns, as for the player knight.
				cols = 8;
	 			rows = 1;
				frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "knight_move_up_right.png", cols, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "knight_move_right_down.png", cols, rows);
				// death
				cols = 1;
	 			rows = 1;
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "knight_dead.png", cols, rows);
				// Hit sheets have 5 columns, as for the player knight.
				cols = 5;
	 			rows = 1;
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "knight_hit_up_right.png", cols, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "knight_hit_right_down.png", cols, rows);
	 		} else if(id==Id.WARG) {
	 			frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "warg_sur.png", cols, rows);
	 			frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "warg_srd.png", cols, rows);
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "warg_mur.png", 4, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "warg_mrd.png", 4, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "warg_d.png", cols, rows);
				// Warg attack sheets use 3 columns, against 4 for their move sheets.
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "warg_aur.png", 3, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "warg_ard.png", 3, rows);
	 		} else if(id==Id.STORMY_WARG) {
	 			frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "stormy_warg_sur.png", cols, rows);
	 			frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "stormy_warg_srd.png", cols, rows);
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "stormy_warg_mur.png", 4, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "stormy_warg_mrd.png", 4, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "stormy_warg_d.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "stormy_warg_aur.png", 3, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "stormy_warg_ard.png", 3, rows);
	 		} else if(id==Id.MR_EGG) {
	 			frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "mregg_sur.png", cols, rows);
	 			frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "mregg_srd.png", cols, rows);
	 			// Slots 8 and 10 take the wur and wrd files, 4 columns each.
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "mregg_wur.png", 4, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "mregg_wrd.png", 4, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "mregg_d.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "mregg_aur.png", 4, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "mregg_ard.png", 4, rows);
	 		} else if(id==Id.KORG) {
	 			frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "korg_sur.png", cols, rows);
	 			frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "korg_srd.png", cols, rows);
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "korg_wur.png", 4, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "korg_wrd.png", 4, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "korg_d.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "korg_aur.png", 4, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "korg_ard.png", 4, rows);
	 		} else if(id==Id.SLIPPER) {
	 			frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "slipper_sur.png", cols, rows);
	 			frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "slipper_srd.png", cols, rows);
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "slipper_mur.png", 4, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "slipper_mrd.png", 4, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "slipper_d.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "slipper_hur.png", 4, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "slipper_hrd.png", 4, rows);
	 		} else if(id==Id.BABY_SLIPPER) {
	 			frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "baby_slipper_sur.png", cols, rows);
	 			frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "baby_slipper_srd.png", cols, rows);
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "baby_slipper_mur.png", 4, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "baby_slipper_mrd.png", 4, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "baby_slipper_d.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "baby_slipper_hur.png", 4, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "baby_slipper_hrd.png", 4, rows);
	 		} else if(id==Id.GOLDEN_SLIPPER) {
	 			frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "golden_slipper_sur.png", cols, rows);
	 			frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "golden_slipper_srd.png", cols, rows);
	 			frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "golden_slipper_mur.png", 4, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "golden_slipper_mrd.png", 4, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "golden_slipper_d.png", cols, rows);
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "golden_slipper_hur.png", 4, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "golden_slipper_hrd.png", 4, rows);
	 		} else if(id==Id.RAGNAROTH) {
				frames[0]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "rag_sur.png", cols, rows);
				frames[2]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "rag_srd.png", cols, rows);
				frames[8]  = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "rag_mur.png", 6, rows);
				frames[10] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "rag_mrd.png", 6, rows);
				frames[16] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "rag_d.png", cols, rows);
				// Ragnaroth attack sheets use 3 columns and its move sheets 6.
				frames[17] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "rag_aur.png", 3, rows);
				frames[18] = org.andengine.opengl.texture.atlas.a.b.a(gameTextureAtlas, activity, "rag_ard.png", 3, rows);
	 		}
	 		
	 		
	 		try {
				// Runs after every branch, even when no branch matched and nothing was added.
				gameTextureAtlas.a(new org.andengine.opengl.texture.atlas.buildable.builder.a(0, 0, 1));
			} catch (ITextureAtlasBuilder$TextureAtlasBuilderException e) {
				e.printStackTrace();
			}
	 		// Called even when the build above threw.
	 		gameTextureAtlas.f();
	 		
	 		// fill the missing directions with the nearest loaded frames
	 		for (int i = 0; i < frames.length; i++) {
	 			// Runs left to right so the default case can copy frames[i-1], which is already
	 			// set by then; once slot 0 is set, every copy source is non-null. An id that
	 			// matches no branch leaves slot 0 null, and the default case then reads frames[-1]
	 			// and throws ArrayIndexOutOfBoundsException.
	 			if(frames[i]==null) {
	 				switch(i) {
		 				// Slot 6 takes slot 0 rather than slot 5, so for popo, with 0 and 2
		 				// loaded, slots 3 to 5 repeat slot 2 while 6 and 7 repeat slot 0.
		 				case 6:
		 					frames[i] = frames[0];
		 					break;
		 				// Slot 14 likewise goes back to slot 8, so 11 to 13 follow the move sheet
		 				// in slot 10 and 14 to 15 follow slot 8.
		 				case 14:
		 					frames[i] = frames[8];
		 					break;
		 				// With no attack sheet, slot 17 falls back to the move sheet in slot 8,
		 				// and slot 18 below to slot 10.
		 				case 17:
		 					frames[i] = frames[8]; 
		 					break;
		 				case 18:
		 					frames[i] = frames[10];
		 					break;
		 				// Slot 20 pairs with 17, while slot 19 copies 18 through the default case.
		 				case 20:
		 					frames[i] = frames[17];
		 					break;
		 				default:
		 					frames[i] = frames[i-1];
		 			}
	 			}
	 		}
	 		// Stored only after the fill loop, so a cached array never holds null slots when slot
	 		// 0 was set.
	 		frameCache.put(id, frames);   
		}
		return frames;
		
	}
	
	/**
	 * Reads json/<config name>.json from the assets; for example, a config name of forest opens
	 * json/forest.json. It takes the activity from GameScene, not from the activity field, so it
	 * needs GameScene's instance and activity but not setActivity. Returns null on an IOException
	 * or on malformed JSON.
	 */
	public JSONObject loadJson(Id mapId) {
		JSONObject jsonObject = null;
		try {
			InputStream is = GameScene.getInstance().getActivity().getAssets().open("json/" + mapId.getConfigName() + ".json");
			// Sizes the buffer from available() and fills it with one read call before decoding
			// the bytes as UTF-8.
			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);
			is.close();

			String json = new String(buffer, "UTF-8");

			jsonObject = new JSONObject(json);
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return jsonObject;
	}
    
    /**
     * Empties and then nulls the three texture caches. This only drops references and calls
     * nothing on the textures, regions or atlases, and System.gc() is only a hint to the JVM.
     */
    private synchronized void clearCaches() {
    	textureCache.clear();
    	textureCache = null;
    	tiledTextureCache.clear();
    	tiledTextureCache = null;
    	frameCache.clear();
    	frameCache = null;
    	System.gc();
    }
 
    /**
     * Teardown order: texture caches, then sounds, fonts, the activity and finally the singleton.
     * Afterwards getInstance() returns a new manager, which needs setActivity again before any
     * loader runs.
     */
    public void release() {
    	clearCaches();
    	releaseSounds();
    	releaseFonts();
    	activity = null;
        instance = null;
    }
 
}
