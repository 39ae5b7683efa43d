// Stand-in.
package net.minecraft.world.item;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;
public class Item {
  /**
   * The game declares these items in Items, not Item.
   */
  public static final Item AIR = register("air", new Item(64)), STONE = register("stone", new BlockItem(Block.STONE, 64)), TORCH = register("torch", new BlockItem(Block.TORCH, 64)),
    DIAMOND = register("diamond", new Item(64));
  final int maxStackSize;
  public Item(int maxStackSize) { this.maxStackSize = maxStackSize; }
  private static Item register(String name, Item item) { return Registry.register(BuiltInRegistries.ITEM, "minecraft:" + name, item); }
  public String toString() { return BuiltInRegistries.ITEM.getKey(this).split(":")[1]; }
}
