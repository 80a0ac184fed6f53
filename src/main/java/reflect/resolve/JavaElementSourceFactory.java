/*
 * Turns reflected Java elements into source elements that carry the element itself but no
 * containing file. One shared stateless factory instance builds a new wrapper on each call.
 */
package reflect.resolve;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;
import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElement;
import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElementFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement;

public final class JavaElementSourceFactory implements JavaSourceElementFactory {
    /**
     * The factory holds no state, so this single instance can serve every caller.
     */
    public static final JavaElementSourceFactory instance = new JavaElementSourceFactory();

    @Override
    public final JavaElementSource source(JavaElement javaElement) {
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        // Only ReflectJavaElement instances are accepted; any other JavaElement throws
        // ClassCastException.
        return new JavaElementSource((ReflectJavaElement) javaElement);
    }

    /**
     * Source element for a reflected Java element; containingFile is NO_SOURCE_FILE.
     */
    public static final class JavaElementSource implements JavaSourceElement {
        /**
         * Kept as the narrower reflected type, so getJavaElement can return it without casting.
         */
        public final ReflectJavaElement javaElement;

        public JavaElementSource(ReflectJavaElement javaElement) {
            // null is rejected here too, not only when created through source.
            Intrinsics.checkNotNullParameter(javaElement, "javaElement");
            this.javaElement = javaElement;
        }

        @Override
        public final SourceFile getContainingFile() {
            return SourceFile.NO_SOURCE_FILE;
        }

        @Override
        public final ReflectJavaElement getJavaElement() {
            return javaElement;
        }

        @Override
        public final String toString() {
            // The class name includes the nesting marker. The text reads
            // reflect.resolve.JavaElementSourceFactory$JavaElementSource: followed by the
            // element's own string.
            return JavaElementSource.class.getName() + ": " + javaElement;
        }
    }
}
