// Stand-in.
package com.mojang.serialization;
import java.util.function.*;
import net.minecraft.nbt.*;
/**
 * Unlike the library's Codec, this only converts to and from CompoundTag.
 */
public record Codec<A>(Function<A, CompoundTag> encode, Function<CompoundTag, A> decode) {}
