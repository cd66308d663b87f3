package unnamed;

import kotlin.jvm.JvmClassMappingKt;

/** Class references. */
public final class ClassReferences {

    /** The Kotlin class of cls. */
    public static Object of(Class cls) {
        // The result is a Kotlin KClass; callers cast it where they need one.
        return JvmClassMappingKt.getKotlinClass(cls);
    }
}
