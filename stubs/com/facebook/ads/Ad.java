// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt here): what every ad is.
package com.facebook.ads;

/**
 * Declares none of the SDK Ad's methods, such as destroy.
 */
public interface Ad {
}
