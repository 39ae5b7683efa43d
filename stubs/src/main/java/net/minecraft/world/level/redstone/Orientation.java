// Stand-in.
package net.minecraft.world.level.redstone;
public final class Orientation {}
