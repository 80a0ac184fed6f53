package pd;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

/**
 * Adds a single accessor, getJavaElement, to the SourceElement contract.
 */
public interface JavaSourceElement extends SourceElement {
    JavaElement getJavaElement();
}
