/*
 * Tests that an AbstractScopeAdapter passes lookups to the scope returned by workerScope. Wrapping
 * one adapter in another checks that getActualScope reaches the innermost scope. The built-ins
 * kotlin package and the empty scope serve as targets.
 */
package scope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.junit.Test;

public class AbstractScopeAdapterTest {
    private static AbstractScopeAdapter over(MemberScope scope) {
        return new AbstractScopeAdapter() {
            @Override
            public MemberScope workerScope() {
                return scope;
            }
        };
    }

    @Test
    public void adapterForwardsToTheUnderlyingScope() {
        MemberScope kotlinPackage = DefaultBuiltIns.INSTANCE.getBuiltInsPackageScope();
        // Two layers of wrapping: getActualScope must go through both to reach the package scope.
        AbstractScopeAdapter adapter = over(over(kotlinPackage));
        assertSame(kotlinPackage, adapter.getActualScope());
        // The classifier lookup returns the very object the package scope returns, not a copy.
        assertSame(kotlinPackage.getContributedClassifier(Name.identifier("Int"), NoLookupLocation.FROM_TEST),
                adapter.getContributedClassifier(Name.identifier("Int"), NoLookupLocation.FROM_TEST));
        assertEquals(kotlinPackage.getFunctionNames(), adapter.getFunctionNames());
        assertSame(MemberScope.Empty.INSTANCE, over(MemberScope.Empty.INSTANCE).getActualScope());
    }
}
