// Stand-in.
package net.minecraft.world.entity.player;
public class Player {
  private final Inventory inventory = new Inventory();
  public Inventory getInventory() { return inventory; }
  /**
   * Returns a string here; the game returns the SoundSource PLAYERS.
   */
  public String getSoundSource() { return "players"; }
}
