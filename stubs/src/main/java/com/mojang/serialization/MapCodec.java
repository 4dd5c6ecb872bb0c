// Stand-in for DataFixerUpper's MapCodec (com.mojang.serialization.MapCodec): a plain holder of the block's factory.
package com.mojang.serialization;

import java.util.function.Function;

public class MapCodec<A> {
    public final Function<?, A> factory;

    public MapCodec(Function<?, A> factory) { this.factory = factory; }
}
