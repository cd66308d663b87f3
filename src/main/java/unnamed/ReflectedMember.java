package unnamed;

import kotlin.jvm.internal.PropertyReference;

/**
 * Base for references to reflected members. It adds nothing to CallableRef.
 */
public abstract class ReflectedMember extends PropertyReference {
    public ReflectedMember(Object object, Class klass, String string, String string2, int n) {
        super(object, klass, string, string2, n);
    }
}
