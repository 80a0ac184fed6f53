package encoding;

import java.util.Map;

/**
 * Names a field and carries its annotations (such as its protobuf field number), keyed by
 * annotation type.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> annotations;

    public FieldDescriptor(String name, Map<Class<?>, Object> annotations) {
        this.name = name;
        this.annotations = annotations;
    }
}
