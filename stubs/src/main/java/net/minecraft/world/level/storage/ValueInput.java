// Stand-in.
package net.minecraft.world.level.storage;
import java.util.*;
import com.mojang.serialization.*;
import net.minecraft.nbt.*;
public record ValueInput(CompoundTag tag) {
  public <T> List<T> listOrEmpty(String key, Codec<T> codec) { return ((List<CompoundTag>) tag.getOrDefault(key, List.of())).stream().map(codec.decode()).toList(); }
}
