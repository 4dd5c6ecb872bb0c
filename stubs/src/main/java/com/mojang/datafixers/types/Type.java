// Stand-in for DataFixerUpper's Type (com.mojang.datafixers.types.Type): BlockEntityType.Builder.build takes one.
package com.mojang.datafixers.types;

public abstract class Type<A> {}
