package builtins;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

/**
 * Marker interface that adds no members to Declaration.
 */
public interface BuiltInsProvider extends DeclarationDescriptor {
}
