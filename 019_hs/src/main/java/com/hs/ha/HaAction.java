/*
 * Provides a static haSwitch entry point whose body performs no action.
 */
package com.hs.ha;

public class HaAction {
    public static void haSwitch() {
    }
}
