// Stand-in for the MPAndroidChart library, written for this app's callers.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
