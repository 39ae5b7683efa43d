// Stand-in.
package net.minecraft.sounds;
/**
 * The game's ITEM_PICKUP is a SoundEvent, not an id string.
 */
public final class SoundEvents { public static final String ITEM_PICKUP = "entity.item.pickup"; }
