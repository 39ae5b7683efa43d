// Stand-in for the game: keeps the box that each model drawn fills.
package net.minecraft.client.renderer.entity;
import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.joml.*;
public class ItemRenderer {
  public record Drawn(ItemStack stack, ItemDisplayContext context, Vector3f min, Vector3f max) {}
  public final List<Drawn> drawn = new ArrayList<>();
  // The GROUND display of a full cube (block/block) and of a one-pixel-thick sprite (item/generated).
  public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffers, Level level, int seed) {
    boolean cube = stack.getItem() instanceof BlockItem item && item.getBlock().defaultBlockState().isSolidRender();
    Drawn model = new Drawn(stack, context, new Vector3f(), new Vector3f());
    new Matrix4f(poseStack).translate(0, cube ? 3 / 16F : 2 / 16F, 0).scale(cube ? 0.25F : 0.5F).translate(-0.5F, -0.5F, -0.5F)
      .transformAab(0, 0, cube ? 0 : 7.5F / 16, 1, 1, cube ? 1 : 8.5F / 16, model.min, model.max);
    drawn.add(model);
  }
}
