// Stand-in for Facebook Audience Network (ad service): any ad, as handed to the listeners.
package com.facebook.ads;

public interface Ad {
}
