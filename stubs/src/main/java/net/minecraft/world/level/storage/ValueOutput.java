// Stand-in.
package net.minecraft.world.level.storage;
import java.util.*;
import com.mojang.serialization.*;
import net.minecraft.nbt.*;
public record ValueOutput(CompoundTag tag) {
  public interface TypedOutputList<T> { void add(T value); }
  public <T> TypedOutputList<T> list(String key, Codec<T> codec) {
    List<CompoundTag> tags = new ArrayList<>(); tag.put(key, tags);
    return value -> tags.add(codec.encode().apply(value));
  }
}
