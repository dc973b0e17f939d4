/*
 * Declares an empty scope class and the callback that picks one scope for each instance context.
 */
package app.scope;

// A scope that definitions are resolved in.
public class Scope {
    /**
     * Hands out the scope for a context of instances.
     */
    public interface Resolver {
        Scope resolve(InstanceContext instances);
    }
}
