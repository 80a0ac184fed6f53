package reflect.resolve;

import java.lang.annotation.Annotation;

import sources.SourceOrigin;

/**
 * Source origin of an annotation; containingFile does nothing because there is no containing file.
 */
public final class AnnotationSourceElement implements SourceOrigin {

    public final Annotation annotation;


    @Override
    public final void containingFile() {

    }

    public AnnotationSourceElement(Annotation annotation) {
        this.annotation = annotation;
    }
}
