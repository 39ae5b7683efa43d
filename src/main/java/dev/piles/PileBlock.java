/*
 * Keeps item stacks in an invisible, low block backed by a PileBlockEntity and gives them back
 * out. A right-click, with or without a held item, runs collect on the server. collect moves
 * stacks into the player's inventory and removes the block once nothing is left. Water beside the
 * block, noticed on a neighbour update, or an explosion that does more than trigger blocks calls
 * wake. wake turns the remaining stacks into item entities through emit and then removes the
 * block. emit clears the entity's list after spawning, so the removal hook in the block entity
 * finds nothing left to drop again.
 */
package dev.piles;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public final class PileBlock extends BaseEntityBlock {
    public static final MapCodec<PileBlock> CODEC = simpleCodec(PileBlock::new);
    /**
     * Covers the full 16x16 footprint but is only 5.6 of 16 pixels tall (0.35 of a block), for
     * both the outline and collision.
     */
    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 5.6, 16);

    public PileBlock(BlockBehaviour.Properties properties) { super(properties); }
    @Override protected MapCodec<? extends BaseEntityBlock> codec() { return CODEC; }
    /**
     * Nothing is drawn from the block model itself.
     */
    @Override public RenderShape getRenderShape(BlockState state) { return RenderShape.INVISIBLE; }
    @Override public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }
    @Override protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new PileBlockEntity(pos, state); }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        collect(level, pos, player);
        // Success is returned on the client as well, so the click is consumed there even though
        // only the server moves items.
        return level.isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
    }

    @Override
    protected InteractionResult useItemOn(ItemStack held, BlockState state, Level level, BlockPos pos,
                Player player, InteractionHand hand, BlockHitResult hit) {
        // A held item plays no part; the click collects exactly as an empty hand would.
        collect(level, pos, player);
        return level.isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
    }

    private static void collect(Level level, BlockPos pos, Player player) {
        // Clients stop here and pick up the result through the block update that changed() sends.
        if (!(level instanceof ServerLevel)) return;
        if (!(level.getBlockEntity(pos) instanceof PileBlockEntity pile)) return;
        boolean changed = false;
        for (ItemStack stack : pile.stacks()) {
            if (stack.isEmpty()) continue;
            // A stack is offered only when an empty slot or a partly filled matching slot exists;
            // Inventory.add shrinks the stack in place by what it takes.
            if (player.getInventory().getFreeSlot() >= 0 || player.getInventory().getSlotWithRemainingSpace(stack) >= 0) {
                int before = stack.getCount();
                player.getInventory().add(stack);
                // Comparing counts catches partial pickups, e.g. 64 offered and 10 taken leaves 54
                // and still marks the pile changed.
                if (stack.getCount() != before) changed = true;
            }
        }
        // Drained stacks leave the list, so the emptiness test below and later saves see only what
        // remains.
        pile.stacks().removeIf(ItemStack::isEmpty);
        // With the list already empty, the removal hook in the block entity spills nothing.
        if (pile.stacks().isEmpty()) level.removeBlock(pos, false);
        else if (changed) pile.changed();
        // The sound plays only when something moved; a null player lets every nearby player hear
        // it, the collector included.
        if (changed) level.playSound(null, pos, SoundEvents.ITEM_PICKUP, player.getSoundSource(), 0.25F, 1.0F);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, Orientation orientation, boolean movedByPiston) {
        super.neighborChanged(state, level, pos, block, orientation, movedByPiston);
        if (!(level instanceof ServerLevel serverLevel)) return;
        // Checks all six faces; the first face touching water releases the items without scatter,
        // and the loop stops.
        for (Direction direction : Direction.values()) {
            if (level.getFluidState(pos.relative(direction)).is(FluidTags.WATER)) {
                wake(serverLevel, pos, false);
                return;
            }
        }
    }

    @Override
    protected void onExplosionHit(BlockState state, ServerLevel level, BlockPos pos, Explosion explosion, BiConsumer<ItemStack, BlockPos> dropConsumer) {
        // Explosions that only trigger blocks leave the pile in place; any other explosion throws
        // its items and removes the block.
        if (explosion.getBlockInteraction() != Explosion.BlockInteraction.TRIGGER_BLOCK) wake(level, pos, true);
    }

    /**
     * Returns false and keeps the block if there is no pile entity or its items could not all be
     * spawned; an empty pile is removed without spawning anything.
     */
    public static boolean wake(ServerLevel level, BlockPos pos, boolean scatter) {
        if (!(level.getBlockEntity(pos) instanceof PileBlockEntity pile)) return false;
        if (!pile.stacks().isEmpty() && !emit(level, pos, pile, scatter)) return false;
        level.removeBlock(pos, false);
        return true;
    }

    /**
     * Spawns one item entity per stack, each from a copy, just above the block's centre. It is
     * all-or-nothing: if the level refuses any entity, those already added are discarded and the
     * list stays intact.
     */
    static boolean emit(ServerLevel level, BlockPos pos, PileBlockEntity pile, boolean scatter) {
        List<ItemEntity> spawned = new ArrayList<>();
        for (ItemStack stack : pile.stacks()) {
            ItemEntity item = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.2, pos.getZ() + 0.5, stack.copy());
            // Scatter adds a Gaussian sideways push with standard deviation 0.2 and an upward
            // speed between 0.2 and 0.4.
            if (scatter) item.setDeltaMovement(level.getRandom().nextGaussian() * 0.2, 0.2 + level.getRandom().nextDouble() * 0.2, level.getRandom().nextGaussian() * 0.2);
            if (!level.addFreshEntity(item)) {
                for (ItemEntity previous : spawned) previous.discard();
                return false;
            }
            spawned.add(item);
        }
        // Clearing only after full success keeps the removal hook from spawning the same stacks a
        // second time.
        pile.stacks().clear();
        pile.changed();
        return true;
    }
}
