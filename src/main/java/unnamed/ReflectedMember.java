package unnamed;

import kotlin.jvm.internal.PropertyReference;

/**
 * Base for references to reflected members. It adds nothing to PropertyReference.
 */
public abstract class ReflectedMember extends PropertyReference {
    public ReflectedMember(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
