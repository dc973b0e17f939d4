/*
 * Creates a SavedStateRegistry for one owner and forwards restore and save calls to it. Restore
 * must come first, while the owner's lifecycle is still INITIALIZED, and it also attaches a
 * Recreator observer to that lifecycle. Save writes the registry's state into the bundle the
 * caller supplies.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public final class SavedStateRegistryController {
    public final SavedStateRegistryOwner mOwner;
    public final SavedStateRegistry mSavedStateRegistry;

    /**
     * Must run once, while the owner's lifecycle is still INITIALIZED; a later or repeated call
     * throws.
     */
    public void performRestore(Bundle bundle) {
        Lifecycle lifecycle = this.mOwner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED) {
            // Only a call made while the lifecycle is INITIALIZED reaches this registration. A
            // later call throws below without touching the lifecycle.
            lifecycle.addObserver(new Recreator(this.mOwner));
            final SavedStateRegistry savedStateRegistry = this.mSavedStateRegistry;
            if (!savedStateRegistry.isRestored()) {
                // A null bundle, as on first creation, leaves the restored state unset.
                savedStateRegistry.performRestore(lifecycle, bundle);
                return;
            }
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
    }

    public void performSave(Bundle bundle) {
        this.mSavedStateRegistry.performSave(bundle);
    }

    public static SavedStateRegistryController create(SavedStateRegistryOwner owner) {
        // Same as calling the constructor: each call yields a new controller that owns its own new
        // registry.
        return new SavedStateRegistryController(owner);
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return this.mSavedStateRegistry;
    }

    public SavedStateRegistryController(SavedStateRegistryOwner savedStateRegistryOwner) {
        this.mOwner = savedStateRegistryOwner;
        this.mSavedStateRegistry = new SavedStateRegistry();
    }
}
