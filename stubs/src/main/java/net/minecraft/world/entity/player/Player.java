// Stand-in.
package net.minecraft.world.entity.player;
public class Player {
  private final Inventory inventory = new Inventory();
  public Inventory getInventory() { return inventory; }
  public void playSound(String sound, float volume, float pitch) { System.out.println("sound: " + sound); }
}
