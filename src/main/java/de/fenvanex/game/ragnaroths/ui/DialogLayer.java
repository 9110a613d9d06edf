/*
 * Shows NPC dialog text as a layer over the game scene, one message at a time from a queue, and
 * turns bracketed tags in each message into live values or buttons. showMessages loads the queue;
 * showMessage enters the layer, expands tags through expandPlaceholders and addButton, and draws
 * the text. A button runs its Runnable and then calls close, which detaches the layer and either
 * shows the next queued message or clears the queue. Actions feed back through appendMessage,
 * setSingleMessage and selectedItem, so what they set applies to the message close shows next.
 */
package de.fenvanex.game.ragnaroths.ui;

import android.util.Log;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Item;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.NpcSprite;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import java.util.Arrays;
import java.util.regex.Pattern;

import org.andengine.entity.a_2;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.util.adt.align.HorizontalAlign;

public class DialogLayer extends a_2 implements Screen {
    private static final String TAG = DialogLayer.class.getSimpleName();
    /**
     * Left and right text margin and the x of the first button; the wrap width subtracts it twice.
     */
    private static final int BUTTON_PADDING = 20;
    /**
     * Full 1024x600 panel centred at 512,300; as a DismissBackdrop it closes the dialog on its own
     * events, skipping any button action.
     */
    private final org.andengine.entity.a.a_2 dialogPanel = new DismissBackdrop(this, 512, 300, 1024, 600, GameScene.getInstance().getActivity().o());
    private final org.andengine.entity.sprite.f background;
    /**
     * Buttons already added to the current message; addButton places by it and showMessage resets
     * it to 0.
     */
    private int buttonCount;
    /**
     * Queue of messages in the current sequence; null when none is active, and appendMessage needs
     * it non-null.
     */
    private String[] messages;
    /**
     * Index of the message on screen; close increments it before showing the next, so -1 means
     * entry 0 comes next.
     */
    private int messageIndex;
    /**
     * Screen that close makes current again; enter records it.
     */
    private Screen previousScreen;
    /**
     * Equipment chosen by the Select*Action buttons, read by the item, chance and unslot tags and
     * by UpgradeAction; showMessages clears it.
     */
    Item selectedItem;

    public DialogLayer() {
        super(512, 300, 1024, 600);
        background = new org.andengine.entity.sprite.f(0, 0, TextureManager.getInstance().getTexture("gui/bg_dialog"), dialogPanel.d());
        dialogPanel.a(0f, 0f, 0f, 0.5f);
        background.d(dialogPanel.V() * 0.5f, background.W() * 0.5f);
        dialogPanel.c(background);
        c(dialogPanel);
    }

    public void showMessage(String message) {
        // Enters with the game scene as previous screen for every message, including each one
        // close advances to.
        enter(GameScene.getInstance());
        // Buttons of the previous message no longer count, so the first new button returns to x =
        // BUTTON_PADDING.
        buttonCount = 0;

        // Expansion comes before the text is built because it also creates the buttons and may
        // replace the whole message.
        message = expandPlaceholders(message);

        final org.andengine.entity.text.a_2 messageText = new org.andengine.entity.text.a_2(BUTTON_PADDING, background.W() - BUTTON_PADDING, TextureManager.getInstance().getFont(3000), message, background.d());
        messageText.a(new org.andengine.entity.text.b(AutoWrap.WORDS, background.V() - 2 * BUTTON_PADDING, HorizontalAlign.LEFT));
        messageText.l(0, 1);
        messageText.a(org.andengine.util.adt.b.a.b_3);
        messageText.a(message);
        background.c(messageText);
    }

    public void showMessages(String[] messageData) {
        selectedItem = null;
        messages = messageData;
        // Starts at messageIndex, which is 0 at first and after close finishes a queue.
        showMessage(messages[messageIndex]);
    }

