/*
 * Exposes the app's custom MAPS_RECEIVE permission name as a compile-time string constant.
 */
package com.selteza.app.ui.handpumpmonitoring;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.selteza.app.ui.handpumpmonitoring.permission.MAPS_RECEIVE";
    }
}
