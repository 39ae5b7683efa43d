/*
 * Holds a pile's item stacks, at most MAX_STACKS of them, and keeps them in step with saves,
 * clients and a cached render layout. add fills matching stacks first and then opens new ones,
 * once canAccept has checked the room. Each change is followed by changed(). changed() drops the
 * layout cache, marks the entity dirty and pushes a block update whose packet carries the full
 * saved item list. Stacks still held when the block is removed are spilled as item entities.
 */
package dev.piles;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class PileBlockEntity extends BlockEntity {
    public static final int MAX_STACKS = 5;

    private final List<ItemStack> stacks = new ArrayList<>();
    /**
     * Built lazily from stacks; null means it is rebuilt on the next query.
     */
    private List<PileLayout.Sample> visualCache;

    public PileBlockEntity(BlockPos pos, BlockState state) { super(Piles.PILE_ENTITY, pos, state); }

    public List<ItemStack> stacks() { return stacks; }

    public List<PileLayout.Sample> visualSamples(Predicate<ItemStack> isSolidBlockModel) {
        // The packed position seeds the layout, so a pile at a given spot looks the same on every
        // rebuild. The predicate passed on the first call after an invalidation stays in use until
        // the next changed().
        if (visualCache == null) visualCache = PileLayout.samples(stacks, worldPosition.asLong(), isSolidBlockModel);
        return visualCache;
    }

    public int totalItems() { return stacks.stream().mapToInt(ItemStack::getCount).sum(); }

    public boolean canAccept(ItemStack incoming) {
        if (incoming.isEmpty() || stacks.size() > MAX_STACKS) return false;
        // Room is the free space left in stacks of the same item and components.
        int room = 0;
        for (ItemStack stack : stacks) {
            if (ItemStack.isSameItemSameComponents(stack, incoming)) room += stack.getMaxStackSize() - stack.getCount();
        }
        int remaining = Math.max(0, incoming.getCount() - room);
        // Ceiling division gives the new stacks needed, e.g. 70 left with a max of 64 gives (70 +
        // 63) / 64 = 2.
        int newStacks = (remaining + incoming.getMaxStackSize() - 1) / incoming.getMaxStackSize();
        return stacks.size() + newStacks <= MAX_STACKS;
    }

    /**
     * The incoming stack is only read, never changed, so after a true result the caller decides
     * what becomes of it.
     */
    public boolean add(ItemStack incoming) {
        if (!canAccept(incoming)) return false;
        int remaining = incoming.getCount();
        for (ItemStack stack : stacks) {
            if (!ItemStack.isSameItemSameComponents(stack, incoming)) continue;
            int moved = Math.min(remaining, stack.getMaxStackSize() - stack.getCount());
            stack.grow(moved); remaining -= moved;
            if (remaining == 0) break;
        }
        while (remaining > 0) {
            int moved = Math.min(remaining, incoming.getMaxStackSize());
            // New stacks are copies, so they keep the incoming item's components.
            ItemStack part = incoming.copy(); part.setCount(moved); stacks.add(part); remaining -= moved;
        }
        changed();
        return true;
    }

    public void changed() {
        visualCache = null; setChanged();
        // Sending the same state as old and new still makes the server resend the entity data
        // through getUpdatePacket, so clients redraw the pile.
        if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ValueOutput.TypedOutputList<ItemStack> list = output.list("Items", ItemStack.CODEC);
        // Empty stacks are skipped, so the saved list holds only real items.
        for (ItemStack stack : stacks) if (!stack.isEmpty()) list.add(stack);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Clearing first matters because clients also load each update packet through here and
        // would otherwise append to the old list.
        stacks.clear(); visualCache = null;
        for (ItemStack stack : input.listOrEmpty("Items", ItemStack.CODEC)) {
            if (stack.isEmpty() || stack.getCount() <= 0) continue;
            // Saved counts above the item's max stack size are split, e.g. a stored 100 of a
            // 64-size item becomes 64 and 36.
            for (int remaining = stack.getCount(); remaining > 0;) {
                ItemStack part = stack.copy();
                int moved = Math.min(remaining, stack.getMaxStackSize());
                part.setCount(moved); stacks.add(part); remaining -= moved;
            }
        }
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        // Removal by any other path spills the remaining stacks, without scatter, before the
        // entity goes away.
        if (level instanceof ServerLevel serverLevel && !stacks.isEmpty()) PileBlock.emit(serverLevel, pos, this, false);
        super.preRemoveSideEffects(pos, state);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return saveWithoutMetadata(registries); }
}
