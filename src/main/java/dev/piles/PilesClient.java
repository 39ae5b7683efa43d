/*
 * Registers PileRenderer's constructor as the client renderer provider for the pile block entity
 * type.
 */
package dev.piles;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;

public final class PilesClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() { BlockEntityRenderers.register(Piles.PILE_ENTITY, PileRenderer::new); }
}
