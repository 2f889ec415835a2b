/*
 * Produces a saved-state Bundle from one of four kinds of target, chosen by type. Type 0 writes
 * values from the activity's result registry under four fixed keys. Type 1 repeats a call until it
 * returns false, dispatches ON_STOP and returns an empty bundle. Type 2 delegates to the fragment
 * manager, and any other type delegates to SavedStateHolder.saveToBundle. target must match the
 * type, or the cast fails.
 */
package com.alteren;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class SavedStateAdapter implements BundleStateProvider {
    public final int type;
    public final Object target;

    public SavedStateAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.alteren.BundleStateProvider
    public final Bundle saveState() {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                int i = ComponentActivity.t;
                ComponentActivity componentActivity = (ComponentActivity) obj;
                Bundle bundle = new Bundle();
                ActivityResultRegistry activityResultRegistry = componentActivity.l;
                HashMap map = activityResultRegistry.b;
                // Both lists come from the same unchanged map, read back to back, so the i-th
                // value lines up with the i-th key.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(map.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(map.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(activityResultRegistry.d));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) activityResultRegistry.g.clone());
                return bundle;
            case 1:
                int i2 = FragmentActivity.z;
                do {
                } while (FragmentActivity.n(((FragmentActivity) obj).m(), LifecycleState.CREATED));
                ((FragmentActivity) obj).v.d(LifecycleEvent.ON_STOP);
                return new Bundle();
            case 2:
                return ((FragmentManager) obj).U();
            default:
                return SavedStateHolder.saveToBundle((SavedStateHolder) obj);
        }
    }
}
