/*
 * Singleton scene that owns the game session: it builds the hero from a save or from new-game
 * defaults, moves between maps, and re-attaches the map's entities and HUD each time it is shown.
 * A map switch goes through changeMap, which blocks input, caches the old map's monsters and posts
 * a ScenePlacementTask. That task builds the new map, calls restoreCachedMonsters and re-enters
 * this scene, which runs show and unblocks input. The first update lazily creates the sound
 * manager and cover scene, and later updates suspend the map while another screen is current.
 * loadGame needs that first update to have run, because it closes the cover scene.
 */
package de.fenvanex.game.ragnaroths;

import android.os.SystemClock;
import android.util.Log;

import de.fenvanex.game.ragnaroths.equipment.PlayServicesManager;
import de.fenvanex.game.ragnaroths.equipment.Avatar;
import de.fenvanex.game.ragnaroths.ui.CoverScene;
import de.fenvanex.game.ragnaroths.ui.HudScene;
import de.fenvanex.game.ragnaroths.ui.Screen;
import de.fenvanex.game.ragnaroths.ui.TileMapScene;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.SaveGame;
import de.fenvanex.game.ragnaroths.util.SaveGame.SJob;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;

public class GameScene extends org.andengine.entity.b.e implements Screen{
	private static final String TAG=GameScene.class.getSimpleName();
	/**
	 * Created lazily by getInstance and cleared by release, so the first getInstance after release
	 * builds a fresh scene.
	 */
	private static GameScene instance;
    /**
     * Counts seconds of play: the update adds each frame's elapsed seconds, and loadGame seeds it
     * from the save's milliseconds, so a stored 90000 starts it at 90.0.
     */
    public double playedTime;
    /**
     * Compared against this in both the update and show; any other value makes the update suspend
     * the map and makes show attach nothing.
     */
    public Screen currentScene;
    public NpcSprite activeNpc;
    public SoundManager sounds;
    private GameActivity activity;
    private CoverScene coverScene;
    TileMapScene map;
    private HudScene layers;
    Hero player;
    /**
     * Taken from the save in loadGame, or a new empty map for a new game.
     */
    public EnumMap bossSpawns;
    private boolean initialized = false;
    /**
     * Records that c(true) has already been called on the map, so each leave calls c(true) once
     * and each return calls c(false) once.
     */
    private boolean suspended = false;
    /**
     * Set by changeMap and cleared by ScenePlacementTask after the new map is entered; while it is
     * set, the touch handler consumes every event.
     */
    private boolean inputBlocked = false;
    private boolean loaded = false;
    private boolean coverPending = false;
    /**
     * Keyed by map Id; each value is an ArrayList of MonsterSnapshot. cacheMonsters writes it when
     * a map is left, and restoreCachedMonsters removes it when that map is next built.
     */
    public EnumMap cachedMonsters = new EnumMap(Id.class);
    
    public static GameScene getInstance(){
    	if(instance==null)
    		instance=new GameScene();
    	return instance;
    }
    
    private GameScene(){
		super();
        s();
        f(true);
        g(true);
	}

    /**
     * Runs once, from the first update. activity must already be set through setActivity, since
     * SoundManager is built from it.
     */
    private void initSubsystems() {
        sounds = new SoundManager(activity);
        coverScene = new CoverScene();
        coverScene.enter(this);
        initialized = true;
    }

