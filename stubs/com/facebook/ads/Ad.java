// Stand-in (see README, stubs/): a Facebook Audience Network ad.
package com.facebook.ads;

public interface Ad {
}
