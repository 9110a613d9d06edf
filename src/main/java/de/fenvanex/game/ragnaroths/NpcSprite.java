/*
 * Defines a map character that either shows a fixed description or leads the hero through an
 * ordered list of quests, plus static paid services (upgrade, unpack, heal, exchange, slots, pet
 * eggs, item retrieval, stat reset) that return a reply line for the dialog. The constructor fills
 * the quest list by NPC id. setup attaches the flag and starts its endless motion. updateFlag
 * picks the current quest, its stage and the flag frame from the hero's marks, and talk shows the
 * texts for that stage. A touch only records a pending talk, which the per-frame update carries
 * out once the hero is close; every paid service charges through consumeItems, which checks all
 * costs before taking any.
 */
package de.fenvanex.game.ragnaroths;

import android.util.Log;

import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.IdMapper;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import java.util.ArrayList;
import java.util.List;

public class NpcSprite extends GameEntity
{
	private static final String logTag = NpcSprite.class.getSimpleName();
	/**
	 * Flag shown over the NPC, cut from a 4x1 tiled texture; updateFlag uses frame 0 for an
	 * offered quest, 1 for one in progress, 2 for a finished one and 3 for the mail box.
	 */
	private final org.andengine.entity.sprite.a_2 flagSprite;
	public String description;
	public Quest currentQuest;
	/**
	 * Order matters: updateFlag walks this list from the start and stops at the first quest the
	 * hero has not completed, so quests are given strictly one after another.
	 */
	private ArrayList quests = new ArrayList();
	/**
	 * Set by a touch and cleared once talk has run, so each touch opens the dialog at most once.
	 */
	private boolean touched;

	public NpcSprite(Id itemId, int x, int y)
	{
		super(itemId, 5, x, y, 0, false);
		this.flagSprite = new FlagSprite(this, 0, 0,
				TextureManager.getInstance().getTiledTexture("gui/npc_flags", 4, 1), GameScene.getInstance().getActivity().o());

		// Ids in the first group only get a description; quest givers get a quest list; any other
		// id gets neither, so talk shows nothing for it.
		switch (itemId)
		{
		case NPC_RUFUS:
		case NPC_RIFTY:
		case NPC_WORREN:
		case NPC_CARDEA:
		case NPC_ATHEUS:
		case NPC_SHAMAN:
		case NPC_ALTAR:
		case NPC_MAIL_BOX:
			this.description = this.id.getDescription();
			break;
		case NPC_OTES:
			addQuest(Mark.QUEST_HERO_NAME);
			addQuest(Mark.QUEST_KILL_10_POPOS);
			addQuest(Mark.QUEST_KILL_5_ANGRY_POPOS);
			addQuest(Mark.QUEST_REACH_LV_7);
			addQuest(Mark.QUEST_FIND_BIG_KNIFE);
			addQuest(Mark.QUEST_KILL_60_MINUS);
			addQuest(Mark.QUEST_KILL_MINURIS);
			// Placed last, so the loop in updateFlag reaches it only after every earlier quest has
			// been skipped as complete.
			addQuest(Mark.QUEST_NONE);
			break;
		case NPC_HURT_POPO:
			addQuest(Mark.QUEST_KILL_50_POPOS_CLOVER);
			addQuest(Mark.QUEST_KILL_POPO_BOSS);
			addQuest(Mark.QUEST_PROVOKE_100_ANGRY_POPOS);
			addQuest(Mark.QUEST_NONE);
			break;
		default:
			break;
		}
	}

	@Override
	public void setup()
	{
		super.setup();

		flagSprite.d(V() * 0.46f, W() + 25);
		flagSprite.a(false);
		flagSprite.c(true);
		c(flagSprite);

		// Let the flag bob up and down forever
		org.andengine.entity.modifier.i up = new org.andengine.entity.modifier.i(
				0.8f,
				flagSprite.U(), flagSprite.U() + 10,
				org.andengine.util.modifier.a.l.a());

		// Same span as up, reversed, so each pass of the sequence ends where it began and the loop
		// repeats without a jump.
		org.andengine.entity.modifier.i down = new org.andengine.entity.modifier.i(
				0.8f,
				flagSprite.U() + 10, flagSprite.U(),
				org.andengine.util.modifier.a.l.a());

		org.andengine.entity.modifier.l seq = new org.andengine.entity.modifier.l(up, down);
		org.andengine.entity.modifier.g loop = new org.andengine.entity.modifier.g(seq);

		flagSprite.a(loop);
		// Sets the flag from the hero's current marks as soon as the NPC is set up, before any
		// talk.
		updateFlag();
	}

