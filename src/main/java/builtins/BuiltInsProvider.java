package builtins;

import descriptors.Declaration;

/**
 * Marker interface that adds no members to Declaration.
 */
public interface BuiltInsProvider extends Declaration {
}
