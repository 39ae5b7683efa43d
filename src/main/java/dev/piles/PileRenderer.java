/*
 * Turns a pile block entity's layout into item-renderer draws. The pile supplies the samples, and
 * each one is drawn in its own pushed pose after four steps: a turn about the vertical, a flat-lay
 * turn when it is not a block model, a downward shift and a scale. sample.blockModel() picks the
 * flat-lay turn, the shift and the scale. isSolidBlockModel is the test handed to the pile for its
 * samples, and the test class reuses it to check what was drawn.
 */
package dev.piles;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

// Draws the layout in the GROUND display, whose measures PileLayout's constants are.
public final class PileRenderer implements BlockEntityRenderer<PileBlockEntity> {
    /**
     * Taken once from the provider context and shared by every sample drawn.
     */
    private final ItemRenderer itemRenderer;

    public PileRenderer(BlockEntityRendererProvider.Context context) { itemRenderer = context.getItemRenderer(); }

    @Override
    public void render(PileBlockEntity pile, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay, Vec3 cameraPosition) {
        for (PileLayout.Sample sample : pile.visualSamples(PileRenderer::isSolidBlockModel)) {
            // Push and pop pair up per sample, so one sample's turn, shift and scale never carry
            // into the next.
            poseStack.pushPose();
            poseStack.translate(sample.x(), sample.y(), sample.z());
            // The angle is in degrees. This vertical turn is applied ahead of the flat-lay turn,
            // so a flat item is laid down first and then spun about the world's vertical axis.
            poseStack.mulPose(new Quaternionf().rotationY((float) Math.toRadians(sample.angle())));
            // Puts a block's bottom, BLOCK_BOTTOM_OFFSET up, at y, and an item's middle, ITEM_GROUND_OFFSET up, laid flat.
            if (!sample.blockModel()) poseStack.mulPose(new Quaternionf().rotationX((float) Math.PI / 2));
            float scale = sample.blockModel() ? PileLayout.BLOCK_SCALE : PileLayout.ITEM_SCALE;
            // The shift comes before the scale, so BLOCK_BOTTOM_OFFSET, a measure of the unscaled
            // model, is multiplied by scale here, while ITEM_GROUND_OFFSET is taken in block units
            // as it stands. After the flat-lay turn an item's local y runs horizontally, along the
            // same axis as the GROUND display's own lift.
            poseStack.translate(0.0, sample.blockModel() ? -PileLayout.BLOCK_BOTTOM_OFFSET * scale : -PileLayout.ITEM_GROUND_OFFSET, 0.0);
            poseStack.scale(scale, scale, scale);
            itemRenderer.renderStatic(sample.stack(), ItemDisplayContext.GROUND, packedLight, packedOverlay, poseStack, buffers, pile.getLevel(), 0);
            poseStack.popPose();
        }
    }

    /**
     * True only for a BlockItem whose block's default state reports isSolidRender; a block item
     * whose block does not is drawn flat like any other item.
     */
    static boolean isSolidBlockModel(ItemStack stack) { return stack.getItem() instanceof BlockItem item && item.getBlock().defaultBlockState().isSolidRender(); }
}
