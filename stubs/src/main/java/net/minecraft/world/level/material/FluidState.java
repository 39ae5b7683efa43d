// Stand-in for the game: the fluid of a block, which is its tag too.
package net.minecraft.world.level.material;
import net.minecraft.world.level.block.*;
public record FluidState(Block block) { public boolean is(Block tag) { return block == tag; } }