	private void addQuest(Mark quest)
	{
		// Each quest's texts are loaded from resource strings keyed by the mark name plus _task,
		// _dialog, _active and _finished, with "" passed as the second argument.
		quests.add(new Quest(quest, GameUtils.getResourceString(quest.getName() + "_task", ""),
				GameUtils.getResourceString(quest.getName() + "_dialog", ""),
				GameUtils.getResourceString(quest.getName() + "_active", ""),
				GameUtils.getResourceString(quest.getName() + "_finished", "")));
	}

	public void talk()
	{
		// Records this NPC on the scene before any dialog opens.
		GameScene.getInstance().activeNpc = this;

		// Refreshes currentQuest and its stage so the dialog matches marks that changed since the
		// last talk.
		updateFlag();

		// stage was set by updateFlag: 0 shows the quest offer, 100 the in-progress text and
		// 999999 the finished text. Any other target shows no dialog.
		if (this.currentQuest != null)
		{
			if (this.currentQuest.stage == 0)
				GameScene.getInstance().getLayers().getDialogPanel().showMessages(currentQuest.offerTexts);
			else if (this.currentQuest.stage == 100L)
				GameScene.getInstance().getLayers().getDialogPanel().showMessages(currentQuest.activeTexts);
			else if (this.currentQuest.stage == 999999L)
				GameScene.getInstance().getLayers().getDialogPanel().showMessages(currentQuest.finishedTexts);
		}
		else if (this.description != null)
			GameScene.getInstance().getLayers().getDialogPanel().showMessages(description.split("\\|"));
	}

	public void updateFlag()
	{
		Log.d(logTag, "updateFlag");

		Hero myPlayer = GameScene.getInstance().getPlayer();

		// The mail box shows frame 3 when the hero's inventory is null or holds something, and its
		// flag is turned off only when the inventory is empty.
		if (this.id == Id.NPC_MAIL_BOX)
		{
			if (myPlayer.getInventory() != null && myPlayer.getInventory().isEmpty())
			{
				flagSprite.a(false);
				flagSprite.c(true);
			}
			else
			{
				flagSprite.a(3);
				flagSprite.a(true);
				flagSprite.c(false);
			}
		}

		// Reset first, so a list with no quests leaves currentQuest null and talk falls
		// back to the plain description.
		currentQuest = null;
		// Status mapping per quest mark: 0 sets stage 0 and frame 0 and stops; 999999 sets stage
		// 999999 and frame 2 and stops; 1000000 counts as complete and moves on; 100 or more sets
		// stage 100 and frame 1 and stops; 1 to 99 also moves on. Example: marks 1000000 then 150
		// skip the first quest and make the second current at stage 100.
		for (Quest quest : (ArrayList<Quest>)quests)
		{
			currentQuest = quest;
			if (quest.mark == Mark.QUEST_NONE)
			{
				Log.wtf(logTag, "no quests");

				flagSprite.a(false);
				flagSprite.c(true);
				continue;
			}
			long questStatus = myPlayer.getMark(quest.mark);
			if (questStatus == 0)
			{
				currentQuest.stage = 0;

				flagSprite.a(0);
				flagSprite.a(true);
				flagSprite.c(false);
				break;
			}
			else if (questStatus == 999999)
			{
				currentQuest.stage = 999999;

				flagSprite.a(2);
				flagSprite.a(true);
				flagSprite.c(false);
				break;
			}
			else if (questStatus == 1000000)
			{
				currentQuest.stage = 1000000L;
			}
			else if (questStatus >= 100)
			{
				currentQuest.stage = 100L;

				flagSprite.a(1);
				flagSprite.a(true);
				flagSprite.c(false);
				break;
			}
		}
	}

