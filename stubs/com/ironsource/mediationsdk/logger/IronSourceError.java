// Stand-in for the IronSource SDK (not served here): a load/show error; never raised here.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
