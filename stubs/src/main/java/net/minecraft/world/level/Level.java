// Stand-in for the game: a client's level when clientSide.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
public class Level implements BlockGetter {
  private final boolean clientSide;
  private final Random random = new Random();
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
  public final List<ItemEntity> entities = new ArrayList<>();
  public Level(boolean clientSide) { this.clientSide = clientSide; }
  public boolean isClientSide() { return clientSide; }
  public Random getRandom() { return random; }
  public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Block.AIR.defaultBlockState()); }
  public FluidState getFluidState(BlockPos pos) { return new FluidState(getBlockState(pos).getBlock()); }
  public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
  public boolean addFreshEntity(ItemEntity entity) { return entities.add(entity); }
  public boolean removeBlock(BlockPos pos, boolean movedByPiston) { return setBlock(pos, Block.AIR.defaultBlockState(), Block.UPDATE_ALL); }
  public void playSound(net.minecraft.world.entity.player.Player except, BlockPos pos, String sound, String source, float volume, float pitch) { System.out.println("sound: " + sound + (except == null ? "" : ", not to the player")); }
  public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
  /**
   * Flags are ignored: every change notifies all six neighbours and calls sendBlockUpdated.
   */
  public boolean setBlock(BlockPos pos, BlockState state, int flags) {
    BlockState old = getBlockState(pos);
    if (old == state) return false;
    // A block entity is always dropped and remade, even for a new state of the same block, where
    // the game keeps one that is still valid for the new state.
    if (blockEntities.containsKey(pos)) blockEntities.get(pos).preRemoveSideEffects(pos, old);
    blockEntities.remove(pos);
    blocks.put(pos, state);
    if (state.getBlock() instanceof BaseEntityBlock block) { blockEntities.put(pos, block.newBlockEntity(pos, state)); getBlockEntity(pos).setLevel(this); }
    for (Direction direction : Direction.values()) getBlockState(pos.relative(direction)).handleNeighborChanged(this, pos.relative(direction), state.getBlock(), null, false);
    sendBlockUpdated(pos, old, state, flags);
    return true;
  }
  public void tick() {
    for (ItemEntity entity : List.copyOf(entities)) if (!entity.isRemoved()) entity.tick();
    entities.removeIf(ItemEntity::isRemoved);
  }
}
