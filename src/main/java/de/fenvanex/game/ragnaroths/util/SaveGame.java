/*
 * Captures the current player's state from the GameScene singleton into serializable nested
 * objects, and rebuilds Item objects from them later. update reads the hero, world and hotbar and
 * fills an SJob for the hero's job. getJob hands the stored SJob back, and SJob's getters turn
 * each SItem back into a fresh Item through SItem.getItem. Items nested in slots are saved and
 * restored recursively, keyed by slot index.
 */
package de.fenvanex.game.ragnaroths.util;

import android.graphics.Bitmap;
import android.util.Log;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Hero;
import de.fenvanex.game.ragnaroths.Id;
import de.fenvanex.game.ragnaroths.Item;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.ui.SelectableButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;

/**
 * Snapshot of one game session, written with Java serialization. Only the knight job is ever
 * filled in, and getJob returns the knight for every job type.
 */
public class SaveGame implements Serializable {
    private static final long serialVersionUID = -1450063294766158241L;
    private static final String TAG = SaveGame.class.getSimpleName();
    public String uniqueName;
    public long elapsedRealtimeRewarded;
    /**
     * Raw EnumMap keyed by Id. update replaces it with the scene's bossSpawns map and reads its
     * values as Double.
     */
    public EnumMap bossSpawnWhen;

    /**
     * Transient fields are skipped by Java serialization, so after loading they are null until set
     * again; update rebuilds metaDesc.
     */
    public transient Bitmap metaCover;
    public transient String metaDesc;
    public long metaPlayedTime;
    public Id lastPlayedJob;

    private SJob knight;
    private SJob mage;
    private SJob archer;

    public SaveGame() {
        super();
        // Starts with an empty map so bossSpawnWhen is non-null before update first runs.
        this.bossSpawnWhen = new EnumMap(Id.class);
    }

    /**
     * GameScene must already have a player and a world, because update reads them without null
     * checks.
     */
    public void update() {
        Hero hero = GameScene.getInstance().getPlayer();
        metaDesc = "Lv. " + hero.getMark(Mark.LV) + " // " + hero.displayName
                + " // " + hero.id.getName();
        // Played time is stored in milliseconds and truncated by the cast, e.g. playedTime 12.3456
        // gives 12345.6, stored as 12345.
        metaPlayedTime = (long) (GameScene.getInstance().playedTime * 1000.0);
        lastPlayedJob = hero.id;
        bossSpawnWhen = GameScene.getInstance().bossSpawns;
        for (Double d : (Collection<Double>) bossSpawnWhen.values()) {
            Log.wtf(TAG, "bossSave=" + d);
        }

        // Only the PLAYER_KNIGHT case stores a job. For any other hero id nothing is saved, and
        // the earlier knight snapshot stays as it was.
        switch (lastPlayedJob) {

            case PLAYER_KNIGHT:
                // A fresh SJob on each save replaces the previous snapshot, so the item lists
                // start empty and never pile up across saves.
                knight = new SJob();
                knight.name = hero.displayName;
                knight.map = GameScene.getInstance().getWorld().mapId;
                knight.x = hero.getX();
                knight.y = hero.getY();
                knight.marks = hero.getMarks();
                knight.sWeapon = toSaveItem(hero.weapon);
                knight.sArmor = toSaveItem(hero.armor);
                // Shield goes into sShieldQuiver, amulet into sAmulet and ring into sRing.
                // getEquip reads these back under the item types 74, 72 and 73.
                knight.sShieldQuiver = toSaveItem(hero.shield);
                knight.sAmulet = toSaveItem(hero.amulet);
                knight.sRing = toSaveItem(hero.ring);

                // The equip panel's items go to sBagItems, the inventory panel's to sPetItems and
                // getInventory's to sMailBoxItems.
                for (Item item : (ArrayList<Item>) hero.getEquipPanel().getItems()) {
                    knight.sBagItems.add(new SItem(item));
                }

                // pushStatsToOwner runs before the inventory panel is read, so the items read next are
                // the ones the summon's sync has just updated.
                if (hero.summon != null) {
                    hero.summon.pushStatsToOwner();
                }
                for (Item item : (ArrayList<Item>) hero.getInventoryPanel().getItems()) {
                    knight.sPetItems.add(new SItem(item));
                }

                // With no inventory, sMailBoxItems stays an empty list and getMailBoxItems returns
                // an empty list.
                if (hero.getInventory() != null) {
                    for (Item item : (ArrayList<Item>) hero.getInventory()) {
                        knight.sMailBoxItems.add(new SItem(item));
                    }
                }

                // Each hotbar index i writes its button's targetId to useButtonMemory[i]. That
                // array has 6 entries from the SJob constructor.
                for (int i = 0; i < GameScene.getInstance().getLayers().getHotbar().ab(); i++) {
                    SelectableButton btn = ((SelectableButton) GameScene
                            .getInstance().getLayers().getHotbar().d(i));
                    knight.useButtonMemory[i] = btn.targetId;
                }
                break;
        }

    }