	/**
	 * Acts only while the hero's STATE mark equals 2, and always returns true. The dialog itself
	 * is deferred to the per-frame update.
	 */
	@Override
	public boolean a(org.andengine.input.a.a_2 touch, float x, float y)
	{
		if (touch.f())
		{
			if (GameScene.getInstance().getPlayer().getMark(Mark.STATE) == 2)
			{
				touched = true;
				GameScene.getInstance().getPlayer().setHome(T(), U());
			}
		}

		return true;
	}

	/**
	 * Once a touch is pending and the hero comes within 80 units, the hero is stopped, talk runs
	 * and the pending touch is cleared.
	 */
	@Override
	protected void a(float deltaTime)
	{
		super.a(deltaTime);

		if (touched)
		{
			if (GameUtils.distance(T(), U(),
					GameScene.getInstance().getPlayer().T(), GameScene.getInstance().getPlayer().U()) < 80)
			{
				GameScene.getInstance().getPlayer().stop();

				talk();

				touched = false;
			}
		}
	}

	/**
	 * Posts the name dialog to the UI thread and returns the reply at once, so the name is entered
	 * after this text is shown.
	 */
	public static String askHeroName()
	{
		GameActivity activity = GameScene.getInstance().getActivity();
		activity.runOnUiThread(new NameDialogTask(activity));

		return "Hmm, I see ...";
	}

	/**
	 * Costs one material plus one gold coin: a crystal piece for TYPE 70, a moon piece for TYPE 71
	 * or 74. On success UPGRADE_LV rises by 1; on failure it falls by 1 but never below 0.
	 */
	public static String upgradeItem(Item item)
	{   		
		String anyMissing = consumeItems(
				new Id[] {
						item.getMark(Mark.TYPE) == 70 ? Id.LOOT_CRYSTAL_PIECE :
							item.getMark(Mark.TYPE) == 71 || item.getMark(Mark.TYPE) == 74 ? Id.LOOT_MOON_PIECE : null,
							Id.GOLD_COIN},
							new int[] { 1, 1, },
							null, null);

		if (anyMissing == null)
		{
			int upgradeChance = upgradeChance(item);

			if (Math.random() * 100.0 <= upgradeChance)
			{
				item.addToMark(Mark.UPGRADE_LV, 1);
				return "Yeah!! It worked!";
			}
			else
			{
				item.addToMark(Mark.UPGRADE_LV, -1);
				if (item.getMark(Mark.UPGRADE_LV) < 0)
					item.setMark(Mark.UPGRADE_LV, 0);

				return "Oh no!!! I broke it... I'm sorry.";
			}

		}
		else
			return "Come back when you got " + anyMissing;
	}

	/**
	 * Chance in percent is 70 + round(LUK / 4) - 4 * UPGRADE_LV, clamped to 0..100. Example: LUK
	 * 20 and UPGRADE_LV 3 give 70 + 5 - 12 = 63.
	 */
	public static int upgradeChance(Item item)
	{
		int chance = 70 + //upgradeChance
				Math.round((float)GameScene.getInstance().getPlayer().getMark(Mark.LUK) / 4) // LUK
				- (int)item.getMark(Mark.UPGRADE_LV) * 4;

		return (chance <= 100 ? (chance < 0 ? 0 : chance) : 100);
	}

	/**
	 * Charges containerCost in gold coins, then moves each non-null child into the equip panel and
	 * empties the container.
	 */
	public static String unpackContainer(Item item)
	{
		int cost = containerCost(item);

		String anyMissing = consumeItems(
				new Id[] { Id.GOLD_COIN },
				new int[] { cost },
				null, null);

		if (anyMissing == null)
		{
			for (int i = 0; i < item.getChildren().size(); i++)
			{
				if (item.getChildren().valueAt(i) != null)
					GameScene.getInstance().getPlayer().getEquipPanel().addItem(
							(Item)item.getChildren().valueAt(i), true, true, true);
			}
			item.clearChildren();

			return "Yeah!! It worked!";
		}
		else
			return "Come back when you got " + anyMissing;
	}

