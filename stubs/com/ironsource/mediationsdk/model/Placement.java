// Stand-in for the IronSource SDK (not served here): the placement a reward is granted for.
package com.ironsource.mediationsdk.model;

public class Placement {
}
