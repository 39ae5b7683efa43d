/*
 * Drives the pile through a small stub world: items dropping and settling, items taken out by use,
 * the ways a pile is broken, and saving, loading, syncing to the client and drawing. JUnit makes a
 * new instance for each test, so the level, player and inventory start fresh, with stone at y 0
 * under pos. The pile(items...) helper places a pile at pos and adds ten of each item given.
 */
package dev.piles;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.fabricmc.loader.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

// Run where config/piles.properties sets settleTicks to 20.
class PilesTest {
  ServerLevel level = Launcher.world();
  BlockPos pos = new BlockPos(0, 1, 0);
  Player player = new Player();
  List<ItemStack> inventory = player.getInventory().items;

  /**
   * Spawns at the centre of column 0, 0, two blocks above pos, so the stack falls onto the stone
   * and comes to rest inside pos.
   */
  void drop(Item item, int count) { level.addFreshEntity(new ItemEntity(level, 0.5, 3, 0.5, new ItemStack(item, count))); }
  void tick(int ticks) { for (int i = 0; i < ticks; i++) level.tick(); }
  /**
   * Gives null when no block entity is at pos, which the asserts use to tell that the pile is
   * gone.
   */
  PileBlockEntity pile() { return (PileBlockEntity) level.getBlockEntity(pos); }
  String stacks() { return pile().stacks().toString(); }
  PileBlockEntity pile(Item... items) {
    level.setBlock(pos, Piles.PILE.defaultBlockState(), Block.UPDATE_ALL);
    // Ten of each item, in the order given, so pile(STONE, DIAMOND) holds [10 stone, 10 diamond].
    for (Item item : items) pile().add(new ItemStack(item, 10));
    return pile();
  }

  @Test void stillItemsSettleIntoAPileUntilItIsFull() {
    // With the stub's 0.04 gravity and 0.98 drag, the fall from y 3 reaches the stone's top at y 1
    // in tick 10, so after 25 ticks the stack has been still for about 15 ticks, short of the 20
    // settle ticks.
    drop(Item.STONE, 60); tick(25);
    assertNull(pile());
    // Of the 60 + 10 + 64 + 60 = 194 stone dropped, the pile keeps 64 + 64 + 6 = 134, and one
    // entity stays loose.
    drop(Item.STONE, 10); drop(Item.DIAMOND, 1); drop(Item.TORCH, 1); drop(Item.STONE, 64); drop(Item.STONE, 60); tick(40);
    assertEquals("[64 stone, 64 stone, 1 diamond, 1 torch, 6 stone]", stacks()); assertEquals(1, level.entities.size());
  }

  @Test void usingThePileMovesWhatFitsIntoTheInventory() {
    // Using with an empty hand moves both stacks into the first two slots, and the emptied pile is
    // removed.
    pile(Item.STONE, Item.DIAMOND).getBlockState().useWithoutItem(level, player, new BlockHitResult(pos));
    assertEquals("[10 stone, 10 diamond]", inventory.subList(0, 2).toString());
    assertNull(pile());
    // One full 64-torch stack object now fills every slot, so no slot is free; slot 0 then gets 60
    // diamonds, leaving room for 4.
    Collections.fill(inventory, new ItemStack(Item.TORCH, 64));
    inventory.set(0, new ItemStack(Item.DIAMOND, 60));
    // With the torch in hand the use still moves what fits: 4 diamonds bring slot 0 to 64 and 6
    // stay behind, while the stone finds no room and stays whole.
    pile(Item.STONE, Item.DIAMOND).getBlockState().useItemOn(inventory.get(1), level, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    assertEquals("[10 stone, 6 diamond]", stacks()); assertEquals(64, inventory.get(0).getCount());
  }

  @Test void waterBesideOrAnExplosionReleasesTheItemsAndOtherRemovalDropsThemOnce() {
    pile(Item.STONE, Item.DIAMOND);
    // Placing water east of pos notifies its six neighbours, pos among them, and the pile lets go
    // of both stacks as two entities; zero velocity on the second shows they are released without
    // a throw.
    level.setBlock(pos.relative(Direction.EAST), Block.WATER.defaultBlockState(), Block.UPDATE_ALL);
    assertNull(pile()); assertEquals(2, level.entities.size()); assertEquals(Vec3.ZERO, level.entities.get(1).getDeltaMovement());
    pile(Item.STONE);
    // An explosion centred one block above pos reaches pos as its DOWN neighbour; TRIGGER_BLOCK
    // leaves the pile standing.
    level.explode(pos.relative(Direction.UP), Explosion.BlockInteraction.TRIGGER_BLOCK);
    assertNotNull(pile());
    // DESTROY breaks it, and the third entity, its stone, is thrown upward at 0.2 or more.
    level.explode(pos.relative(Direction.UP), Explosion.BlockInteraction.DESTROY);
    assertNull(pile()); assertTrue(level.entities.get(2).getDeltaMovement().y() >= 0.2);
    // Plain removal through setBlock takes the count from 3 to 4, so the stack is dropped exactly
    // once.
    pile(Item.STONE).getLevel().removeBlock(pos, false);
    assertEquals(4, level.entities.size());
  }

  @Test void stacksSaveAndLoadWithOversizedOnesSplitAndTheClientsCopyIsDrawnAsLaidOut() {
    CompoundTag tag = pile(Item.STONE, Item.TORCH, Item.DIAMOND).saveWithoutMetadata(null);
    ((List<CompoundTag>) tag.get("Items")).get(0).put("count", 130);
    // The first saved entry now says 130 stone; loading splits it into 64 + 64 + 2 ahead of the
    // torch and diamond.
    pile().loadWithComponents(tag);
    assertEquals("[64 stone, 64 stone, 2 stone, 10 torch, 10 diamond]", stacks());
    // The next lines read the client's copy, so changed must push the update; in this stub world
    // ServerLevel.sendBlockUpdated loads it into the client level at once.
    pile().changed();
    PileBlockEntity copy = (PileBlockEntity) level.clients.get(0).getBlockEntity(pos);
    assertEquals(stacks(), copy.stacks().toString());
    // Runs the registered renderer on the client copy and returns one box per model, in draw
    // order.
    var drawn = Launcher.draw(copy);
    for (PileLayout.Sample sample : copy.visualSamples(PileRenderer::isSolidBlockModel)) {
      var model = drawn.remove(0);
      // Each sample must sit at the centre of its box in x and z.
      assertEquals(sample.x(), (model.min().x + model.max().x) / 2, 1e-4); assertEquals(sample.z(), (model.min().z + model.max().z) / 2, 1e-4);
      // In y, a block's sample is the bottom of its box, and an item's is the middle of its
      // thickness, half ITEM_THICKNESS below the top.
      assertEquals(sample.y(), sample.blockModel() ? model.min().y : model.max().y - PileLayout.ITEM_THICKNESS / 2, 1e-4);
    }
    // An empty list means exactly one model per sample.
    assertTrue(drawn.isEmpty());
  }
}
