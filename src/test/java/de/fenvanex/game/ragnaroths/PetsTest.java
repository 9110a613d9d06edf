package de.fenvanex.game.ragnaroths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The pets screen, the summoned pet and the HUD's pet buttons. */
public class PetsTest extends GameTest {

	/** A new game with a Popo Egg in the pets list, on the pets screen. */
	private Item eggOnPetsScreen() {
		newGame();
		Item egg = EntityBootstrap.createDefault(Id.EGG_POPO);
		hero().getInventoryPanel().addItem(egg, false, false, false);
		// The egg is placed at 800,300, the spot the dismiss test drags it back to.
		hero().getInventoryPanel().clampPosition(egg, 800, 300);
		openTab(5);
		return egg;
	}

	/** Drags the egg onto the pet frame. */
	private void summon(Item egg) {
		// The first 60x80 rect on screen is taken as the pet frame.
		float[] frame = device.find("rect 60x80", 0);
		device.drag(egg.T(), egg.U(), frame[0], frame[1]);
	}

	@Test
	public void eggDraggedOntoTheFrameSummonsThePet() {
		Item egg = eggOnPetsScreen();
		summon(egg);
		assertNotNull(hero().summon);
		assertSame(egg, hero().summon.owner);
		assertSame(game().getWorld(), hero().summon.getParent());
		assertTrue(device.screen(), device.screen().contains("text \"Str:\""));
	}

	@Test
	public void eggDraggedOutDismissesThePetAndKeepsItsProgress() {
		Item egg = eggOnPetsScreen();
		summon(egg);
		Homunculus pet = hero().summon;
		pet.setMark(Mark.LV, 4);
		pet.setMark(Mark.EXP, 7);
		// Dragging the egg off the frame dismisses the pet, and its level and exp must be copied
		// onto the egg.
		device.drag(egg.T(), egg.U(), 800, 300);
		assertNull(hero().summon);
		assertEquals(4, egg.getMark(Mark.LV));
		assertEquals(7, egg.getMark(Mark.EXP));
		assertNull(pet.getParent());
	}

	@Test
	public void petPlusRaisesThePetsStatAndSpendsItsPoints() {
		Item egg = eggOnPetsScreen();
		summon(egg);
		long str = hero().summon.getMark(Mark.STR_BASE), points = hero().summon.getMark(Mark.STAT_POINTS);
		// The first stat button is taken as Str's plus.
		float[] plus = device.find("button gui/button_stat", 0);
		device.tap(plus[0], plus[1]);
		assertEquals(str + 1, hero().summon.getMark(Mark.STR_BASE));
		assertEquals(points - 1, hero().summon.getMark(Mark.STAT_POINTS));
		assertTrue(device.screen(), device.screen().contains("text \"Pts: " + (points - 1) + "\""));
	}

	@Test
	public void eggsDroppedInThePetsListSpreadOverIt() {
		newGame();
		Set<Float> xs = new HashSet<>();
		for (int i = 0; i < 5; i++) {
			Item egg = EntityBootstrap.createDefault(Id.EGG_POPO);
			hero().getInventoryPanel().addItem(egg, false, true, false);
			xs.add(egg.T());
		}
		// At least two different x values among the five eggs; equal floats collapse into one
		// entry of the set.
		assertTrue(xs.toString(), xs.size() > 1);
	}

	@Test
	public void hudPetButtonsSendThePetAtTheSelectedMonsterAndStopIt() {
		Item egg = eggOnPetsScreen();
		summon(egg);
		// 992,568 closes the menu, the same spot SaveTest taps.
		device.tap(992, 568);
		Mob monster = (Mob) game().getWorld().players.get(0);
		hero().lastTarget = monster;
		device.tap(game().getLayers().attackPetButton);
		assertSame(monster, hero().summon.getTarget());
		device.tap(game().getLayers().stopPetButton);
		assertNull(hero().summon.getTarget());
	}
}
