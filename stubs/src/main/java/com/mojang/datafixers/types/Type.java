// Stand-in for DataFixerUpper's Type (com.mojang.datafixers.types): only named, as BlockEntityType.Builder.build takes one (null here).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
