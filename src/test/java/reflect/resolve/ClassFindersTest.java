/*
 * Tests how the two class finders map a Kotlin ClassId or package name to a class loaded through a
 * ClassLoader. A recording loader lists, in order, every name asked of it, so each test can check
 * the exact binary names the finders request. Lookups that fail return null.
 */
package reflect.resolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import org.junit.Test;

public class ClassFindersTest {
    private final List<String> requested = new ArrayList<>();
    /**
     * This delegates to the test's own loader and records the name first, so failed lookups are
     * recorded too.
     */
    private final ClassLoader loader = new ClassLoader(getClass().getClassLoader()) {
        @Override
        public Class<?> loadClass(String name) throws ClassNotFoundException {
            requested.add(name);
            return super.loadClass(name);
        }
    };

    private static ClassId id(String pkg, String relative) {
        // Nested classes go in the relative name, separated by dots. The false marks the class as
        // not local.
        return new ClassId(new FqName(pkg), new FqName(relative), false);
    }

    @Test
    public void javaClassesAreLoadedByBinaryName() {
        ReflectionClassFinder finder = new ReflectionClassFinder(loader);
        // The loader is asked for java.util.Map$Entry, but the result still reports the dotted
        // name java.util.Map.Entry.
        assertEquals("java.util.Map.Entry", finder.findClass(new JavaClassFinder.Request(id("java.util", "Map.Entry"), null, null)).getFqName().asString());
        // With an empty package the binary name has no prefix, giving Outer$Inner. That name is
        // not found, so the result is null.
        assertNull(finder.findClass(new JavaClassFinder.Request(id("", "Outer.Inner"), null, null)));
        assertEquals(Arrays.asList("java.util.Map$Entry", "Outer$Inner"), requested);
    }

    @Test
    public void binaryClassesNeedAKotlinHeader() {
        ClassLoaderBinaryFinder finder = new ClassLoaderBinaryFinder(loader);
        // kotlin.Pair carries a Kotlin metadata header, so a result comes back. String loads but
        // has no header, so it yields null, like the missing class.
        assertNotNull(finder.findKotlinClassOrContent(id("kotlin", "Pair"), MetadataVersion.INSTANCE));
        assertNull(finder.findKotlinClassOrContent(id("java.lang", "String"), MetadataVersion.INSTANCE));
        assertNull(finder.findKotlinClassOrContent(id("", "Missing"), MetadataVersion.INSTANCE));
        assertEquals(Arrays.asList("kotlin.Pair", "java.lang.String", "Missing"), requested);
    }

    @Test
    public void builtInsDataOnlyForTheBuiltInsPackage() {
        ClassLoaderBinaryFinder finder = new ClassLoaderBinaryFinder(loader);
        // kotlin.collections returns built-ins data; java.util returns null.
        assertNotNull(finder.findBuiltInsData(new FqName("kotlin.collections")));
        assertNull(finder.findBuiltInsData(new FqName("java.util")));
    }
}
