/*
 * Tracks quest progress as numeric marks on the player held by the GameScene singleton, and turns
 * game events into quest updates. Each event hook reads one quest's mark and acts only while it
 * lies between 100 and 999998; it either finishes the quest outright or adds one per matching
 * event until a target is reached. Finishing goes through complete, which sets the mark to 999999,
 * shows the finished title and refreshes the world. claimReward then pays out and sets the mark to
 * 1000000, so its 999999 checks fail on a repeat call. Quest instances only carry a mark, a task
 * and their text arrays.
 */
package de.fenvanex.game.ragnaroths;

import android.content.res.Resources;
import android.util.Log;

public class Quest {
    private static final String tag = Quest.class.getSimpleName();

    public Mark mark;
    public String task;
    /**
     * Offer, active and finished texts each hold the pieces of one pipe-separated constructor
     * argument, in their original order.
     */
    public String[] offerTexts;
    /**
     * Never assigned in this class, so it stays 0 unless set elsewhere.
     */
    public long stage;
    public String[] activeTexts;
    public String[] finishedTexts;

    public Quest(Mark mark, String task, String offerTexts, String activeTexts, String finishedTexts) {
        // Logs every construction at the assert level, tagged with the simple class name and the
        // task.
        Log.wtf(tag, "new Quest = " + task);
        this.mark = mark;
        this.task = task;
        // Each field is split on a literal '|', because split takes a regex and a bare pipe would
        // match everywhere. An empty string yields one empty element, and a null argument throws.
        // The stage field is not set here.
        this.offerTexts = offerTexts.split("\\|");
        this.activeTexts = activeTexts.split("\\|");
        this.finishedTexts = finishedTexts.split("\\|");
    }

    /**
     * Completes the naming quest on the first non-empty name while it is active. An empty name
     * leaves the quest active, and any name arriving outside the active range is ignored before
     * length() is reached.
     */
    public static void onHeroNamed(String name) {
        Mark mark = Mark.QUEST_HERO_NAME;
        long value = GameScene.getInstance().getPlayer().getMark(mark);
        // Below 100 the quest is not active yet; at 999999 or above it is already finished or
        // rewarded, so nothing changes.
        if (value < 100 || value >= 999999) {
            return;
        }
        if (name.length() > 0) {
            complete(mark);
        }
    }

    /**
     * Each block below checks its own quest independently. A counter starts at 100, each matching
     * kill adds one, and the quest finishes when the mark equals exactly 100 plus the target.
     */
    public static void onMonsterKilled(Id id) {
        Mark mark = Mark.QUEST_KILL_10_POPOS;
        long value = GameScene.getInstance().getPlayer().getMark(mark);
        if (id == Id.POPO) {
            if (value >= 100 && value < 999999) {
                GameScene.getInstance().getPlayer().addToMark(mark, 1);
                // Re-reading the mark after addToMark gives the new count: from 100, the tenth
                // POPO kill gives 110 and calls complete, which moves the mark to 999999 so later
                // kills are ignored.
                if (GameScene.getInstance().getPlayer().getMark(mark) == 110) {
                    complete(mark);
                }
            }
        }

        // This is not an else branch, so the same POPO kill also counts here; both popo quests
        // advance together when both are active. Here the fiftieth kill gives 150.
        mark = Mark.QUEST_KILL_50_POPOS_CLOVER;
        value = GameScene.getInstance().getPlayer().getMark(mark);
        if (id == Id.POPO) {
            if (value >= 100 && value < 999999) {
                GameScene.getInstance().getPlayer().addToMark(mark, 1);
                if (GameScene.getInstance().getPlayer().getMark(mark) == 150) {
                    complete(mark);
                }
            }
        }

        // A single boss kill takes the mark from 100 to 101.
        mark = Mark.QUEST_KILL_POPO_BOSS;
        value = GameScene.getInstance().getPlayer().getMark(mark);
        if (id == Id.POPO_BOSS) {
            if (value >= 100 && value < 999999) {
                GameScene.getInstance().getPlayer().addToMark(mark, 1);
                if (GameScene.getInstance().getPlayer().getMark(mark) == 101) {
                    complete(mark);
                }
            }
        }

        // Five ANGRY_POPO kills take the mark from 100 to 105.
        mark = Mark.QUEST_KILL_5_ANGRY_POPOS;
        value = GameScene.getInstance().getPlayer().getMark(mark);
        if (id == Id.ANGRY_POPO) {
            if (value >= 100 && value < 999999) {
                GameScene.getInstance().getPlayer().addToMark(mark, 1);
                if (GameScene.getInstance().getPlayer().getMark(mark) == 105) {
                    complete(mark);
                }
            }
        }

        // Sixty MINU kills take the mark from 100 to 160.
        mark = Mark.QUEST_KILL_60_MINUS;
        value = GameScene.getInstance().getPlayer().getMark(mark);
        if (id == Id.MINU) {
            if (value >= 100 && value < 999999) {
                GameScene.getInstance().getPlayer().addToMark(mark, 1);
                if (GameScene.getInstance().getPlayer().getMark(mark) == 160) {
                    complete(mark);
                }
            }
        }

        // One MINURIS kill takes the mark from 100 to 101.
        mark = Mark.QUEST_KILL_MINURIS;
        value = GameScene.getInstance().getPlayer().getMark(mark);
        if (id == Id.MINURIS) {
            if (value >= 100 && value < 999999) {
                GameScene.getInstance().getPlayer().addToMark(mark, 1);
                if (GameScene.getInstance().getPlayer().getMark(mark) == 101) {
                    complete(mark);
                }
            }
        }
    }

