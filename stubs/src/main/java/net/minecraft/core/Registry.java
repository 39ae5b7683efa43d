// Stand-in.
package net.minecraft.core;
import java.util.*;
public class Registry<T> {
  private final Map<String, T> byId = new HashMap<>();
  private final Map<T, String> byValue = new IdentityHashMap<>();
  /**
   * A repeated id just overwrites here, where the game's registry rejects a duplicate key.
   */
  public static <V, T extends V> T register(Registry<V> registry, String id, T value) { registry.byId.put(id, value); registry.byValue.put(value, id); return value; }
  public String getKey(T value) { return byValue.get(value); }
  public T getValue(String id) { return byId.get(id); }
}
