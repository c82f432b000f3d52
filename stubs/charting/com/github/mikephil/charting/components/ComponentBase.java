// Stand-in for the MPAndroidChart library, written for this app's callers.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