    /**
     * Null maps to null, so an empty equipment slot stays null in the save and getEquip returns
     * null for it.
     */
    private SItem toSaveItem(Item item) {
        return item != null ? new SItem(item) : null;
    }

    /**
     * The job type is ignored. Both branches return knight, which is null until update has run
     * with a knight hero.
     */
    public SJob getJob(Id jobType) {
        switch (jobType) {
            case PLAYER_KNIGHT:
                return knight;
            default:
                return knight;
        }
    }

    /**
     * A non-static inner class keeps a reference to its enclosing SaveGame, so serializing an
     * SItem writes that SaveGame as well.
     */
    class SItem implements Serializable {
        private static final long serialVersionUID = 3146555914857201275L;

        public Id id;
        public EnumMap marks;
        private SItem[] slots;

        public SItem(Item item) {
            super();
            this.id = item.id;
            this.marks = item.getMarks();
            // X and Y are written into the marks as long values so that getItem can pass them to
            // the Item constructor.
            this.marks.put(Mark.X, (long) item.getX());
            this.marks.put(Mark.Y, (long) item.getY());
            if (item.getChildren() == null) {
                return;
            }

            // Each child's key is used directly as an index into a lazily created 5-entry array.
            // Keys must be 0 to 4, or the array store throws.
            for (int i = 0; i < item.getChildren().size(); i++) {
                SItem sItem = new SItem((Item) item.getChildren().valueAt(i));

                if (slots == null) {
                    slots = new SItem[5];
                }

                slots[item.getChildren().keyAt(i)] = sItem;
            }
        }

        public Item getItem() {
            // The marks must hold Long values for TYPE, X, Y and STATE. The constructor always
            // adds X and Y, but TYPE and STATE must come from the item's own marks.
            Item item = new Item(id, (Long) this.marks.get(Mark.TYPE),
                    (Long) this.marks.get(Mark.X), (Long) this.marks.get(Mark.Y),
                    (Long) this.marks.get(Mark.STATE));
            item.setMarks(this.marks);

            if (slots == null) {
                return item;
            }

            // The slot index becomes the child's key again, so the key layout survives a save and
            // load. Null entries are skipped.
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null) {
                    continue;
                }

                // A child is rebuilt like its parent, from its own marks and with its own slots.
                Item child = slots[i].getItem();

                item.addChild(i, child);
            }

            return item;
        }
    }

    public class SJob implements Serializable {
        private static final long serialVersionUID = 223107368929342118L;

        public String name;
        public Id map;

        public float x;
        public float y;

        public SItem sWeapon;
        public SItem sArmor;
        public SItem sShoes;
        public SItem sShieldQuiver;
        public SItem sAmulet;
        public SItem sGloves;
        public SItem sRing;

        public EnumMap marks;

        public ArrayList sBagItems;
        public ArrayList sPetItems;
        public ArrayList sMailBoxItems;

        public Id[] useButtonMemory;

        public SJob() {
            super();
            sBagItems = new ArrayList();
            sPetItems = new ArrayList();
            sMailBoxItems = new ArrayList();
            // Six entries, one per remembered hotbar button.
            useButtonMemory = new Id[6];
        }

        /**
         * Only item types 70 to 74 map to a slot. Any other type, or an empty slot, returns null.
         * sShoes and sGloves are never returned here.
         */
        public Item getEquip(int type) {
            switch (type) {
                case 70:
                    return sWeapon != null ? sWeapon.getItem() : null;
                case 71:
                    return sArmor != null ? sArmor.getItem() : null;
                case 72:
                    return sAmulet != null ? sAmulet.getItem() : null;

                case 73:
                    return sRing != null ? sRing.getItem() : null;
                case 74:
                    return sShieldQuiver != null ? sShieldQuiver.getItem() : null;

            }

            return null;
        }

        /**
         * Builds new Item objects on every call, so changing the result does not change the saved
         * data. A null list gives an empty result.
         */
        public ArrayList getBagItems() {
            ArrayList items = new ArrayList();

            if (sBagItems != null) {
                for (Object e : sBagItems) {
                    SItem sItem = (SItem) e;
                    items.add(sItem.getItem());
                }
            }

            return items;
        }

        /**
         * Same conversion as getBagItems, over sPetItems.
         */
        public ArrayList getPetItems() {
            ArrayList items = new ArrayList();

            if (sPetItems != null) {
                for (Object e : sPetItems) {
                    SItem sItem = (SItem) e;
                    items.add(sItem.getItem());
                }
            }

            return items;
        }

        /**
         * Same conversion as getBagItems, over sMailBoxItems.
         */
        public ArrayList getMailBoxItems() {
            ArrayList items = new ArrayList();

            if (sMailBoxItems != null) {
                for (Object e : sMailBoxItems) {
                    SItem sItem = (SItem) e;
                    items.add(sItem.getItem());
                }
            }

            return items;
        }
    }
}
