package pd;

import reflect.resolve.JavaElementSourceFactory;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

/**
 * Single-method contract that takes an l_2 element and returns i_2.a_2.
 */
public interface b_2 {
    JavaElementSourceFactory.JavaElementSource a(JavaElement element);
}
