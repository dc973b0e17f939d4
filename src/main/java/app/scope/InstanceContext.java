package app.scope;

// The instances a scope is resolved for.
public class InstanceContext {
}
