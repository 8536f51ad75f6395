/*
 * Holds the map-receive permission's full name as a string constant.
 */
package com.melvaren.enpi.mytracks;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.melvaren.enpi.mytracks.permission.MAPS_RECEIVE";
    }
}
