// Stand-in: AppLovin MAX's ad listener (the SDK is not served here). No ad ever loads, so no
// callback is ever made; the app only names the type.
package com.applovin.mediation;

public interface MaxAdListener {
}
