package pd;

import reflect.resolve.JavaElementSourceFactory;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

/**
 * Single-method contract that takes a Java element and returns JavaElementSourceFactory.JavaElementSource.
 */
public interface JavaSourceElementFactory {
    JavaElementSourceFactory.JavaElementSource source(JavaElement element);
}
