/*
 * Screen contract: enter(previous) opens over another screen, close() returns to it, and show()
 * registers touch areas, as EquipmentScene does.
 */
package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.c_2;

public abstract interface Screen  extends c_2
{
  public abstract void enter(Screen paramScreen);

  public abstract void close();

  public abstract void show();
}
