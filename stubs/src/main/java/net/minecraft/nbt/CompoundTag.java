// Stand-in.
package net.minecraft.nbt;
/**
 * Holds plain Java values, where the game's CompoundTag holds Tag objects such as IntTag and
 * ListTag.
 */
public class CompoundTag extends java.util.LinkedHashMap<String, Object> {}
