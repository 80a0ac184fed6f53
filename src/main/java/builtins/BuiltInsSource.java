/*
 * Marker interface that adds no members to BuiltInsProvider.
 */
package builtins;

public interface BuiltInsSource extends BuiltInsProvider {
}
