/*
 * Checks the DefinitionParameters constructor. With flag 0 it keeps the caller's list by reference
 * and toString shows the list's current items; with bit 0 set it gets a new empty list; a null
 * list fails with a message naming _values. It also checks that InstanceProvider resolves to the
 * scope it was built with.
 */
package app.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.di.InstanceProvider;
import app.scope.InstanceContext;
import app.scope.Scope;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DefinitionParametersTest {
    @Test
    public void keepsTheCallersListUnlessBitZeroIsSet() {
        List<Object> values = new ArrayList<>(List.of("a"));
        DefinitionParameters parameters = new DefinitionParameters(values, 0);
        // "b" is added after construction, so the toString below shows it only if the list was
        // kept rather than copied.
        values.add("b");
        assertSame(values, parameters.values);
        assertEquals("DefinitionParameters[a, b]", parameters.toString());

        DefinitionParameters fresh = new DefinitionParameters(values, 1);
        assertNotSame(values, fresh.values);
        assertTrue(fresh.values.isEmpty());
    }

    @Test
    public void aNullListIsRefusedByName() {
        try {
            new DefinitionParameters(null, 0);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().contains("_values"));
        }
    }

    @Test
    public void instanceProviderResolvesToItsScope() {
        Scope scope = new Scope();
        assertSame(scope, new InstanceProvider(scope).resolve(new InstanceContext()));
    }
}
