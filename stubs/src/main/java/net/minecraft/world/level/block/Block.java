// Stand-in.
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;
public class Block extends BlockBehaviour {
  public static final Block AIR = register("air", new Block(Properties.of().noCollission())), STONE = register("stone", new Block(Properties.of())),
    TORCH = register("torch", new Block(Properties.of().noCollission())), WATER = register("water", new Block(Properties.of().noCollission()));
  public static final int UPDATE_ALL = 3;
  private final BlockState defaultState = new BlockState(this);
  public Block(Properties properties) { super(properties); }
  private static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, "minecraft:" + name, block); }
  public final BlockState defaultBlockState() { return defaultState; }
  public String toString() { return BuiltInRegistries.BLOCK.getKey(this); }
  /**
   * Keeps only the box's top, y2/16, where the game's Block.box builds the full cuboid from all
   * six values.
   */
  public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(y2 / 16); }
}
