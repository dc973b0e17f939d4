/*
 * Resolver that ignores the context it is given and always returns the one Scope fixed at
 * construction.
 */
package app.di;

import app.scope.InstanceContext;
import app.scope.Scope;

public final class InstanceProvider implements Scope.Resolver {
    public final Scope instance;

    public InstanceProvider(Scope instance) {
        this.instance = instance;
    }

    @Override
    public final Scope resolve(InstanceContext instances) {
        return this.instance;
    }
}
