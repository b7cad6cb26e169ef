// Stand-in for GoogleMapOptions of Google's maps SDK, which is not used here: the options a map view is created with.
package com.google.android.gms.maps;

/**
 * Holds no options, unlike the real class.
 */
public final class GoogleMapOptions {
}
