package reflect.resolve;

import app.factory.FactoryComponent;
import app.factory.ViewModelFactoryProvider;

import checks.NullChecks;

import javamodel.JavaElementModel;

import reflected.ReflectedElement;

public final class JavaElementSourceFactory implements ViewModelFactoryProvider {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final JavaElementSourceFactory instance = new JavaElementSourceFactory();

    @Override
    public final JavaElementSource create(JavaElementModel javaElement) {
        NullChecks.checkParameterNotNull(javaElement, "javaElement");
        // Only ReflectedElement models are accepted; any other JavaElementModel throws
        // ClassCastException.
        return new JavaElementSource((ReflectedElement) javaElement);
    }

    /**
     * Source element for a reflected Java element; containingFile does nothing.
     */
    public static final class JavaElementSource implements FactoryComponent {
        public final ReflectedElement javaElement;

        public JavaElementSource(ReflectedElement javaElement) {
            // null is rejected here too, not only when created through create.
            NullChecks.checkParameterNotNull(javaElement, "javaElement");
            this.javaElement = javaElement;
        }

        @Override
        public final void containingFile() {

        }

        @Override
        public final ReflectedElement getJavaElement() {
            return javaElement;
        }

        @Override
        public final String toString() {
            // Uses the binary nested name, e.g.
            // "reflect.resolve.JavaElementSourceFactory$JavaElementSource: " followed by the
            // element.
            return JavaElementSource.class.getName() + ": " + javaElement;
        }
    }
}
