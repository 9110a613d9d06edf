package de.fenvanex.game.ragnaroths;

import de.fenvanex.game.ragnaroths.ui.TileMapScene;

/**
 * Assembles each map's scene. The switch lists every map's monster spawns, NPC records and
 * portals. Each portal names a target map and an arrival point in that map, so the portal cases of
 * different maps depend on one another.
 */
public final class EntityBootstrap {
    private static final String TAG = EntityBootstrap.class.getSimpleName();

    /** Builds the tile-map scene for the given map and populates it with the map's spawn setup. */
    public static TileMapScene buildMapLayout(final Id pMapId) {
        // The scene is loaded before anything is added, so every spawn, record and portal below is
        // attached to this freshly loaded instance.
        final TileMapScene tileMapScene = TileMapScene.load(pMapId);

        // Switching on an enum throws NullPointerException when pMapId is null, so a null map id
        // never reaches the default branch.
        switch (pMapId) {
        case MAP_COAST_CAMP: {
            spawnMonsterGroup(tileMapScene, Id.POPO, 1, 0);
            spawnMonsterGroup(tileMapScene, Id.EGGS, 1, 0);
            addRecord(tileMapScene, Id.NPC_OTES, 320, 725);
            addRecord(tileMapScene, Id.NPC_STORAGE, 576, 832);
            addRecord(tileMapScene, Id.NPC_ATHEUS, 1297, 229);
            addRecord(tileMapScene, Id.NPC_WORREN, 1115, 630);
            addRecord(tileMapScene, Id.NPC_RIFTY, 1010, 770);
            addRecord(tileMapScene, Id.NPC_RUFUS, 1262, 780);
            addRecord(tileMapScene, Id.NPC_SHAMAN, 785, 790);
            addRecord(tileMapScene, Id.NPC_ALTAR, 510, 195);
            addRecord(tileMapScene, Id.NPC_MAIL_BOX, 1431, 760);
            // Portal arrival points sit a short distance from the matching return sign in the
            // target map. For example, this sign sends the player to (160, 1085) in
            // MAP_POPO_FIELD, whose return sign is at (100, 1085), which is 60 units away. The
            // return sign sends the player to (1392, 512) here, 60 units from this sign at (1452,
            // 512). If a sign is moved, the arrival coordinates in the other map's case must be
            // updated to keep the pair consistent.
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1452.0F, 512.0F, Id.MAP_POPO_FIELD, 160.0F, 1085.0F);
            // This pair is offset vertically. The player arrives at y 1336 in MAP_PVP, 50 below
            // that map's return sign at y 1386, and comes back at y 120, 70 below this sign at y
            // 50.
            addPortal(tileMapScene, Id.PORTAL_SIGN, 896.0F, 50.0F, Id.MAP_PVP, 896.0F, 1336.0F);
            break;
        }
        case MAP_POPO_FIELD: {
            spawnMonsters(tileMapScene, Id.POPO, 20);
            spawnMonsters(tileMapScene, Id.ANGRY_POPO, 10);
            spawnMonsterGroup(tileMapScene, Id.EGGS, 3, 0);
            spawnSingleMonster(tileMapScene, Id.POPO_BOSS, 2);
            addRecord(tileMapScene, Id.NPC_CARDEA, 220, 1433);
            addRecord(tileMapScene, Id.NPC_HURT_POPO, 2157, 745);
            // This is the return sign for the MAP_COAST_CAMP portal. Its arrival point (1392, 512)
            // is 60 units left of the coast sign at (1452, 512).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 100.0F, 1085.0F, Id.MAP_COAST_CAMP, 1392.0F, 512.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1210.0F, 1630.0F, Id.MAP_QUIET_PLACE, 980.0F, 110.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 2204.0F, 1080.0F, Id.MAP_CLAW_FIELD, 160.0F, 950.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1210.0F, 50.0F, Id.MAP_DESERT, 1280.0F, 2340.0F);
            break;
        }
        case MAP_QUIET_PLACE: {
            spawnMonsterGroup(tileMapScene, Id.COCOON, 30, 0);
            spawnSingleMonster(tileMapScene, Id.CHAINED_COCOON, 0);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 980.0F, 50.0F, Id.MAP_POPO_FIELD, 1210.0F, 1585.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 700.0F, 1366.0F, Id.MAP_FLUFFY_LAND, 1100.0F, 100.0F);
            break;
        }
        case MAP_CLAW_FIELD: {
            spawnMonsterGroup(tileMapScene, Id.EGGS, 5, 0);
            spawnMonsters(tileMapScene, Id.MINU, 15);
            spawnMonsters(tileMapScene, Id.HERBAL_POPO, 5);
            spawnSingleMonster(tileMapScene, Id.MINURIS, 2);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 100.0F, 950.0F, Id.MAP_POPO_FIELD, 2150.0F, 1080.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1216.0F, 1642.0F, Id.MAP_OASIS, 768.0F, 120.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 2204.0F, 1000.0F, Id.MAP_GREEN_PATH, 170.0F, 500.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1050.0F, 50.0F, Id.MAP_THE_MOOR, 850.0F, 2124.0F);
            break;
        }
        case MAP_DESERT: {
            spawnMonsterGroup(tileMapScene, Id.SNAKE_EGG, 10, 0);
            spawnMonsters(tileMapScene, Id.SNAKE, 20);
            spawnSingleMonster(tileMapScene, Id.SNAKE_LORD, 2);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1280.0F, 2400.0F, Id.MAP_POPO_FIELD, 1210.0F, 110.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 640.0F, 50.0F, Id.MAP_ASHES, 650.0F, 1316.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1920.0F, 50.0F, Id.MAP_DUNE, 864.0F, 1316.0F);
            break;
        }
        case MAP_OASIS: {
            spawnMonsters(tileMapScene, Id.GREEN_PLANT, 33);
            // Unlike the other spawn calls, this squad is given an explicit position (768, 1700)
            // rather than a count alone.
            spawnMonsterSquad(tileMapScene, Id.CURSED_WATER_TREE, 2, false, 768.0F, 1700.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 768.0F, 70.0F, Id.MAP_CLAW_FIELD, 1216.0F, 1592.0F);
            break;
        }
        case MAP_GREEN_PATH: {
            spawnMonsters(tileMapScene, Id.GIANT_HERBAL_POPO, 30);
            spawnSingleMonster(tileMapScene, Id.FAT_SLICK, 2);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 100.0F, 500.0F, Id.MAP_CLAW_FIELD, 2134.0F, 1000.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1180.0F, 400.0F, Id.MAP_GRASSLAND, 170.0F, 1000.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 650.0F, 3660.0F, Id.MAP_DARK_PATH, 650.0F, 100.0F);
            break;
        }
        case MAP_THE_MOOR: {
            spawnMonsters(tileMapScene, Id.ANT, 30);
            spawnSingleMonster(tileMapScene, Id.VITRESS, 2);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 850.0F, 2154.0F, Id.MAP_CLAW_FIELD, 1050.0F, 100.0F);
            break;
        }
        case MAP_GRASSLAND: {
            spawnMonsterGroup(tileMapScene, Id.EGGS, 10, 0);
            spawnMonsters(tileMapScene, Id.FUNGY, 19);
            spawnSingleMonster(tileMapScene, Id.BIG_FUNGY_BOSS, 2);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 100.0F, 1000.0F, Id.MAP_GREEN_PATH, 1110.0F, 400.0F);
            break;
        }
        case MAP_DARK_PATH: {
            spawnMonsters(tileMapScene, Id.SPOOKY, 15);
            spawnSingleMonster(tileMapScene, Id.HOROBOO, 2);
            spawnSingleMonster(tileMapScene, Id.DEADARUS, 2);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 650.0F, 50.0F, Id.MAP_GREEN_PATH, 650.0F, 3610.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1180.0F, 1250.0F, Id.MAP_WILDHEIM, 150.0F, 660.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 640.0F, 3660.0F, Id.MAP_LORDS_CASTLE, 640.0F, 100.0F);
            break;
        }
        case MAP_LORDS_CASTLE: {
            spawnSingleMonster(tileMapScene, Id.RAGNAROTH, 0);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 640.0F, 50.0F, Id.MAP_DARK_PATH, 640.0F, 3610.0F);
            break;
        }
        case MAP_WILDHEIM: {
            spawnMonsters(tileMapScene, Id.WARG, 12);
            spawnSingleMonster(tileMapScene, Id.STORMY_WARG, 2);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 100.0F, 660.0F, Id.MAP_DARK_PATH, 1130.0F, 1250.0F);
            break;
        }
        // MAP_PVP gets no spawns or records. Its only content is the portal back to
        // MAP_COAST_CAMP.
        case MAP_PVP: {
            addPortal(tileMapScene, Id.PORTAL_SIGN, 896.0F, 1386.0F, Id.MAP_COAST_CAMP, 896.0F, 120.0F);
            break;
        }
        case MAP_ASHES: {
            spawnMonsters(tileMapScene, Id.MR_EGG, 8);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 650.0F, 1376.0F, Id.MAP_DESERT, 640.0F, 110.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1210.0F, 880.0F, Id.MAP_DUNE, 120.0F, 880.0F);
            break;
        }
        case MAP_DUNE: {
            spawnMonsters(tileMapScene, Id.KORG, 30);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 70.0F, 880.0F, Id.MAP_ASHES, 1150.0F, 880.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 864.0F, 1376.0F, Id.MAP_DESERT, 1920.0F, 120.0F);
            break;
        }
        case MAP_FLUFFY_LAND: {
            spawnMonsterGroup(tileMapScene, Id.COCOON, 3, 0);
            spawnMonsters(tileMapScene, Id.SLIPPER, 20);
            spawnSingleMonster(tileMapScene, Id.GOLDEN_SLIPPER, 2);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1100.0F, 50.0F, Id.MAP_QUIET_PLACE, 700.0F, 1316.0F);
            break;
        }
        // Any map without a case keeps the loaded scene as is, with no spawns, records or portals
        // added.
        default:
            break;
        }
        // The same instance created by load is returned, now populated for the known maps.
        return tileMapScene;
    }
}