    @Override
    protected void a(org.andengine.opengl.util.c glState, org.andengine.engine.a.a_2 camera) {
        super.a(glState, camera);
        if (coverPending) {
            PlayServicesManager.getInstance().getSaveGame().metaCover = GameUtils.captureScreenBitmap(0, 0, 1024, 600);
            coverPending = false;
        }
    }
	
    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (!initialized) {
            initSubsystems();
        }
        if (map != null) {
            /* pause map when player is outside the game */
            if (currentScene != this) {
                // PvP maps are never suspended. Because suspended stays false for them, returning
                // to this scene also skips c(false).
                if (!suspended && !map.isPvp()) {
                    map.c(true);
                    suspended = true;
                }
            } else if (currentScene == this && suspended) {
                map.c(false);
                suspended = false;
            }
        }
        // Runs whatever the current screen is, so play time keeps counting while the map is
        // suspended.
        this.playedTime += secondsElapsed;
    }
    
    @Override
    public boolean a(org.andengine.input.a.a_2 pTouchEvent) {
        if (inputBlocked) {
            return true; // consume touches while blocked
        } else {
            return super.a(pTouchEvent);
        }
    }
    
    public void requestCover() {
        coverPending = true;
    }
    
    /**
     * Precondition: coverScene exists, i.e. initSubsystems has run. It is closed and dropped here,
     * so loadGame works once per cover scene. A null save starts a new game instead.
     */
    public void loadGame(SaveGame saveGame) {
    	Log.wtf(TAG,"loadGame="+saveGame);
        coverScene.close();
        coverScene = null;
        loaded = true;
        layers = new HudScene();
        if (saveGame != null) {
            SJob savedPlayer = saveGame.getJob(saveGame.lastPlayedJob);
            player = new Hero(saveGame.lastPlayedJob, savedPlayer.name, 0.f, 0.f);
            player.setMarks(savedPlayer.marks);
            // Bag items go to the equip panel. Every pet item goes to the inventory panel, and
            // pets whose STATE mark is 6 are also spawned through spawnSummon.
            for(Item item:(ArrayList<Item>) savedPlayer.getBagItems()){
            	player.getEquipPanel().addItem(item, false, false, false);
            }
            for(Item pet:(ArrayList<Item>) savedPlayer.getPetItems()){
            	if (pet.getMark(Mark.STATE) == 6)
                {
            		player.getInventoryPanel().addItem(pet, false, false, false);
                    player.spawnSummon(pet);
                } else
                {
                	player.getInventoryPanel().addItem(pet, false, false, false);
                }
            }
            player.setInventory(savedPlayer.getMailBoxItems());
            // Equipment is read by slot in the order 70, 71, 74, 72, 73, and empty slots are
            // skipped.
            Item weapon = savedPlayer.getEquip(70);
            if (weapon != null) {
                player.equipItem(weapon);
            }
            Item armor = savedPlayer.getEquip(71);
            if (armor != null) {
                player.equipItem(armor);
            }
            Item shield = savedPlayer.getEquip(74);
            if (shield != null) {
                player.equipItem(shield);
            }
            Item amulet = savedPlayer.getEquip(72);
            if (amulet != null) {
                player.equipItem(amulet);
            }
            Item ring = savedPlayer.getEquip(73);
            if (ring != null) {
                player.equipItem(ring);
            }
            this.bossSpawns = saveGame.bossSpawnWhen;
            // same=true skips the autosave and cacheMonsters, which matters here because no map
            // exists yet when a save is first loaded.
            changeMap(savedPlayer.map, savedPlayer.x, savedPlayer.y, true);
            // Grants one BOX_SURPRISE when at least 43200000 ms (12 hours) have passed since the
            // stored reward time. It also grants one when the clock is below the stored time,
            // since elapsedRealtime restarts at boot, but the clock is already past 12 hours. &&
            // binds tighter than ||, so that second case is one clause. Example: stored 1000000
            // and now 44300000 passes the first test, because 44300000 >= 44200000.
            if (SystemClock.elapsedRealtime() >= saveGame.elapsedRealtimeRewarded + 43200000 || SystemClock.elapsedRealtime() < saveGame.elapsedRealtimeRewarded && SystemClock.elapsedRealtime() >= 43200000) {
            	Log.d(TAG, "add daily reward");
                player.addToInventory(EntityBootstrap.createDefault(Id.BOX_SURPRISE));
                saveGame.elapsedRealtimeRewarded = SystemClock.elapsedRealtime();
            }
            this.playedTime = ((double)saveGame.metaPlayedTime / 1000);
        } else {
            // New game: a level 2 knight at full HP with a wooden stick and an empty inventory,
            // placed at 180,620 on the coast camp map.
            player = new Hero(Id.PLAYER_KNIGHT, "", 0.f, 0.f);
            EntityBootstrap.initKnightStats(player);
            player.setMark(Mark.LV, 2);
            player.setMark(Mark.HP_IS, player.getMark(Mark.HP));
            player.equipItem(EntityBootstrap.createDefault(Id.WEAPON_WOODEN_STICK));
            player.setInventory(new ArrayList());
            changeMap(Id.MAP_COAST_CAMP, 180.f, 620.f, true);
            this.bossSpawns = new EnumMap(Id.class);
        }
    }
    
    /**
     * The input block set here lasts until the posted ScenePlacementTask unblocks it after
     * entering the new map. Music starts at once, before that task has built the map.
     */
    public void changeMap(Id id, float tx, float ty, boolean same) {
        blockInput(); // prevent user to click buttons while map changes
        if (!same) {
            // Only a real map switch saves locally and caches monsters; a reload onto the same
            // map (same=true) does neither.
            PlayServicesManager.getInstance().autoSave(false); 
            // Must run before the task is posted, because it reads map and map.mapId, which the
            // task replaces with the new map.
            this.cacheMonsters();
        }
        activity.n().a(new ScenePlacementTask(this, id, tx, ty));
        this.sounds.playMapMusic(id);
    }
    
    /**
     * Keeps only STATE 2 monsters that are hurt (HP_IS below HP), have spawnType 1, or whose
     * leader is hurt. The list replaces any earlier entry for this map, even when it is empty.
     */
    private void cacheMonsters() {
        ArrayList cachedMonsters_ = new ArrayList();
        for(Mob monster:(ArrayList<Mob>) map.getPlayers()){
        	if (monster.getMark(Mark.STATE) == 2
                && (monster.getMark(Mark.HP_IS) < monster.getMark(Mark.HP)
                   || monster.spawnType == 1
                   || monster.leader != null
                      && monster.leader.getMark(Mark.HP_IS) < monster.leader.getMark(Mark.HP))){
                cachedMonsters_.add(monster.snapshot());
            }
        }
        cachedMonsters.put(map.mapId, cachedMonsters_);
    }

    /**
     * Runs after the new map is built. Each map mob takes the first remaining snapshot with the
     * same id whose TYPE mark, passed through GameUtils.computeHalfCost, equals the mob's TYPE
     * mark. The matched snapshot is removed, so one snapshot updates at most one mob.
     */
    final void restoreCachedMonsters() {
       ArrayList monsters= (ArrayList) cachedMonsters.get(map.mapId);
        if (monsters != null
            && monsters.size() > 0) {
            for(final Mob monster:(ArrayList<Mob>) map.getPlayers()) {
            	final Iterator monsterIter=monsters.iterator();
            	while(monsterIter.hasNext()){
            		MonsterSnapshot monsterSnapshot=(MonsterSnapshot) monsterIter.next();
                    if (monster.id == monsterSnapshot.id 
                    	&& monster.getMark(Mark.TYPE)==GameUtils.computeHalfCost(((Long)monsterSnapshot.marks.get(Mark.TYPE)).longValue())) {
                    	Log.wtf(TAG,"cached monster identical="+monster);
                        monster.lookId = monsterSnapshot.lookId;
                        monster.teleportTo(monsterSnapshot.x, monsterSnapshot.y);
                        monster.setHome(monsterSnapshot.homeX, monsterSnapshot.homeY);
                        monster.setMarks(monsterSnapshot.marks);
                        monster.dropChances = monsterSnapshot.dropChances;
                        monster.respawnTime = monsterSnapshot.respawnTime;
                        monsterIter.remove();
                        break;
                    }
                }
            }
            /* cached monsters without a match on the map are spawned anew */
            if (monsters.size() > 0) {
                Iterator monsterIter = monsters.iterator();
                while(monsterIter.hasNext()){
                	MonsterSnapshot snapshot = (MonsterSnapshot) monsterIter.next();
                    Mob monster = EntityBootstrap.spawnMonsterWithChildren(map, snapshot.id, 0, (int) GameUtils.computeHalfCost(((Long)snapshot.marks.get(Mark.TYPE)).longValue()), 1);
                    monster.lookId = snapshot.lookId;
                    monster.teleportTo(snapshot.x, snapshot.y);
                    monster.setHome(snapshot.homeX, snapshot.homeY);
                    monster.setMarks(snapshot.marks);
                    monster.dropChances = snapshot.dropChances;
                    if (monster.getMark(Mark.TYPE) == 33)
                    {
                        monster.setTint(GameUtils.WHITE_FAINT);
                    }
                }
            }
            // Clearing and removing the entry means each cache is applied once; a later visit
            // restores only what the next cacheMonsters stores.
            monsters.clear();
            cachedMonsters.remove(map.mapId);
        }
    }
    
    public void destroyItem(Item item) {
    	Log.d(TAG, "destroyItem=" + item);
        player.getEquipPanel().removeItem(item);
        player.getInventoryPanel().removeItem(item);
        getLayers().removeItem(item, false);
        this.sounds.playSound(50);
    }
    
    /**
     * Targets are cleared only on mobs in map.players, before the detach is posted through
     * GameUtils.postDetachEntity.
     */
    public void removeMonster(Creature monster) {
        // clear references to the removed monster
        for(Mob mob:(ArrayList<Mob>) map.players){
            if (mob.getTarget() == monster) {
                mob.setTarget(null);
            }
        }
        GameUtils.postDetachEntity(monster);
    }
    
    /**
     * gold_0050 pays exactly 50, gold_0100 pays 110, gold_0200 pays 230 and gold_0400 pays 470.
     * Any other string adds nothing.
     */
    public void addGold(String coins) {
        if (coins.equals("gold_0050")) {
            Item coin = EntityBootstrap.createDefault(Id.GOLD_COIN);
            coin.setMark(Mark.AMOUNT, 50);
            player.addToInventory(coin);
        }
        else if (coins.equals("gold_0100")) {
            Item coin = EntityBootstrap.createDefault(Id.GOLD_COIN);
            coin.setMark(Mark.AMOUNT, 110);
            player.addToInventory(coin);
        }
        else if (coins.equals("gold_0200")) {
            Item coin = EntityBootstrap.createDefault(Id.GOLD_COIN);
            coin.setMark(Mark.AMOUNT, 230);
            player.addToInventory(coin);
        }
        else if (coins.equals("gold_0400")) {
            Item coin = EntityBootstrap.createDefault(Id.GOLD_COIN);
            coin.setMark(Mark.AMOUNT, 470);
            player.addToInventory(coin);
        }
    }
    
    /* setters and getters */
    public void setActivity(GameActivity activity) {
        this.activity = activity;
    }
    
    public GameActivity getActivity() {
        return activity;
    }
    
    public boolean isInitialized() {
        return initialized;
    }
    
    public void blockInput() {
        inputBlocked = true;
    }
    
    public void unblockInput() {
        inputBlocked = false;
    }
    
    public boolean isLoaded() {
        return loaded;
    }
    
    public TileMapScene getWorld() {
        return map;
    }
    
    public HudScene getLayers() {
        return layers;
    }
    
    public Hero getPlayer() {
        return player;
    }
    
    /* life cycle */
	@Override
	public void enter(Screen parent) {
        // Set before show, because show attaches nothing unless currentScene is this.
        currentScene = this;
        this.c(map);
        getActivity().n().e().a(layers);
        show();
    }

	@Override
	public void close() {
	}

	@Override
	public void show() {
        // Attaches in this order: the map, tickables, decorations, STATE 2 mobs and avatars,
        // drops, and the menu button. Next comes the info button when its P() is true, then the
        // stop-pet button together with the attack-pet button, gated on the attack-pet button's
        // P(). Last come hotbar slots 0 to ab()-1.
        if (currentScene == this) { 
            layers.showHud();
            this.t();
            this.a((org.andengine.entity.b.d)map);
            this.u().addAll(map.tickables);
            this.u().addAll(map.decorations);
            for(Mob monster:(ArrayList<Mob>) map.players){
            	if (monster.getMark(Mark.STATE) == 2)
                    getInstance().a((org.andengine.entity.b.d)monster);
            }
            for(Avatar monster:(ArrayList<Avatar>) map.monsters){
                if (monster.getMark(Mark.STATE) == 2)
                    getInstance().a((org.andengine.entity.b.d)monster);
            }
            this.u().addAll(map.drops);
            this.a((org.andengine.entity.b.d)layers.menuButton);
            if (layers.infoButton.P()) {
                this.a((org.andengine.entity.b.d)layers.infoButton);
            }
            if (layers.attackPetButton.P()) {
                this.a((org.andengine.entity.b.d)layers.attackPetButton);
                this.a((org.andengine.entity.b.d)layers.stopPetButton);
            }
            {   // (re-)attach hotbar
                for(int i = 0; i < layers.getHotbar().ab(); ++i) {
                    getInstance().a((org.andengine.entity.b.d)layers.getHotbar().d(i));
                }
            }
        }
    }

	/**
	 * Nulling instance makes the next getInstance construct a new scene with empty cachedMonsters
	 * and initialized false, so its first update runs initSubsystems again and needs setActivity
	 * first.
	 */
	public void release() {
        player = null;
        coverScene = null;
        layers = null;
        map = null;
        instance=null;
    } 
}