	/**
	 * Price is 3 coins per filled child slot, plus 1, plus 2 per CLASS, plus UPGRADE_LV. Example:
	 * 2 filled slots, CLASS 1, UPGRADE_LV 2 give 6 + 1 + 2 + 2 = 11.
	 */
	public static int containerCost(Item item)
	{
		int usedSlots = 0;

		if (item.getChildren() != null)
		{
			for (int i = 0; i < item.getChildren().size(); i++)
			{
				if (item.getChildren().valueAt(i) != null)
					usedSlots++;
			}
		}
		return (int)(usedSlots * 3 + 1 + 
				item.getMark(Mark.CLASS) * 2 + item.getMark(Mark.UPGRADE_LV));
	}

	/**
	 * Price in gold nuggets is missingHealth. Even at a price of 0, consumeItems still asks for a
	 * nugget item to be present, so a hero with no nuggets gets the refusal. The summon is healed
	 * only when its STATE mark is 2.
	 */
	public static String healPlayer()
	{
		String anyMissing = consumeItems(
				new Id[] { Id.GOLD_NUGGETS },
				new int[] { (int)missingHealth() },
				null, null);

		if (anyMissing == null)
		{
			Hero player = GameScene.getInstance().getPlayer();
			player.heal(300000);				
			if (player.summon != null)
			{
				if (player.summon.getMark(Mark.STATE) == 2)
					player.summon.heal(300000);
			}
			return "Your health is regenerated now!";
		}
		else
			return "Sorry, but you don't have enough Gold Nuggets!";
	}

	/**
	 * Adds the player's and the summon's missing HP (HP minus HP_IS), then charges 1 nugget per
	 * 200 HP plus LV / 3, all in integer division. Example: 450 missing HP at LV 7 gives 2 + 2 =
	 * 4. Nothing missing costs 0.
	 */
	public static long missingHealth()
	{
		Hero player = GameScene.getInstance().getPlayer();
		long playerMissingHp = player.getMark(Mark.HP) - player.getMark(Mark.HP_IS);
		long summonMissingHp = 0;
		if (player.summon != null)
			summonMissingHp = player.summon.getMark(Mark.HP) - player.summon.getMark(Mark.HP_IS);

		long missingHealth = playerMissingHp + summonMissingHp;
		if (missingHealth > 0)
			return missingHealth / 200 + player.getMark(Mark.LV) / 3;
		else
			return 0;
	}

	/**
	 * Keeps a fee of 5 nuggets and gives one coin per 100 of the rest. Example: 312 nuggets give
	 * (312 - 5) / 100 = 3 coins for 305 nuggets, leaving 7. coinValue is derived from the stock,
	 * so the charge always fits and its result can be ignored.
	 */
	public static String exchangeGoldNuggets()
	{
		Item goldNugget = GameScene.getInstance().getPlayer().getEquipPanel().findItem(Id.GOLD_NUGGETS);
		int coinValue = 0;
		if (goldNugget != null)
			coinValue = (int)(goldNugget.getMark(Mark.AMOUNT) - 5) / 100;

		if (coinValue > 0)
		{
			consumeItems(
					new Id[] { Id.GOLD_NUGGETS },
					new int[] { (int)(5 + coinValue * 100) },
					null, null);

			Item goldCoin = EntityBootstrap.createDefault(Id.GOLD_COIN);
			goldCoin.setMark(Mark.AMOUNT, coinValue);
			// Adding to backpack
			GameScene.getInstance().getPlayer().getEquipPanel().addItem(
					goldCoin, true, true, true);

			return "Yeah!! It worked!";
		}
		else
			return "Sorry, but you don't have enough Gold Nuggets!";
	}

	/**
	 * Opening the next slot costs current slots + 1 coins. Example: a weapon with 2 slots costs 3.
	 */
	public static String addSlot()
	{
		Item item = findUnlockableItem();
		if (item != null)
		{
			int slots = (int)item.getMark(Mark.SLOTS);

			String anyMissing = consumeItems(
					new Id[] { Id.GOLD_COIN },
					new int[] { slots + 1 },
					null, null);

			if (anyMissing == null)
			{
				item.addToMark(Mark.SLOTS, 1);

				return "Yeah!! It worked!";
			}
			else
				return "You don't have enough Gold Coins!";
		}
		else
			return "You have to equip something with unlocked slots!";
	}

