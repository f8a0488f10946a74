// Stand-in for Facebook Audience Network's Ad: the served SDK only loads a dex at run time, which a JVM cannot run. Called members only.
package com.facebook.ads;

public interface Ad {}