    // Fills in the placeholders and turns [Label#action] tags into buttons.
    private String expandPlaceholders(String message) {
        // Tags are checked in this fixed order, so buttons line up left to right in this order,
        // not by position in the text; "[No] ... [OK#start_quest]" still puts OK at x = 20 and No
        // after it.
        if (message.contains("[Enter#enter_name]")) {
            message = addButton(new EnterNameAction(this), message, "[Enter#enter_name]");
        }

        if (message.contains("[PLAYER_NAME]")) {
            message = message.replace("[PLAYER_NAME]", GameScene.getInstance().getPlayer().displayName);
        }

        if (message.contains("[selected_item]")) {
            // Without a selection the whole message is replaced, so no later tag in it yields a
            // button.
            if (selectedItem == null) {
                message = "Please choose the equipment!";
            } else {
                message = message.replace("[selected_item]", GameUtils.describeItem(selectedItem));
            }
        }

        if (message.contains("[success_chance]")) {
            message = message.replace("[success_chance]", NpcSprite.upgradeChance(selectedItem) + "%");
        }
        if (message.contains("[OK#start_quest]")) {
            message = addButton(new StartQuestAction(this), message, "[OK#start_quest]");
        }
        if (message.contains("[?]")) {
            // Shows the player's mark for the active quest minus 100, the value StartQuestAction
            // sets; a mark of 103 shows as 3.
            final Mark mark = GameScene.getInstance().activeNpc.currentQuest.mark;
            message = message.replace("[?]", (GameScene.getInstance().getPlayer().getMark(mark) - 100) + "");
        }
        if (message.contains("[OK#reward_quest]")) {
            message = addButton(new RewardQuestAction(this), message, "[OK#reward_quest]");
        }
        if (message.contains("[Heal me!]")) {
            // [??] is filled by the first block that handles it: heal, slot, unslot or mail, in
            // that order.
            if (message.contains("[??]")) {
                message = message.replace("[??]", NpcSprite.missingHealth() + "");
            }
            message = addButton(new HealAction(this), message, "[Heal me!]");
        }
        if (message.contains("[Yes!#gold_coins]")) {
            message = addButton(new ExchangeNuggetsAction(this), message, "[Yes!#gold_coins]");
        }
        if (message.contains("[equip_slot_unlock]")) {
            if (NpcSprite.findUnlockableItem() == null) {
                message = message.replace("[equip_slot_unlock]", "nothing");
            } else {
                message = message.replace("[equip_slot_unlock]", NpcSprite.findUnlockableItem().id.getName());
            }
        }

        if (message.contains("[Add slot]")) {
            if (NpcSprite.findUnlockableItem() == null) {
                // With nothing unlockable, a follow-up message is queued instead of adding the Add
                // slot button.
                appendMessage("You have to equip something first!");
            } else {
                if (message.contains("[??]")) {
                    message = message.replace("[??]", NpcSprite.getSlots() + 1 + "");
                }
                message = addButton(new AddSlotAction(this), message, "[Add slot]");
            }

        }

        if (message.contains("[Yes#unslot]")) {
            // Reads selectedItem directly, so this tag needs a selection made by an earlier
            // message; an item with null children gets a fixed text and no button.
            if (selectedItem.getChildren() == null) {
                message = "The " + selectedItem.id.getName() + " has no slotted items or cards!";
            } else {
                if (message.contains("[??]")) {
                    message = message.replace("[??]", NpcSprite.containerCost(selectedItem) + "x");
                }
                message = addButton(new UnslotAction(this), message, "[Yes#unslot]");
            }
        }

        if (message.contains("[Reset]")) {
            message = addButton(new ResetStatsAction(this), message, "[Reset]");
        }

        if (message.contains("[weapon]")) {
            message = addButton(new SelectWeaponAction(this), message, "[weapon]");
        }
        if (message.contains("[armor]")) {
            message = addButton(new SelectArmorAction(this), message, "[armor]");
        }
        if (message.contains("[shield]")) {
            message = addButton(new SelectShieldAction(this), message, "[shield]");
        }

        if (message.contains("[Yes#upgrade]")) {
            message = addButton(new UpgradeAction(this), message, "[Yes#upgrade]");
        }

        if (message.contains("[pet_check]")) {
            // The tag is removed either way; with no doll ready the queue is replaced, so close
            // shows the come-back text next.
            message = message.replace("[pet_check]", "");
            if (NpcSprite.findDollWithEnough() == null) {
                setSingleMessage("So, come back when you have collected the dolls! Good luck!");
            }
        }
        if (message.contains("[pet_egg]")) {
            if (NpcSprite.findDollWithEnough() == null) {
                message = message.replace("[pet_egg]", "nothing");
            } else {
                message = message.replace("[pet_egg]", NpcSprite.findDollWithEnough().getName());
            }
        }
        if (message.contains("[pet_cost]")) {
            message = message.replace("[pet_cost]", NpcSprite.getEggTier() + "");
        }
        if (message.contains("[Yes#create_pet]")) {
            message = addButton(new CreatePetAction(this), message, "[Yes#create_pet]");
        }

        if (message.contains("[Take#mail_box]")) {
            // The count is the player's inventory size; with 0 the tag is dropped and no Take
            // button is made.
            final int mailCount = GameScene.getInstance().getPlayer().getInventory().size();
            if (message.contains("[??]")) {
                message = message.replace("[??]", mailCount + "");
            }

            if (mailCount > 0) {
                message = addButton(new TakeMailAction(this), message, "[Take#mail_box]");
            } else {
                message = message.replace("[Take#mail_box]", "");
            }
        }

        if (message.contains("[Close]")) {
            message = addButton(new CloseAction(this), message, "[Close]");
        }
        if (message.contains("[No#cancel]")) {
            message = addButton(new CancelAction(this), message, "[No#cancel]");
        }
        if (message.contains("[No]")) {
            message = addButton(new DeclineAction(this), message, "[No]");
        }

        if (message.contains("[Nope]")) {
            message = addButton(new NopeAction(this), message, "[Nope]");
        }

        if (message.contains("[Later]")) {
            message = addButton(new LaterAction(this), message, "[Later]");
        }

        return message;
    }

