// Stand-in.
package net.minecraft.tags;
import net.minecraft.world.level.block.*;
/**
 * Is the water block itself, not a tag of fluids as in the game.
 */
public final class FluidTags { public static final Block WATER = Block.WATER; }
