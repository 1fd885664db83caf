// Stand-in for the Vungle SDK (not served here): a load/play error; never raised here.
package com.vungle.warren.error;

public class VungleException extends Exception {
}
