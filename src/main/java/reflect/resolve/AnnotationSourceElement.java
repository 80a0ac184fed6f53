package reflect.resolve;

import java.lang.annotation.Annotation;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

/**
 * Source origin of an annotation; containingFile is NO_SOURCE_FILE because there is no containing file.
 */
public final class AnnotationSourceElement implements SourceElement {

    public final Annotation annotation;


    @Override
    public final SourceFile getContainingFile() {
        return SourceFile.NO_SOURCE_FILE;
    }

    public AnnotationSourceElement(Annotation annotation) {
        this.annotation = annotation;
    }
}
