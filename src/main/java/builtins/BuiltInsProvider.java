package builtins;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

/**
 * Marker interface that adds no members to DeclarationDescriptor.
 */
public interface BuiltInsProvider extends DeclarationDescriptor {
}