    /**
     * Finishes the knife quest when a WEAPON_BIG_KNIFE whose CLASS mark is 1 is picked up while
     * the quest is active. Other knives leave the quest open.
     */
    public static void onItemPicked(Item item) {
        Mark mark = Mark.QUEST_FIND_BIG_KNIFE;
        long value = GameScene.getInstance().getPlayer().getMark(mark);

        if (value < 100 || value >= 999999) {
            return;
        }

        if (item.id == Id.WEAPON_BIG_KNIFE) {
            if (item.getMark(Mark.CLASS) == 1) {
                // Tagging the picked knife lets claimReward find this exact item in the equip
                // panel later.
                item.setMark(Mark.QUEST_ITEM, 1);
                item.setMark(Mark.QUEST_FIND_BIG_KNIFE, 1);
                complete(mark);
            }
        }
    }

    /**
     * Uses >= rather than ==, so a level jump past 7 still completes the quest while it is active.
     */
    public static void onLevelReached(long level) {
        Mark mark = Mark.QUEST_REACH_LV_7;
        long value = GameScene.getInstance().getPlayer().getMark(mark);

        if (value < 100 || value >= 999999) {
            return;
        }

        if (level >= 7) {
            complete(mark);
        }
    }

    /**
     * Counts only STATUS_PROVOKED events on ANGRY_POPO monsters. From 100, the hundredth
     * provocation gives 200 and finishes the quest.
     */
    public static void onProvoked(Mark mark, Creature monster) {
        Mark m = Mark.QUEST_PROVOKE_100_ANGRY_POPOS;
        long value = GameScene.getInstance().getPlayer().getMark(m);

        if (mark == Mark.STATUS_PROVOKED) {
            if (monster.id == Id.ANGRY_POPO) {
                if (value >= 100 && value < 999999) {
                    GameScene.getInstance().getPlayer().addToMark(m, 1);
                    if (GameScene.getInstance().getPlayer().getMark(m) == 200) {
                        complete(m);
                    }
                }
            }
        }
    }

