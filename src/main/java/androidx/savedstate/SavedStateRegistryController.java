package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

/**
 * Couples one owner with the registry it creates. Restore and save both pass through here.
 */
public final class SavedStateRegistryController {
    public final SavedStateRegistryOwner mOwner;
    public final SavedStateRegistry mSavedStateRegistry;

    /**
     * Must run once, while the owner's lifecycle is still INITIALIZED; a later or repeated call
     * throws. The lifecycle is cast to LifecycleRegistry, so any other Lifecycle type fails here.
     */
    public void performRestore(Bundle bundle) {
        Lifecycle lifecycle = this.mOwner.getLifecycle();
        if (((LifecycleRegistry) lifecycle).mState == Lifecycle.State.INITIALIZED) {
            lifecycle.addObserver(new Recreator(this.mOwner));
            final SavedStateRegistry savedStateRegistry = this.mSavedStateRegistry;
            if (!savedStateRegistry.mRestored) {
                // A null bundle, as on first creation, leaves mRestoredState unset.
                if (bundle != null) {
                    savedStateRegistry.mRestoredState = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                }
                lifecycle.addObserver(new SavedStateRegistry$1(savedStateRegistry));
                savedStateRegistry.mRestored = true;
                return;
            }
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
    }

    public void performSave(Bundle bundle) {
        SavedStateRegistry savedStateRegistry = this.mSavedStateRegistry;
        // Starts from the restored state, so keys whose providers have not registered again are
        // kept. Provider output replaces any equal key.
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = savedStateRegistry.mRestoredState;
        if (bundle3 != null) {
            bundle2.putAll(bundle3);
        }
        m.b_2.d_2 c = savedStateRegistry.mComponents.c();
        while (c.hasNext()) {
            Map.Entry entry = (Map.Entry) c.next();
            bundle2.putBundle((String) entry.getKey(), ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
        }
        // This is the same key performRestore reads back.
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2);
    }

    public SavedStateRegistryController(SavedStateRegistryOwner savedStateRegistryOwner) {
        this.mOwner = savedStateRegistryOwner;
        this.mSavedStateRegistry = new SavedStateRegistry();
    }
}