    private String addButton(Runnable action, String message, String key) {
        // Every button gets the same y, 0.19 times background.W(); only x differs.
        final ButtonSprite button = new DialogButton(this, 0, 0.19f * background.W(), TextureManager.getInstance().getTiledTexture("gui/button", 2, 1), background.d(), action);
        button.u(0.0f);

        // x steps by button.V() per button already on this message: the first at 20, the second at
        // 20 + V, and so on.
        final float x = BUTTON_PADDING + buttonCount * button.V();
        Log.wtf(TAG, "x=" + x);
        button.d(x);

        // The label is the key without its "#action" part and brackets.
        final String strippedLabel = key.replaceAll(Pattern.quote("#") + "(.*?)" + Pattern.quote("]"), "").replaceAll("\\[", "").replaceAll("\\]", "");
        // "[OK#start_quest]" loses "#start_quest]" and then "[" to give "OK"; "[Heal me!]" has no
        // '#' and becomes "Heal me!".
        final org.andengine.entity.text.a_2 buttonLabel = new org.andengine.entity.text.a_2(button.V() * 0.5f, button.W() * 0.5f, TextureManager.getInstance().getFont(3000), strippedLabel, button.d());
        buttonLabel.a(org.andengine.util.adt.b.a.b_3);
        button.c(buttonLabel);
        background.c(button);
        GameScene.getInstance().a(button);
        // Counted after placement, so the next button takes the following slot.
        buttonCount++;
        // Removes every occurrence of the tag from the text, leaving the button to stand for it.
        return message.replace(key, "");
    }

    void appendMessage(String message) {
        // Grows the queue by one. Called from a button action, the new entry is shown by the close
        // DialogButton runs right after.
        messages = Arrays.copyOf(messages, messages.length + 1);
        messages[messages.length - 1] = message;
    }

    void setSingleMessage(String message) {
        // Discards the queue; -1 makes the next close step to 0 and show this message.
        messages = new String[1];
        messages[0] = message;
        messageIndex = -1;
    }

    @Override
    public void enter(Screen ctx) {
        final GameScene game = GameScene.getInstance();
        // Makes this layer the current scene and keeps ctx so close can hand control back to it.
        game.currentScene = this;
        previousScreen = ctx;
        GameUtils.postAttachChild(ctx, this);
        game.getLayers().hideHud();
        show();
    }

    @Override
    public void close() {
        final GameScene game = GameScene.getInstance();

        // Restores and detaches first, so a following message re-enters from the previous screen
        // through showMessage.
        game.currentScene = previousScreen;
        GameUtils.postDetachEntity(this);
        background.ad();
        previousScreen.show();

        // With entries left, advance and show; otherwise reset to index 0 and clear the queue so
        // the next showMessages starts fresh.
        if (messages != null && messageIndex + 1 < messages.length) {
            Log.wtf(TAG, "next");
            messageIndex++;
            showMessage(messages[messageIndex]);
        } else {
            Log.wtf(TAG, "close");
            messageIndex = 0;
            messages = null;
            if (previousScreen != null) {
                previousScreen.show();
            }
        }
    }

    @Override
    public void show() {
        // Hides the HUD on every show, as enter does before calling it.
        GameScene.getInstance().getLayers().hideHud();
        GameScene.getInstance().a(dialogPanel);
    }
}