    /**
     * Pays a quest's reward once. Most cases act only when the mark is exactly 999999: they add an
     * item, where AMOUNT sets the stack size, set the mark to 1000000 and, except for the naming
     * quest, grant experience. Marks without a case do nothing.
     */
    public static void claimReward(Mark mark) {
        switch (mark) {
            case QUEST_HERO_NAME:
                if (GameScene.getInstance().getPlayer().getMark(mark) == 999999) {
                    Item item = EntityBootstrap.createDefault(Id.POTION_HEALING);
                    item.setMark(Mark.AMOUNT, 10);
                    GameScene.getInstance().getPlayer().getEquipPanel().addItem(
                            item, true, true, true);
                    GameScene.getInstance().getPlayer().setMark(mark, 1000000);
                }
                break;
            case QUEST_KILL_10_POPOS:
                if (GameScene.getInstance().getPlayer().getMark(mark) == 999999) {
                    GameScene.getInstance().getPlayer().getEquipPanel().addItem(
                            EntityBootstrap.createDefault(Id.CARD_POPO), true, true, true);
                    GameScene.getInstance().getPlayer().setMark(mark, 1000000);
                    GameScene.getInstance().getPlayer().gainExp(20);

                }
                break;
            case QUEST_KILL_50_POPOS_CLOVER:
                if (GameScene.getInstance().getPlayer().getMark(mark) == 999999) {
                    Item item = EntityBootstrap.createDefault(Id.POTION_BLUE_FOUR_LEAF_CLOVER);
                    item.setMark(Mark.AMOUNT, 10);
                    GameScene.getInstance().getPlayer().getEquipPanel().addItem(
                            item, true, true, true);
                    GameScene.getInstance().getPlayer().setMark(mark, 1000000);
                    GameScene.getInstance().getPlayer().gainExp(30);
                }
                break;
            case QUEST_KILL_POPO_BOSS:
                if (GameScene.getInstance().getPlayer().getMark(mark) == 999999) {
                    Item item = EntityBootstrap.createDefault(Id.POTION_SPEED);
                    item.setMark(Mark.AMOUNT, 5);
                    GameScene.getInstance().getPlayer().getEquipPanel().addItem(
                            item, true, true, true);
                    GameScene.getInstance().getPlayer().setMark(mark, 1000000);
                    GameScene.getInstance().getPlayer().gainExp(50);
                }
                break;
            case QUEST_PROVOKE_100_ANGRY_POPOS:
                if (GameScene.getInstance().getPlayer().getMark(mark) == 999999) {
                    Item item = EntityBootstrap.createDefault(Id.BOX_EGGS);
                    GameScene.getInstance().getPlayer().getEquipPanel().addItem(
                            item, true, true, true);
                    GameScene.getInstance().getPlayer().setMark(mark, 1000000);
                    GameScene.getInstance().getPlayer().gainExp(65);
                }
                break;
            case QUEST_KILL_5_ANGRY_POPOS:
                if (GameScene.getInstance().getPlayer().getMark(mark) == 999999) {
                    Item item = EntityBootstrap.createDefault(Id.POTION_BIG_HEALING);
                    item.setMark(Mark.AMOUNT, 5);
                    GameScene.getInstance().getPlayer().getEquipPanel().addItem(
                            item, true, true, true);
                    GameScene.getInstance().getPlayer().setMark(mark, 1000000);
                    GameScene.getInstance().getPlayer().gainExp(25);
                }
                break;
            case QUEST_REACH_LV_7:
                if (GameScene.getInstance().getPlayer().getMark(mark) == 999999) {
                    // This reward goes to the inventory panel, while the other cases use the equip
                    // panel.
                    GameScene.getInstance().getPlayer().getInventoryPanel().addItem(
                            EntityBootstrap.createDefault(Id.EGG_POPO), true, true, true);
                    GameScene.getInstance().getPlayer().setMark(mark, 1000000);
                    GameScene.getInstance().getPlayer().gainExp(30);
                }
                break;
            // This case ignores the mark value and instead looks for the knife tagged in
            // onItemPicked. If that knife is not in the equip panel, nothing happens and the mark
            // stays as it is. Otherwise the knife is swapped for a JUNGLE_KNIFE.
            case QUEST_FIND_BIG_KNIFE:
                // Declared at switch-block level, so this variable stays in scope for the cases
                // below, which assign to it before use.
                Item item = GameScene.getInstance().getPlayer().getEquipPanel().findItemWithMark(Id.WEAPON_BIG_KNIFE, Mark.QUEST_FIND_BIG_KNIFE);
                if (item != null) {
                    GameScene.getInstance().getPlayer().getEquipPanel().removeItem(item);
                    GameScene.getInstance().getPlayer().getEquipPanel().addItem(
                            EntityBootstrap.createDefault(Id.JUNGLE_KNIFE), true, true, true);
                    GameScene.getInstance().getPlayer().setMark(mark, 1000000);
                    GameScene.getInstance().getPlayer().gainExp(50);
                }
                break;
            case QUEST_KILL_60_MINUS:
                if (GameScene.getInstance().getPlayer().getMark(mark) == 999999) {
                    item = EntityBootstrap.createDefault(Id.LOOT_CRYSTAL_PIECE);
                    item.setMark(Mark.AMOUNT, 2);
                    GameScene.getInstance().getPlayer().getEquipPanel().addItem(
                            item, true, true, true);
                    GameScene.getInstance().getPlayer().setMark(mark, 1000000);
                    GameScene.getInstance().getPlayer().gainExp(100);
                }
                break;
            case QUEST_KILL_MINURIS:
                if (GameScene.getInstance().getPlayer().getMark(mark) == 999999) {
                    item = EntityBootstrap.createDefault(Id.LOOT_MOON_PIECE);
                    item.setMark(Mark.AMOUNT, 3);
                    GameScene.getInstance().getPlayer().getEquipPanel().addItem(
                            item, true, true, true);
                    GameScene.getInstance().getPlayer().setMark(mark, 1000000);
                    GameScene.getInstance().getPlayer().gainExp(120);
                }
                break;
        }
    }

    /**
     * Sets the mark before showing the message and calling updateAll, so the world refresh already
     * sees 999999.
     */
    private static void complete(Mark mark) {
        GameScene.getInstance().getPlayer().setMark(mark, 999999);
        GameScene.getInstance().getLayers().showMessage(getFinishedText(mark));
        GameScene.getInstance().getWorld().updateAll();
    }

    /**
     * Builds the completion message from a string resource named after the mark plus "_title",
     * looked up by name at runtime. For a title "X", the result is "X - Finished!".
     */
    public static String getFinishedText(Mark mark) {
        String text = "";

        try {
            Resources res = GameScene.getInstance().getActivity().getResources();
            // getIdentifier returns 0 when no such string exists, and getString(0) then throws
            // NotFoundException. The catch below keeps the empty title, so the result is just " -
            // Finished!".
            int id = res.getIdentifier(mark.getName() + "_title", "string", GameScene.getInstance().getActivity().getPackageName());

            text = res.getString(id);
        } catch (Resources.NotFoundException e) {
            // no title resource for this quest: keep the empty title
        }

        text += " - Finished!";

        return text;
    }
}
