// Stand-in.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public class ServerLevel extends Level {
  public final List<Level> clients = new ArrayList<>();
  public ServerLevel() { super(false); }
  /**
   * Copies the block and the update tag into each client level at once, where the game sends
   * changes to players in packets.
   */
  public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    ClientboundBlockEntityDataPacket packet = getBlockEntity(pos) == null ? null : getBlockEntity(pos).getUpdatePacket();
    for (Level client : clients) { client.setBlock(pos, newState, flags); if (packet != null) client.getBlockEntity(pos).loadWithComponents(packet.tag()); }
  }
  // Reaches the six blocks around the centre.
  public void explode(BlockPos centre, Explosion.BlockInteraction interaction) {
    for (Direction direction : Direction.values()) getBlockState(centre.relative(direction)).onExplosionHit(this, centre.relative(direction), new Explosion(interaction), (stack, at) -> {});
  }
}