	/**
	 * Checks in a fixed order and returns the first equipped piece below its limit: weapon under 5
	 * slots, armor under 3, shield under 5.
	 */
	public static Item findUnlockableItem()
	{
		Hero myPlayer = GameScene.getInstance().getPlayer();

		if (myPlayer.weapon != null && myPlayer.weapon.getMark(Mark.SLOTS) < 5)
			return myPlayer.weapon;
		else if (myPlayer.armor != null && myPlayer.armor.getMark(Mark.SLOTS) < 3)
			return myPlayer.armor;
		else if (myPlayer.shield != null && myPlayer.shield.getMark(Mark.SLOTS) < 5)
			return myPlayer.shield;

		return null;
	}

	/**
	 * Returns 0 when nothing equipped can take another slot.
	 */
	public static int getSlots()
	{
		Item item = findUnlockableItem();

		if (item != null)
			return (int)item.getMark(Mark.SLOTS);
		else
			return 0;
	}

	/**
	 * Returns the mapped id of the first doll type in DOLL_LIST the hero holds at least 10 of, or
	 * null if there is none. getEggTier and hatchPetEgg treat the result as an egg id.
	 */
	public static Id findDollWithEnough()
	{
		Hero myPlayer = GameScene.getInstance().getPlayer();

		for (Id dollType : (List<Id>)Id.DOLL_LIST)
		{
			Item doll = myPlayer.getEquipPanel().findItem(dollType);

			if (doll != null && doll.getMark(Mark.AMOUNT) >= 10)
			{
				return IdMapper.getInstance().getMappedId(doll.id);
			}
		}
		return null;
	}

	/**
	 * Coin price of the egg: 3 to 7 for the listed eggs and 15 for any other result, null
	 * included.
	 */
	public static int getEggTier()
	{
		Id id = findDollWithEnough();

		if (id == Id.EGG_POPO)
			return 3;
		else if (id == Id.EGG_ANGRY_POPO) 
			return 4;
		else if (id == Id.EGG_MINU)
			return 5;
		else if (id == Id.EGG_SNAKE)
			return 6;
		else if (id == Id.EGG_HERBAL_POPO)
			return 7;
		else
			return 15;
	}

	/**
	 * Reverse-maps the egg to its doll so that 10 dolls and getEggTier coins are charged. The new
	 * egg goes to the inventory panel, not the equip panel.
	 */
	public static String hatchPetEgg()
	{
		Id egg = findDollWithEnough();
		if (egg == null)
			return "So, come back when you have collected the dolls! Good luck!";

		String anyMissing = consumeItems(
				new Id[] { IdMapper.getInstance().getReverseMappedId(egg), Id.GOLD_COIN },
				new int[] { 10, getEggTier() }, 
				null, null);

		if (anyMissing == null)
		{
			Item egg2 = EntityBootstrap.createDefault(egg);

			GameScene.getInstance().getPlayer().getInventoryPanel().addItem(egg2, true, true, true);

			return "Yeah, here take your pet egg!";
		}
		else
			return "Come back when you got " + anyMissing;
	}

	/**
	 * Moves every stored item into the equip panel. The list is cleared only after the loop, so it
	 * is not changed while it is being iterated, and the world refresh then updates the player
	 * display.
	 */
	public static String retrieveAllItems()
	{
		Hero myPlayer = GameScene.getInstance().getPlayer();

		for (Object o : myPlayer.getInventory())
			myPlayer.getEquipPanel().addItem(
					(Item)o, true, true, true);
		myPlayer.getInventory().clear();

		// Update player GUI
		GameScene.getInstance().getWorld().updateAll();

		return "All items retrieved.";
	}

