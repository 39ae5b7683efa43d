// Stand-in.
package net.minecraft.world.entity.player;
import java.util.*;
import java.util.stream.*;
import net.minecraft.world.item.*;
public class Inventory {
  public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
  public int getFreeSlot() { return IntStream.range(0, 36).filter(slot -> items.get(slot).isEmpty()).findFirst().orElse(-1); }
  /**
   * Searches slots 0 to 35 in order, where the game's inventory tries the selected and offhand
   * slots first.
   */
  public int getSlotWithRemainingSpace(ItemStack stack) {
    return IntStream.range(0, 36).filter(slot -> ItemStack.isSameItemSameComponents(items.get(slot), stack) && items.get(slot).getCount() < stack.getMaxStackSize()).findFirst().orElse(-1);
  }
  public void add(ItemStack stack) {
    for (int slot; !stack.isEmpty() && ((slot = getSlotWithRemainingSpace(stack)) >= 0 || (slot = getFreeSlot()) >= 0);) {
      if (items.get(slot).isEmpty()) items.set(slot, stack.copyWithCount(0));
      int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - items.get(slot).getCount());
      items.get(slot).grow(moved); stack.shrink(moved);
    }
  }
}
