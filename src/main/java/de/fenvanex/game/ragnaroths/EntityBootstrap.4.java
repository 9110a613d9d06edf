package de.fenvanex.game.ragnaroths;

import de.fenvanex.game.ragnaroths.ui.TileMapScene;

public final class EntityBootstrap {
    private static final String TAG = EntityBootstrap.class.getSimpleName();

    public static void initKnightStats(Hero hero) {
        if (hero.id == Id.PLAYER_KNIGHT) {
            hero.setMark(Mark.LV, 1L);
            hero.setMark(Mark.STR_BASE, 5L);
            hero.setMark(Mark.VIT_BASE, 5L);
            hero.setMark(Mark.AGI_BASE, 1L);
            hero.setMark(Mark.DEX_BASE, 5L);
            hero.setMark(Mark.LUK_BASE, 1L);
            hero.setMark(Mark.ASPD, 40L);
            hero.setMark(Mark.WSPD, 220L);
            hero.setMark(Mark.ATK_RANGE, 80L);
            hero.setMark(Mark.ENERGY, 3L);
        }
    }

    private static void applyLevelBonus(Monster2 monster, int lvOffset) {
        // Math.random() is below 1, so bonusLv is in 0..lvOffset; rounding makes 0 and lvOffset
        // half as likely as the values between them.
        long bonusLv = Math.round(Math.random() * lvOffset);
        // A zero bonus leaves every stat as it is, so nothing is written; a negative lvOffset also
        // lands here or yields a negative bonus.
        if (lvOffset == 0 || bonusLv == 0L) {
            return;
        }

        // Each bonus level scales the stats up by 1/11.
        float factor = 1.0f + (float) bonusLv / 11.0f;

        // LV is raised by the bonus itself, while the stats below are scaled by the factor.
        monster.addToMark(Mark.LV, bonusLv);
        monster.setMark(Mark.EXP, Math.round(monster.getMark(Mark.EXP) * factor));
        monster.setMark(Mark.HP, Math.round(monster.getMark(Mark.HP) * factor));
        monster.setMark(Mark.DEF_BY_PERC, Math.round(monster.getMark(Mark.DEF_BY_PERC) * factor));
        monster.setMark(Mark.WSPD, Math.round(monster.getMark(Mark.WSPD) * factor));
        monster.setMark(Mark.STR, Math.round(monster.getMark(Mark.STR) * factor));
        monster.setMark(Mark.VIT, Math.round(monster.getMark(Mark.VIT) * factor));
        monster.setMark(Mark.AGI, Math.round(monster.getMark(Mark.AGI) * factor));
        monster.setMark(Mark.DEX, Math.round(monster.getMark(Mark.DEX) * factor));
        monster.setMark(Mark.LUK, Math.round(monster.getMark(Mark.LUK) * factor));
    }

    private static void addRecord(TileMapScene scene, Id npcId, int col, int row) {
        NpcSprite record = new NpcSprite(npcId, col, row);
        // The sprite is added both to the scene's tickables and as an attached entity.
        scene.tickables.add(record);
        scene.attachEntity(record);
    }

    private static void addPortal(
            TileMapScene scene,
            Id portalId,
            float srcX,
            float srcY,
            Id targetMapId,
            float targetX,
            float targetY
    ) {
        // Only PORTAL_HOLE portals hide their name.
        boolean hideName = portalId == Id.PORTAL_HOLE;
        String portalName = targetMapId.getName();
        // Every portal placed in the arena map is labelled "Exit" instead of its target map's
        // name.
        if (scene.mapId == Id.MAP_ARENA) {
            portalName = "Exit";
        }
        TeleportZone portal = new TeleportZone(portalId, portalName, targetMapId, srcX, srcY, targetX, targetY, hideName);
        scene.decorations.add(portal);
        scene.attachEntity(portal);
    }

    public static Item createDefault(Id itemId) {
        // An index of -1 and map 0 are passed when no slot or position is given.
        return createItem(itemId, 0f, 0f, 0, -1);
    }

    public static Item createWithIndex(Id itemId, int index) {
        return createItem(itemId, 0f, 0f, 0, index);
    }

    public static Item createAtPosition(Id itemId, float x, float y, int mapId) {
        return createItem(itemId, x, y, mapId, -1);
    }

}
