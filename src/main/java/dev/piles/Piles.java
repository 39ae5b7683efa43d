/*
 * Defines the pile block and its block entity type, registers both under one id, and holds the two
 * steps that move a dropped item entity into a pile. isStationary tells whether the entity has
 * come to rest. trySettle then puts a pile into an empty block and gives it the entity's stack,
 * removing the entity only when the pile takes it.
 */
package dev.piles;

import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Piles implements ModInitializer {
    /**
     * noOcclusion marks the block as hiding none of its neighbours' faces; what shows of a pile is
     * drawn by PileRenderer.
     */
    public static final PileBlock PILE = new PileBlock(BlockBehaviour.Properties.of().noOcclusion());
    public static final BlockEntityType<PileBlockEntity> PILE_ENTITY = new BlockEntityType<>(PileBlockEntity::new, Set.of(PILE));

    @Override
    public void onInitialize() {
        Registry.register(BuiltInRegistries.BLOCK, "piles:pile", PILE);
        Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, "piles:pile", PILE_ENTITY);
    }

    /**
     * Vertical speed is ignored. The squared horizontal speed is compared with 1.0E-4, giving a
     * limit of 0.01 blocks per tick without a square root: a speed of (0.005, 0.008) squares to
     * 8.9E-5 and counts as still.
     */
    public static boolean isStationary(ItemEntity item) { return item.onGround() && item.getDeltaMovement().horizontalDistanceSqr() < 1.0E-4; }

    // Air at the item's block becomes a pile, and a pile there takes the stack if it can.
    public static boolean trySettle(ItemEntity item) {
        // blockPosition floors the coordinates, so an item resting on a stone top at y 1.0 is in
        // the block at y 1, which is where the pile goes.
        Level level = item.level(); BlockPos pos = item.blockPosition();
        // Only air is replaced; if another block is there, the stack settles only when that block
        // already has a pile entity.
        if (level.getBlockState(pos).isAir()) level.setBlock(pos, PILE.defaultBlockState(), Block.UPDATE_ALL);
        // When add returns false, the entity stays loose and false is returned, while any pile
        // placed by the line above remains.
        if (!(level.getBlockEntity(pos) instanceof PileBlockEntity pile) || !pile.add(item.getItem())) return false;
        item.discard();
        return true;
    }
}