	/**
	 * Costs 30 gold coins, 10 Leaf of Breath potions and 1 popo doll. Gear is unequipped before
	 * the base stats go back to 1 and every skill grade goes back to 0.
	 */
	public static String resetStats()
	{
		String anyMissing = consumeItems(
				new Id[] { Id.GOLD_COIN, Id.POTION_LEAF_OF_BREATH, Id.DOLL_POPO },
				new int[] { 30, 10, 1 }, 
				null, null);

		if (anyMissing == null)
		{
			// De-equip everything
			GameScene.getInstance().getPlayer().unequipAll();

			// Reset main-stats to base
			GameScene.getInstance().getPlayer().setMark(Mark.STR_BASE, 1);
			GameScene.getInstance().getPlayer().setMark(Mark.VIT_BASE, 1);
			GameScene.getInstance().getPlayer().setMark(Mark.AGI_BASE, 1);
			GameScene.getInstance().getPlayer().setMark(Mark.DEX_BASE, 1);
			GameScene.getInstance().getPlayer().setMark(Mark.LUK_BASE, 1);

			// Reset passive skills
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_DEFENSE_BOOST_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_DODGE_BOOST_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_ATTACK_BOOST_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_ACCURACY_BOOST_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_HEALTH_BOOST_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_FORCE_BOOST_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_CRITICAL_RATE_BOOST_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_CRITICAL_DAMAGE_BOOST_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_STRENGTH_BOOST_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_ATTACK_SPEED_BOOST_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_WALK_SPEED_BOOST_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_POWER_BOOST_GRADE, 0);

			// Reset active skills
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_DOUBLE_STRIKE_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_PROVOKE_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_MAGNUS_STRIKE_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_BASH_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_BREAKER_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_VAMPIRE_BITE_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_VITAL_SHOCK_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_SHIELD_SMASH_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_CRITICAL_CHARGE_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_POISON_CUT_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_MIGHTY_BLOW_GRADE, 0);
			GameScene.getInstance().getPlayer().setMark(Mark.SKILL_BERSERK_POWER_GRADE, 0);

			// Update player GUI
			GameScene.getInstance().getLayers().refreshJobLabel();

			return "The red glas ball lights up ... something has changed.";
		}
		else
			return "Come back when you got " + anyMissing;
	}

	/**
	 * Two passes make payment all or nothing. The first pass returns "amount x name!" for the
	 * first entry that is short, before anything is taken. Only when every entry is covered does
	 * the second pass consume them. When condition is given, condition and value are read in step
	 * with itemId. An item then matches only if its condition mark equals the value. Null means
	 * everything was paid.
	 */
	private static String consumeItems(Id[] itemId, int[] amounts, Mark[] condition, long[] value)
	{
		for (int i = 0; i < itemId.length; i++)
		{   		
			Item searchedItem = null;
			if (condition != null)
			{
				for (Object o : GameScene.getInstance().getPlayer().getEquipPanel().getItems())
				{
					Item candidate = (Item)o;
					
				    // Searching for a condition
				    if (candidate.id == itemId[i] &&
				    		candidate.getMark(condition[i]) == value[i]) 
				    {
				    	searchedItem = candidate;
				    	break;				
				    }
				}
			}
			else 
			{
				// search without condition
				searchedItem = GameScene.getInstance().getPlayer().getEquipPanel().findItem(itemId[i]);
			}
			
			// A missing item and too small an AMOUNT both count as short. Example: 30 coins held
			// but only 9 potions returns the potion message, and no coins are taken.
			if (searchedItem == null || 
					(searchedItem != null && searchedItem.getMark(Mark.AMOUNT) < amounts[i]))
				return amounts[i] + "x " + itemId[i].getName() + "!"; // name XX of needed Id
		}

		// All or none
		for (int i = 0; i < itemId.length; i++)
		{   		
			// The first pass has already found every entry, so the lookups here are expected to
			// succeed.
			if (condition != null)
			{    			    					
				Item searchedItem = null;
				for (Object o : GameScene.getInstance().getPlayer().getEquipPanel().getItems())
				{
					searchedItem = (Item)o;
					
				    // Searching for a condition
				    if (searchedItem.id == itemId[i] &&
				    		searchedItem.getMark(condition[i]) == value[i]) 
				    {
				    	searchedItem.consumeAmount(amounts[i]);
				    	break;				
				    }
				}
			}
			else
				GameScene.getInstance().getPlayer().getEquipPanel().findItem(itemId[i]).consumeAmount(amounts[i]);
		}
		
		// Nothing missing
		return null;
	}
}
