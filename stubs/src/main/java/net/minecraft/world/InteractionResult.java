// Stand-in.
package net.minecraft.world;
/**
 * The game also has CONSUME and FAIL.
 */
public enum InteractionResult { SUCCESS, SUCCESS_SERVER, PASS, TRY_WITH_EMPTY_HAND }
