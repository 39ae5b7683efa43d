// Stand-in.
package net.minecraft.world.item;
import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(Item.AIR, 0);
  /**
   * Writes and reads any count, such as the test's 130, where the game's codec only accepts counts
   * from 1 to 99.
   */
  public static final Codec<ItemStack> CODEC = new Codec<>(stack -> {
    CompoundTag tag = new CompoundTag(); tag.put("id", BuiltInRegistries.ITEM.getKey(stack.item)); tag.put("count", stack.count); return tag;
  }, tag -> new ItemStack(BuiltInRegistries.ITEM.getValue((String) tag.get("id")), (Integer) tag.get("count")));
  private final Item item;
  private int count;
  public ItemStack(Item item, int count) { this.item = item; this.count = count; }
  public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item == b.item; }
  public Item getItem() { return item; }
  public boolean isEmpty() { return item == Item.AIR || count <= 0; }
  public int getCount() { return count; }
  public void setCount(int count) { this.count = count; }
  public void grow(int amount) { count += amount; }
  public void shrink(int amount) { count -= amount; }
  public int getMaxStackSize() { return item.maxStackSize; }
  public ItemStack copy() { return copyWithCount(count); }
  public ItemStack copyWithCount(int count) { return new ItemStack(item, count); }
  public String toString() { return count + " " + item; }
}
