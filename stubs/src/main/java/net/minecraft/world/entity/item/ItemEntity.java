// Stand-in.
package net.minecraft.world.entity.item;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class ItemEntity {
  private final Level level;
  private final ItemStack item;
  private Vec3 position, deltaMovement = Vec3.ZERO;
  private boolean onGround, removed;
  public ItemEntity(Level level, double x, double y, double z, ItemStack item) { this.level = level; position = new Vec3(x, y, z); this.item = item; }
  public ItemStack getItem() { return item; }
  public Level level() { return level; }
  public Vec3 position() { return position; }
  public double getX() { return position.x(); }
  public double getY() { return position.y(); }
  public double getZ() { return position.z(); }
  public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
  public Vec3 getDeltaMovement() { return deltaMovement; }
  public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
  public boolean onGround() { return onGround; }
  public boolean isRemoved() { return removed; }
  public void discard() { removed = true; }
  /**
   * Only the top of the block at the next spot stops it; landing zeroes vertical speed and keeps
   * 0.6 of horizontal, where the game bounces and keeps 0.588.
   */
  public void tick() {
    Vec3 motion = deltaMovement.add(0, -0.04, 0), next = position.add(motion.x(), motion.y(), motion.z());
    BlockPos at = BlockPos.containing(next.x(), next.y(), next.z());
    double top = at.getY() + level.getBlockState(at).getCollisionShape(level, at).maxY(), friction = (onGround = next.y() <= top) ? 0.6 : 0.98;
    position = onGround ? new Vec3(next.x(), top, next.z()) : next;
    deltaMovement = new Vec3(motion.x() * friction, onGround ? 0 : motion.y() * 0.98, motion.z() * friction);
  }
}
