// Stand-in.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
public abstract class BlockEntity {
  private final BlockEntityType<?> type;
  private final BlockState blockState;
  protected final BlockPos worldPosition;
  protected Level level;
  protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; worldPosition = pos; blockState = state; }
  public BlockEntityType<?> getType() { return type; }
  public BlockState getBlockState() { return blockState; }
  public Level getLevel() { return level; }
  public void setLevel(Level level) { this.level = level; }
  /**
   * Does nothing in this stub, unlike the game, which marks the chunk as needing a save.
   */
  public void setChanged() {}
  protected void saveAdditional(ValueOutput output) {}
  protected void loadAdditional(ValueInput input) {}
  /**
   * This stub ignores the registries argument.
   */
  public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) { CompoundTag tag = new CompoundTag(); saveAdditional(new ValueOutput(tag)); return tag; }
  public final void loadWithComponents(CompoundTag tag) { loadAdditional(new ValueInput(tag)); }
  public void preRemoveSideEffects(BlockPos pos, BlockState state) {}
  public ClientboundBlockEntityDataPacket getUpdatePacket() { return null; }
  public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }
}
