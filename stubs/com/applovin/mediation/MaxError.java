// Stand-in for the AppLovin MAX SDK (not served here): a load/display error; never raised here.
package com.applovin.mediation;

public interface MaxError {
}
