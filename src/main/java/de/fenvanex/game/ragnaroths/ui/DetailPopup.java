/*
 * Builds a detail popup that shows one of four views (an item, a skill, a monster or a shop offer)
 * by filling a shared background sprite with text rows, sprites and action buttons. Each show
 * method first calls enter, which makes the popup the game scene's current screen, stores the
 * opening Screen as listener and attaches the popup to it. Only then are children added to
 * backgroundSprite. Every action button is registered as a touch area on GameScene and is given
 * this popup. close hands currentScene back to the listener and calls its show, so a non-null
 * listener is needed by every show method.
 */
package de.fenvanex.game.ragnaroths.ui;

import android.util.Pair;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Hero;
import de.fenvanex.game.ragnaroths.Id;
import de.fenvanex.game.ragnaroths.Item;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.Mob;
import de.fenvanex.game.ragnaroths.R;
import de.fenvanex.game.ragnaroths.SkillTile;
import de.fenvanex.game.ragnaroths.NamedIds;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.IdMapper;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import java.util.Map;
import java.util.Set;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class DetailPopup extends Entity implements Screen {
	private static final String TAG = DetailPopup.class.getSimpleName();

	private final org.andengine.entity.a.a_2 panel;
	private final Sprite backgroundSprite;
	/**
	 * Screen that opened the popup; close makes it the current scene again and calls its show, so
	 * it must be set by enter before close runs.
	 */
	Screen listener;

	/**
	 * Builds the frame once: the panel with its close button gets the same four values as this
	 * entity, and backgroundSprite, added to that panel, is the parent that every show method
	 * fills.
	 */
	public DetailPopup() {
		super(512, 300, 1024, 600);

		panel = new PanelCloseButton(this, 512, 300, 1024, 600, GameScene.getInstance().getActivity().o());
		panel.a(0f, 0f, 0f, 0.5f);
		backgroundSprite = new Sprite(panel.V() * 0.5f, panel.W() * 0.5f,
				TextureManager.getInstance().getTexture("gui/bg_popup"), panel.d());

		panel.c(backgroundSprite);
		c(panel);
	}

	/**
	 * Lays out icon, name, optional rarity gem and description, then mark rows and buttons; an
	 * item whose getMarks() is null gets neither mark rows nor any button.
	 */
	public void showItem(Item item, Screen listener) {
		enter(listener);
		Hero player = GameScene.getInstance().getPlayer();

		Sprite spriteDetail = new Sprite(backgroundSprite.V() * 0.175f, backgroundSprite.W() - 80, item.sprite.f(), item.sprite.d());
		spriteDetail.v(1f);
		spriteDetail.o(1.3f);
		backgroundSprite.c(spriteDetail);
		// Adds a glow copy of the icon whose colour comes from the item's CLASS mark, the same
		// value that decides the rarity gem below.
		GameUtils.createTintedCopy(spriteDetail, GameUtils.getRarityGlowColor(item.getMark(Mark.CLASS)));

		// Item name
		Text label = new Text(backgroundSprite.V() * 0.52f, backgroundSprite.W() * 0.9f,
				TextureManager.getInstance().getFont(3000), GameUtils.describeItem(item), item.sprite.d());
		label.o(1.2f);
		label.a(Color.b_3);
		backgroundSprite.c(label);

		// Rarity gem
		long rarity = item.getMark(Mark.CLASS);
		// The gem is attached to the name label, not to the background, and only for a CLASS mark
		// above zero.
		if(rarity > 0) {
			Sprite rarity_gem = new Sprite(-14, label.W() / 2f + 2,
					TextureManager.getInstance().getTexture("gui/class_gem"), item.sprite.d());
			rarity_gem.a(GameUtils.getRarityColor(rarity));
			label.c(rarity_gem);
		}

		// Description
		String description = item.id.getDescription();
		Text desc = new Text(backgroundSprite.V() * 0.3f, backgroundSprite.W() * 0.79f,
				TextureManager.getInstance().getFont(3000), description, item.sprite.d());
		desc.a(new TextOptions(AutoWrap.WORDS, backgroundSprite.V() * 0.66f, HorizontalAlign.LEFT));
		desc.l(0, 1);
		desc.a(Color.b_3);
		desc.a(description);
		backgroundSprite.c(desc);

		if(item.getMarks() != null) {
			// Slots are indexed by each mark's order number, so the rows come out in that fixed
			// order whatever order Mark.values() uses. Marks numbered 100 or more are never shown,
			// and if two shown marks share a number, the later one in values() overwrites the
			// earlier.
			Mark[] order = new Mark[100];
			for(Mark m : Mark.values()) {
				if(m.getOrderNo() >= 100)
					continue;

				// Only non-zero marks get a slot, so a stat of 0 produces no row.
				if(item.getMark(m) != 0)
					order[m.getOrderNo()] = m;
			}

			Text modLabel;
			org.andengine.util.adt.b.a modColor = GameUtils.DARK_GREEN;

			// y is the line where the first mark row goes; it then moves by a fixed step for each
			// row.
			float y = desc.U();

			// Only a non-empty description moves the first row past the description text plus a
			// 16-unit gap.
			if(!description.equals(""))
				y -= desc.W() + 16;

			// A quest item shows just the quest label and none of its other marks.
			if(item.getMark(Mark.QUEST_ITEM) > 0) { // Handle Quest items
				modLabel = new Text(backgroundSprite.V() * 0.32f, y,
						TextureManager.getInstance().getFont(3000), Mark.QUEST_ITEM.getName(), item.sprite.d()
				);
				modLabel.l(0, 1);
				modLabel.a(modColor);
				backgroundSprite.c(modLabel);
			} else if(Id.EGG_LIST.contains(item.id)) { // Handle pet eggs
				modLabel = new Text(backgroundSprite.V() * 0.32f, y,
						TextureManager.getInstance().getFont(3000),
						"Lv. " + item.getMark(Mark.LV) + " " + IdMapper.getInstance().getMappedId(item.id).getName(),
						item.sprite.d()
				);
				modLabel.l(0, 1);
				modLabel.a(modColor);
				backgroundSprite.c(modLabel);
			} else {
				// Walks all 100 slots and skips empty ones, so the row count equals the number of
				// filled slots.
				for(int i = 0; i < order.length; i++) {
					if(order[i] == null) continue;
					long value = item.getMark(order[i]);

					// A '+' is prefixed only to positive values of marks other than the six
					// numeric requirements. Negative values already carry '-' from the number
					// itself, and zero never reaches here. Example: a name "? Str" with value 5
					// becomes "+5 Str", with value -3 becomes "-3 Str", and REQ_STR 12 becomes
					// plain "12".
					String sign = "";
					if(order[i] != Mark.REQ_LV && order[i] != Mark.REQ_STR && order[i] != Mark.REQ_VIT &&
							order[i] != Mark.REQ_AGI && order[i] != Mark.REQ_DEX && order[i] != Mark.REQ_LUK &&
							value > 0) {
						sign = "+";
					}

					// Every '?' in the mark's name template is replaced by the signed value.
					String label_name = order[i].getName().replace("?", sign + value);
					modLabel = new Text(backgroundSprite.V() * 0.32f, y,
							TextureManager.getInstance().getFont(3000), label_name, item.sprite.d()
					);
					modLabel.l(0, 1);
					// All twelve requirement marks are drawn in red, including the equipment-type
					// ones that get no sign handling. Other marks are red when negative and green
					// otherwise. Each branch assigns modColor, so no colour carries over from the
					// previous row.
					if(order[i] == Mark.REQ_LV || order[i] == Mark.REQ_STR || order[i] == Mark.REQ_VIT || order[i] == Mark.REQ_AGI ||
							order[i] == Mark.REQ_DEX || order[i] == Mark.REQ_LUK || order[i] == Mark.REQ_WEAPON ||
							order[i] == Mark.REQ_ARMOR || order[i] == Mark.REQ_SHIELD || order[i] == Mark.REQ_HEADGEAR ||
							order[i] == Mark.REQ_GLOVES || order[i] == Mark.REQ_SHOES) {
						modLabel.e(modLabel.U() - 5);
						modColor = GameUtils.DARK_RED;
					} else if(value < 0) {
						modColor = GameUtils.DARK_RED;
					} else {
						modColor = GameUtils.DARK_GREEN;
					}
					modLabel.a(modColor);
					backgroundSprite.c(modLabel);
					// Each following row sits 19 units further along y than the one before.
					y -= 19;
				}
			}


			// Holds the action buttons; each button added below grows it and is placed relative to
			// its new size.
			Entity optionPanel = new Entity(backgroundSprite.V() * 0.5f, backgroundSprite.W() * 0.1f);

			// Button - equip item
			if(item.isEquippable() && item.getMark(Mark.STATE) == 4 &&
					item.getMark(Mark.QUEST_ITEM) == 0 &&
					item.getMark(Mark.REQ_LV) <= player.getMark(Mark.LV) &&
					item.getMark(Mark.REQ_STR) <= player.getMark(Mark.STR_BASE) &&
					item.getMark(Mark.REQ_VIT) <= player.getMark(Mark.VIT_BASE) &&
					item.getMark(Mark.REQ_AGI) <= player.getMark(Mark.AGI_BASE) &&
					item.getMark(Mark.REQ_DEX) <= player.getMark(Mark.DEX_BASE) &&
					item.getMark(Mark.REQ_LUK) <= player.getMark(Mark.LUK_BASE)
					) {
				// Shown only for an equippable, non-quest item with STATE 4 whose REQ_LV and five
				// REQ stat marks are each at most the player's LV and matching base stat. For
				// example, REQ_STR 12 against STR_BASE 10 hides the button.
				ButtonSprite btn = new EquipItemButton(this, 0, 0, TextureManager.getInstance().getTiledTexture("gui/button", 2, 1), backgroundSprite.d(),
						player, item);

				Text t = new Text(btn.V() * 0.5f, btn.W() * 0.48f,
						TextureManager.getInstance().getFont(3000), "equip", btn.d());
				t.a(Color.b_3);
				btn.c(t);

				// The same four steps follow for every button: grow the panel, place the button,
				// attach it, then register it so touches reach it.
				optionPanel.f(optionPanel.V() + btn.V() + 5);
				btn.d(optionPanel.V() - (btn.V() / 2));
				optionPanel.c(btn);
				GameScene.getInstance().registerTouchArea(btn);
			}
			// Button - unequip item
			else if(item.isEquippable() && item.getMark(Mark.STATE) == 5 && item.getMark(Mark.QUEST_ITEM) == 0) {
				// Equip, unequip and insert form one else-if chain, so at most one of them
				// appears. Use and sell are checked separately, giving at most three buttons.
				ButtonSprite btn = new UnequipItemButton(this, 0, 0, TextureManager.getInstance().getTiledTexture("gui/button", 2, 1), backgroundSprite.d(),
						player, item);

				Text t = new Text(btn.V() * 0.5f, btn.W() * 0.48f,
						TextureManager.getInstance().getFont(3000), "unequip", btn.d());
				t.a(Color.b_3);
				btn.c(t);

				optionPanel.f(optionPanel.V() + btn.V() + 5);
				btn.d(optionPanel.V() - (btn.V() / 2));
				optionPanel.c(btn);
				GameScene.getInstance().registerTouchArea(btn);
			}
			// Button - insert item
			else if((item.getMark(Mark.TYPE) == 60 || item.getMark(Mark.TYPE) == 61) &&
					item.getMark(Mark.STATE) == 4 &&
					item.getMark(Mark.QUEST_ITEM) == 0){
				// Offered for non-quest items with TYPE 60 or 61 in STATE 4, and only when the
				// equip branch above did not match.
				ButtonSprite btn = new InsertItemButton(this, 0, 0, TextureManager.getInstance().getTiledTexture("gui/button", 2, 1), backgroundSprite.d(),
						item);

				Text t = new Text(btn.V() * 0.5f, btn.W() * 0.48f,
						TextureManager.getInstance().getFont(3000), "Insert", btn.d());
				t.a(Color.b_3);
				btn.c(t);

				optionPanel.f(optionPanel.V() + btn.V() + 5);
				btn.d(optionPanel.V() - (btn.V() / 2));
				optionPanel.c(btn);
				GameScene.getInstance().registerTouchArea(btn);
			}

			// Button - use stuff
			if((item.getMark(Mark.TYPE) == 50 || item.getMark(Mark.TYPE) == 51) &&
					item.getMark(Mark.QUEST_ITEM) == 0 && (player.summon == null || player.summon.owner != item)) {
				// Hidden while the player's current summon is owned by this very item; with no
				// summon, any TYPE 50 or 51 non-quest item gets the button.
				ButtonSprite btn = new UseItemButton(this, 0, 0, TextureManager.getInstance().getTiledTexture("gui/button", 2, 1), backgroundSprite.d(), item,
						player);

				String text = GameScene.getInstance().getActivity().getString(R.string.use);

				Text t = new Text(btn.V() * 0.5f, btn.W() * 0.48f,
						TextureManager.getInstance().getFont(3000), text, btn.d());
				t.a(Color.b_3);
				btn.c(t);

				optionPanel.f(optionPanel.V() + btn.V() + 5);
				btn.d(optionPanel.V() - (btn.V() / 2));
				optionPanel.c(btn);
				GameScene.getInstance().registerTouchArea(btn);
			}

			// Button - sell item
			if(item.id != Id.GOLD_COIN && item.id != Id.GOLD_NUGGETS && item.getMark(Mark.STATE) == 4 &&
					item.getMark(Mark.QUEST_ITEM) == 0) {
				// Gold coins and nuggets can never be sold. The label shows the price from
				// calculateValue, e.g. "Sell (40)" when it returns 40.
				ButtonSprite btn = new SellItemButton(this, 0, 0, TextureManager.getInstance().getTiledTexture("gui/button", 2, 1), backgroundSprite.d(),
						item);

				String text = GameScene.getInstance().getActivity().getString(R.string.sell) + " (" + item.calculateValue() + ")";

				Text t = new Text(btn.V() * 0.5f, btn.W() * 0.48f,
						TextureManager.getInstance().getFont(3000), text, btn.d());
				t.a(Color.b_3);
				btn.c(t);

				optionPanel.f(optionPanel.V() + btn.V() + 5);
				btn.d(optionPanel.V() - (btn.V() / 2));
				optionPanel.c(btn);
				GameScene.getInstance().registerTouchArea(btn);
			}

			backgroundSprite.c(optionPanel);
		}
	}

	/**
	 * Shows icon, name with level out of a fixed maximum of 10, description, and, for learned
	 * skills, value rows computed from the player's current stats.
	 */
	public void showSkill(SkillTile skill, Screen listener) {
		enter(listener);
		Text label;

		// Image
		Sprite spriteDetail = new Sprite(backgroundSprite.V() * 0.17f, backgroundSprite.W() - 80, skill.sprite.f(), skill.sprite.d());
		spriteDetail.v(1f);
		spriteDetail.o(1.3f);
		backgroundSprite.c(spriteDetail);

		// Skill name
		label = new Text(backgroundSprite.V() * 0.5f, backgroundSprite.W() * 0.911f,
				TextureManager.getInstance().getFont(3000),
				skill.id.getName() + " [" + skill.level + "/" + 10 + "]",
				skill.sprite.d());
		label.o(1.2f);
		label.a(Color.b_3);
		backgroundSprite.c(label);

		// Description
		String description = skill.id.getDescription();
		Text desc = new Text(backgroundSprite.V() * 0.3f, backgroundSprite.W() * 0.79f,
				TextureManager.getInstance().getFont(3000), description, skill.sprite.d());
		desc.a(new TextOptions(AutoWrap.WORDS, backgroundSprite.V() * 0.66f, HorizontalAlign.LEFT));
		desc.l(0, 1);
		desc.a(Color.b_3);
		desc.a(description);
		backgroundSprite.c(desc);

		if(skill.level > 0) {
			// The two value rows sit 20 and 40 units below the description. Each fills the '?' in
			// its template with calcSkillDamage for value index 1 or 2, and a skill missing from a
			// table simply lacks that row.
			if(SkillTile.skillBaseValues.get(skill.id) != null) {
				label = new Text(backgroundSprite.V() * 0.3f, desc.U() - desc.W() - 20,
						TextureManager.getInstance().getFont(3000),
						((NamedIds) SkillTile.skillBaseValues.get(skill.id)).name.replace("?", String.valueOf(
								GameScene.getInstance().getPlayer().calcSkillDamage(skill, 1))),
						skill.sprite.d());
				label.l(0, 1);
				label.a(GameUtils.DARK_GREEN);
				backgroundSprite.c(label);
			}

			if(SkillTile.skillSecondaryValues.get(skill.id) != null) {
				label = new Text(backgroundSprite.V() * 0.3f, desc.U() - desc.W() - 40,
						TextureManager.getInstance().getFont(3000),
						((NamedIds) SkillTile.skillSecondaryValues.get(skill.id)).name.replace("?", String.valueOf(
								GameScene.getInstance().getPlayer().calcSkillDamage(skill, 2))),
						skill.sprite.d());
				label.l(0, 1);
				label.a(GameUtils.DARK_GREEN);
				backgroundSprite.c(label);
			}
		}

		if(skill.level < 10) {
			// skillCosts holds the player level needed to raise the skill. The upgrade button
			// needs that level plus at least one skill point. If the level is met but no points
			// are left, nothing is shown.
			if(GameScene.getInstance().getPlayer().getMark(Mark.LV) >= ((Integer) SkillTile.skillCosts.get(skill.id)).intValue()) {
				if(GameScene.getInstance().getPlayer().getMark(Mark.SKILL_POINTS) > 0) {
					ButtonSprite buyBtn = new UpgradeSkillButton(this, backgroundSprite.V() * 0.5f, backgroundSprite.W() * 0.1f,
							TextureManager.getInstance().getTiledTexture("gui/button", 2, 1), backgroundSprite.d(),
							skill);

					Text t = new Text(buyBtn.V() * 0.5f, buyBtn.W() * 0.48f,
							TextureManager.getInstance().getFont(3000), "upgrade", buyBtn.d());
					t.a(Color.b_3);
					buyBtn.c(t);
					backgroundSprite.c(buyBtn);

					GameScene.getInstance().registerTouchArea(buyBtn);
				}
			} else {
				// If the player's level is too low, the needed level is shown in red using the
				// REQ_LV name template instead of a button.
				label = new Text(backgroundSprite.V() * 0.3f, desc.U() - desc.W() - 20,
						TextureManager.getInstance().getFont(3000),
						Mark.REQ_LV.getName().replace("?",
								SkillTile.skillCosts.get(skill.id) + ""),
						skill.sprite.d());
				label.l(0, 1);
				label.a(GameUtils.DARK_RED);
				backgroundSprite.c(label);
			}
		}
	}

	/**
	 * Shows a read-only stat sheet: name with level, a tinted image, six stat rows at fixed
	 * heights, up to two skills and icons of the items the monster can drop. No button is created.
	 */
	public void showMonster(Mob monster, Screen listener) {
		enter(listener);
		Text label;

		// Monster name
		label = new Text(backgroundSprite.V() * 0.5f, backgroundSprite.W() * 0.911f,
				TextureManager.getInstance().getFont(3000),
				"Lv. " + monster.getMark(Mark.LV) + " " + monster.id.getName(),
				monster.sprite.d());
		label.o(1.2f);
		label.a(Color.b_3);
		backgroundSprite.c(label);

		// Image
		Sprite spriteDetail = new Sprite(backgroundSprite.V() * 0.18f, backgroundSprite.W() - 80,
				monster.sprite.f(), label.d());
		spriteDetail.v(1f);
		spriteDetail.m(monster.X() + 0.1f);
		spriteDetail.n(monster.Y() + 0.1f);
		// The image keeps the monster's tint so it looks the same as in the world.
		if(monster.getTint() != null)
			spriteDetail.a(monster.getTint());
		backgroundSprite.c(spriteDetail);

		// Hp
		label = new Text(backgroundSprite.V() * 0.62f, backgroundSprite.W() * 0.77f,
				TextureManager.getInstance().getFont(3000),
				"HP  " + monster.getMark(Mark.HP_IS) + "/" + monster.getMark(Mark.HP),
				label.d());
		label.a(GameUtils.DARK_GREEN);
		backgroundSprite.c(label);

		// Attack
		label = new Text(backgroundSprite.V() * 0.62f, backgroundSprite.W() * 0.70f,
				TextureManager.getInstance().getFont(3000),
				"Attack  " + monster.getMark(Mark.ATK_MIN) + " - " + monster.getMark(Mark.ATK),
				label.d());
		label.a(GameUtils.DARK_RED);
		backgroundSprite.c(label);

		// Defense
		label = new Text(backgroundSprite.V() * 0.62f, backgroundSprite.W() * 0.63f,
				TextureManager.getInstance().getFont(3000),
				"Defense  " + monster.getMark(Mark.DEF_BY_PERC) + "% + " + monster.getMark(Mark.DEF),
				label.d());
		label.a(Color.b_3);
		backgroundSprite.c(label);

		// Dodge and Accuracy
		label = new Text(backgroundSprite.V() * 0.62f, backgroundSprite.W() * 0.56f,
				TextureManager.getInstance().getFont(3000),
				"Dodge " + monster.getMark(Mark.DODGE) + "  Accuracy " + monster.getMark(Mark.ACCURACY),
				label.d());
		label.a(Color.b_3);
		backgroundSprite.c(label);

		// ASPD and Crit
		label = new Text(backgroundSprite.V() * 0.62f, backgroundSprite.W() * 0.49f,
				TextureManager.getInstance().getFont(3000),
				"ASPD " + monster.getMark(Mark.ASPD) + "  Crit " + monster.getMark(Mark.CRIT) + "%",
				label.d());
		label.a(Color.b_3);
		backgroundSprite.c(label);

		// Exp
		label = new Text(backgroundSprite.V() * 0.62f, backgroundSprite.W() * 0.42f,
				TextureManager.getInstance().getFont(3000),
				"Exp  " + monster.getMark(Mark.EXP),
				label.d());
		label.a(GameUtils.PURPLE);
		backgroundSprite.c(label);

		// Only the first two entries of dropTable, in the map's iteration order, are kept. Their
		// keys are read as SkillTile and shown as skill rows; later entries are counted but
		// ignored.
		int n = 1;
		Map.Entry skill1 = null;
		Map.Entry skill2 = null;
		for(Object skillEntry : monster.dropTable.entrySet()) {
			switch(n) {
				case 1:
					skill1 = (Map.Entry) skillEntry;
					break;
				case 2:
					skill2 = (Map.Entry) skillEntry;
					break;
				default:
					break;
			}
			n++;
		}

		// Skill 1
		if(skill1 != null) {
			label = new Text(backgroundSprite.V() * 0.62f, backgroundSprite.W() * 0.35f,
					TextureManager.getInstance().getFont(3000),
					"Lv." + ((SkillTile)skill1.getKey()).level + " " + ((SkillTile)skill1.getKey()).id.getName(),
					label.d());
			label.a(Color.b_3);
			backgroundSprite.c(label);
		}

		// Skill 2
		if(skill2 != null) {
			label = new Text(backgroundSprite.V() * 0.62f, backgroundSprite.W() * 0.29f,
					TextureManager.getInstance().getFont(3000),
					"Lv." + ((SkillTile)skill2.getKey()).level + " " + ((SkillTile)skill2.getKey()).id.getName(),
					label.d());
			label.a(Color.b_3);
			backgroundSprite.c(label);
		}

		// Items
		Entity itemPanel = new Entity(backgroundSprite.V() * 0.52f, backgroundSprite.W() * 0.17f);
		// One icon is added for each id in dropChances. Each icon is placed at the panel's current
		// size, and the panel then grows by that icon less 4 units, so the icons form a row.
		for(Id id : (Set<Id>) monster.dropChances.keySet()) {
			Sprite itemSprite = new Sprite(itemPanel.V(), 0, TextureManager.getInstance().getTexture(id.getTextureName()), label.d());
			itemSprite.u(0);
			itemSprite.o(0.75f);
			itemPanel.c(itemSprite);
			itemPanel.f(itemPanel.V() + itemSprite.V() - 4);
		}
		backgroundSprite.c(itemPanel);
	}

	/**
	 * Each Pair in list is read as an Id (first) and a count (second) shown as "count x name".
	 * cost is compared with the player's gold coin amount.
	 */
	public void showShop(String title, int cost, Pair[] list, Screen listener) {
		enter(listener);

		// Shop title
		Text label = new Text(backgroundSprite.V() * 0.5f, backgroundSprite.W() * 0.9f,
				TextureManager.getInstance().getFont(3000),
				title,
				backgroundSprite.d()
		);
		label.o(1.2f);
		label.a(Color.b_3);
		backgroundSprite.c(label);

		// Each entry is placed 0.2 of the background's height lower than the one before: the icon
		// is at 0.68 for entry 0, 0.48 for entry 1 and 0.28 for entry 2, with the name and
		// description rows following the same step.
		for(int i = 0; i < list.length; i++) {
			// Item sprite
			Sprite itemSprite = new Sprite(backgroundSprite.V() * 0.18f, backgroundSprite.W() * (0.68f - (i*0.2f)),
					TextureManager.getInstance().getTexture(((Id) list[i].first).getTextureName()), label.d());

			// Reward name
			Text itemName = new Text(backgroundSprite.V() * 0.3f, backgroundSprite.W() * (0.76f - (i*0.2f)),
					TextureManager.getInstance().getFont(3000),
					list[i].second + "x " + ((Id) list[i].first).getName(),
					backgroundSprite.d()
			);
			// Reward description
			String description = ((Id) list[i].first).getDescription();
			// The five slot gems get the extra random_class_stats text appended to their
			// description.
			if(list[i].first == Id.SLOT_STRONG_GEM || list[i].first == Id.SLOT_VITALITY_GEM ||
					list[i].first == Id.SLOT_AGILITY_GEM || list[i].first == Id.SLOT_DEXTERITY_GEM ||
					list[i].first == Id.SLOT_LUCKY_GEM)
				description = description + " " + GameScene.getInstance().getActivity().getString(R.string.random_class_stats);

			Text itemDesc = new Text(backgroundSprite.V() * 0.3f, backgroundSprite.W() * (0.71f - (i*0.2f)),
					TextureManager.getInstance().getFont(3000), description, backgroundSprite.d());
			itemDesc.a(new TextOptions(AutoWrap.WORDS, backgroundSprite.V() * 0.66f, HorizontalAlign.LEFT));
			itemDesc.a(description);

			itemName.a(Color.b_3);
			itemDesc.a(GameUtils.DARK_GREEN);
			itemName.l(0, 1);
			itemDesc.l(0, 1);

			backgroundSprite.c(itemSprite);
			backgroundSprite.c(itemName);
			backgroundSprite.c(itemDesc);
		}

		Item gold = GameScene.getInstance().getPlayer().getEquipPanel().findItem(Id.GOLD_COIN);
		// The buy button appears only if the player holds a gold coin item whose AMOUNT covers
		// cost; with no gold item, even a cost of 0 shows no button.
		if(gold != null && gold.getMark(Mark.AMOUNT) >= cost) {
			ButtonSprite buyBtn = new BuyButton(this, backgroundSprite.V() * 0.5f, backgroundSprite.W() * 0.1f,
					TextureManager.getInstance().getTiledTexture("gui/button", 2, 1), backgroundSprite.d(),
					gold, cost, list);

			String text = GameScene.getInstance().getActivity().getString(R.string.buy) + " (" + cost + ")";

			Text t = new Text(buyBtn.V() * 0.5f, buyBtn.W() * 0.48f,
					TextureManager.getInstance().getFont(3000), text, buyBtn.d());
			t.a(Color.b_3);
			buyBtn.c(t);
			backgroundSprite.c(buyBtn);

			GameScene.getInstance().registerTouchArea(buyBtn);
		}
	}

	@Override
	public void enter(Screen listener) {
		GameScene.getInstance().currentScene = this;
		this.listener = listener;
		GameUtils.postAttachChild(listener, this);
		show();
	}

	@Override
	public void show() {
		// Registers the panel as a touch area; close calls the listener's show, and the listener
		// uses the same hook to restore its own touch handling.
		GameScene.getInstance().t();

		GameScene.getInstance().registerTouchArea(panel);
	}

	@Override
	public void close() {
		// Makes the listener current again and detaches the popup, then clears backgroundSprite
		// before calling the listener's show. Each show method adds fresh children, so nothing is
		// left over for the next popup.
		GameScene.getInstance().currentScene = listener;
		GameUtils.postDetachEntity(this);
		backgroundSprite.ad();

		listener.show();
	}

}
