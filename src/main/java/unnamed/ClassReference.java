/*
 * Wraps a Java Class as a ClassContainer whose equality and hash follow the wrapped Class;
 * toString adds a note that Kotlin reflection is unavailable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements ClassContainer
{
    public final Class type;
    
    public ClassReference(final Class type) {
        this.type = type;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof ClassReference && Intrinsics.areEqual(this.type, ((ClassReference)o).type);
    }
    
    @Override
    public final Class getType() {
        return this.type;
    }
    
    @Override
    public final int hashCode() {
        // A null type throws here, though equals accepts it.
        return this.type.hashCode();
    }
    
    @Override
    public final String toString() {
        return this.type + " (Kotlin reflection is not available)";
    }
}
