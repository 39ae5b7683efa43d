// Stand-in.
package net.minecraft.world.level;
/**
 * The game's BlockInteraction also has KEEP and DESTROY_WITH_DECAY.
 */
public record Explosion(BlockInteraction getBlockInteraction) { public enum BlockInteraction { DESTROY, TRIGGER_BLOCK } }
