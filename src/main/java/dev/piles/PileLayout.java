/*
 * Turns a pile's stacks into at most MAX_MODELS render samples, each with a position inside the
 * block, a height, a yaw angle and a flag for block-model drawing. Stacks are first merged into
 * groups of equal item and components. Each group gets one model, and spare slots go to extra
 * copies that grow with the log of the group's count. Block models and flat items are placed
 * apart: blocks alone form a small turned cluster, and items alone lie in layers two wide. When
 * both kinds are present, each kind takes its own fixed points, all turned together into one
 * corner picked from the seed. All randomness comes from Random instances seeded from the given
 * seed, so the same stacks and seed give the same layout.
 */
package dev.piles;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

public final class PileLayout {
    public static final int MAX_MODELS = 5;
    public static final float BLOCK_SCALE = 1.0F;
    public static final float ITEM_SCALE = 0.9F;
    public static final double BLOCK_SIZE = 0.25;
    public static final double BLOCK_BOTTOM_OFFSET = 0.0625;
    public static final double ITEM_THICKNESS = 0.028125F;
    public static final double ITEM_GROUND_OFFSET = 0.1125F;

    public record Sample(ItemStack stack, double x, double y, double z, float angle, boolean blockModel) {}
    private PileLayout() {}

    public static List<Sample> samples(List<ItemStack> stacks) {
        // Uses seed 0 and treats every BlockItem as a solid block model.
        return samples(stacks, 0L, stack -> stack.getItem() instanceof BlockItem);
    }

    public static List<Sample> samples(List<ItemStack> stacks, long seed, Predicate<ItemStack> isSolidBlockModel) {
        List<ItemStack> groups = new ArrayList<>(); List<Integer> counts = new ArrayList<>();
        for (ItemStack stack : stacks) {
            if (stack.isEmpty()) continue;
            int index = -1;
            // Groups keep first-seen order, which decides which groups are shown when there are
            // more than MAX_MODELS.
            for (int i = 0; i < groups.size(); i++) if (ItemStack.isSameItemSameComponents(groups.get(i), stack)) { index = i; break; }
            if (index < 0) { groups.add(stack); counts.add(stack.getCount()); }
            else counts.set(index, counts.get(index) + stack.getCount());
        }
        List<ItemStack> visible = new ArrayList<>(MAX_MODELS);
        // Every group gets one model before any extras, so up to five distinct items are all
        // shown.
        for (ItemStack group : groups) { if (visible.size() == MAX_MODELS) break; visible.add(group); }
        for (int i = 0; i < groups.size() && visible.size() < MAX_MODELS; i++) {
            // Models per group are 1 + floor(log2(count)), capped: 1 item gives 1, 4 give 3, and
            // 64 give 7, capped to 5. Earlier groups take the spare slots first.
            int models = Math.min(MAX_MODELS, 1 + (int) (Math.log(Math.max(1, counts.get(i))) / Math.log(2.0)));
            for (int n = 1; n < models && visible.size() < MAX_MODELS; n++) visible.add(groups.get(i));
        }
        List<ItemStack> blocks = new ArrayList<>(), items = new ArrayList<>();
        for (ItemStack stack : visible) if (isSolidBlockModel.test(stack)) blocks.add(stack); else items.add(stack);
        List<Sample> result = new ArrayList<>(visible.size());
        boolean mixed = !blocks.isEmpty() && !items.isEmpty();
        // Block layout, per-slot rotation and item layout each use their own Random, built from
        // the seed XORed with a different fixed constant.
        Random blockFormation = new Random(seed ^ 0x9e3779b97f4a7c15L);
        int mixedCorner = mixed ? blockFormation.nextInt(4) : 0;
        // The cluster centre moves at most ±0.015 from the block centre, and turn rotates the
        // whole cluster by a random angle.
        double blockCenterX = 0.5 + (blockFormation.nextDouble() - 0.5) * 0.03;
        double blockCenterZ = 0.5 + (blockFormation.nextDouble() - 0.5) * 0.03;
        double turn = blockFormation.nextDouble() * Math.PI * 2.0;
        double cos = Math.cos(turn), sin = Math.sin(turn);
        for (int i = 0; i < blocks.size(); i++) {
            // Unmixed blocks use offsets of radius 0.18 rotated by turn; mixed blocks use fixed
            // points that are then turned into the chosen corner.
            double[] position = mixed ? mixedBlockPosition(i, blocks.size()) : blockOffset(i, blocks.size());
            double x = mixed ? cornerX(position[0], position[1], mixedCorner)
                    : blockCenterX + position[0] * cos - position[1] * sin;
            double z = mixed ? cornerZ(position[0], position[1], mixedCorner)
                    : blockCenterZ + position[0] * sin + position[1] * cos;
            // Unmixed, the fifth block (index 4) sits on top at BLOCK_SIZE; mixed, the last of
            // three or more blocks is raised.
            double y = mixed
                    ? (blocks.size() >= 3 && i == blocks.size() - 1 ? BLOCK_SIZE : 0.0)
                    : (i == 4 ? BLOCK_SIZE : 0.0);
            // Seeded by slot index, so a slot keeps its angle when other samples change.
            Random rotation = new Random(seed ^ (i + 1L) * 0xd1b54a32d192ed03L);
            result.add(new Sample(blocks.get(i), x, y, z, rotation.nextFloat() * 360.0F, true));
        }
        Random itemFormation = new Random(seed ^ 0x94d049bb133111ebL);
        // alongX picks the axis the two columns lie along, and reverse picks which side the even
        // indices take.
        boolean alongX = itemFormation.nextBoolean(), reverse = itemFormation.nextBoolean();
        double itemCenterX = 0.5 + (itemFormation.nextDouble() - 0.5) * 0.02;
        double itemCenterZ = 0.5 + (itemFormation.nextDouble() - 0.5) * 0.02;
        for (int i = 0; i < items.size(); i++) {
            // Unmixed items lie two per layer; mixed items stack one per layer on a single point.
            int layer = mixed ? i : i / 2;
            // This reads as (i % 2 == 0) == reverse: with reverse false, even indices get +0.25
            // and odd ones -0.25.
            double side = i % 2 == 0 == reverse ? -0.25 : 0.25;
            // A lone item or an odd one on top is centred, e.g. with 3 items the third lies in the
            // middle of layer 1.
            boolean apex = items.size() == 1 || (i == items.size() - 1 && items.size() % 2 == 1);
            // Mixed items sit near (0.77, 0.77) before the corner turn, with jitter of at most
            // ±0.004.
            double mixedItemX = 0.77 + (itemFormation.nextDouble() - 0.5) * 0.008;
            double mixedItemZ = 0.77 + (itemFormation.nextDouble() - 0.5) * 0.008;
            double x = mixed ? cornerX(mixedItemX, mixedItemZ, mixedCorner) : itemCenterX + (apex ? 0.0 : (alongX ? side : 0.0));
            double z = mixed ? cornerZ(mixedItemX, mixedItemZ, mixedCorner) : itemCenterZ + (apex ? 0.0 : (alongX ? 0.0 : side));
            // y is the middle of the item's layer, e.g. layer 1 is at 1.5 × 0.028125 ≈ 0.042.
            double y = (layer + 0.5) * ITEM_THICKNESS;
            Random rotation = new Random(seed ^ (i + 1L) * 0xbf58476d1ce4e5b9L);
            // Items turn only in quarter steps.
            result.add(new Sample(items.get(i), x, y, z, rotation.nextInt(4) * 90.0F, false));
        }
        return result;
    }

