// Stand-in.
package net.minecraft.world.item;
import net.minecraft.world.level.block.*;
public class BlockItem extends Item {
  private final Block block;
  /**
   * The game's constructor takes Item.Properties, not a stack size.
   */
  public BlockItem(Block block, int maxStackSize) { super(maxStackSize); this.block = block; }
  public Block getBlock() { return block; }
}
