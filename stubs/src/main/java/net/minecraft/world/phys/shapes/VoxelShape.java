// Stand-in for the game: only a shape's top, where items land.
package net.minecraft.world.phys.shapes;
public record VoxelShape(double maxY) { public static final VoxelShape EMPTY = new VoxelShape(Double.NEGATIVE_INFINITY), BLOCK = new VoxelShape(1); }