    /**
     * Gives an offset from the cluster centre before rotation: two blocks side by side, three in a
     * triangle, four in a square, and slot 4 in the middle.
     */
    private static double[] blockOffset(int slot, int count) {
        double radius = 0.18;
        if (count == 1 || slot == 4) return new double[]{0.0, 0.0};
        if (count == 2) return new double[]{slot == 0 ? -radius : radius, 0.0};
        if (count == 3) return new double[]{slot == 0 ? 0.0 : slot == 1 ? -radius : radius, slot == 0 ? -radius : radius};
        return new double[]{slot % 2 == 0 ? -radius : radius, slot < 2 ? -radius : radius};
    }

    /**
     * Points near the (0, 0) corner, clear of the items near (0.77, 0.77). With three blocks, the
     * third lies over the gap between the first two; with four, the fourth sits between the first
     * three.
     */
    private static double[] mixedBlockPosition(int slot, int count) {
        if (count == 1) return new double[]{0.27, 0.27};
        if (count == 3 && slot == 2) return new double[]{0.195, 0.3725};
        if (count == 4 && slot == 3) return new double[]{0.29, 0.29};
        if (slot == 0) return new double[]{0.195, 0.195};
        if (slot == 1) return new double[]{0.195, 0.55};
        return new double[]{0.55, 0.195};
    }

    // Rotates a point in the unit square by the given number of quarter turns.
    private static double cornerX(double x, double z, int turn) { return switch (turn) { case 1 -> 1.0 - z; case 2 -> 1.0 - x; case 3 -> z; default -> x; }; }
    /**
     * Turns the z coordinate the same way as cornerX, e.g. turn 1 maps (0.195, 0.55) to (0.45,
     * 0.195).
     */
    private static double cornerZ(double x, double z, int turn) { return switch (turn) { case 1 -> x; case 2 -> 1.0 - z; case 3 -> 1.0 - x; default -> z; }; }
}
