package pd;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

/**
 * Adds a single accessor, b, to the s0_2 contract.
 */
public interface a_2 extends SourceElement {
    JavaElement b();
}
