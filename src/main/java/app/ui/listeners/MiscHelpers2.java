/*
 * Unrelated static helpers: appending an encoded name, summing lengths, concatenating values,
 * logging a warning, showing a dialog with window params, and comparing a value with an elliptic
 * curve's b coefficient.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.EllipticCurve;

public final class MiscHelpers2 {
   /**
    * Appends the output of TextEncoder.encode for the name's text and key, then returns the
    * builder's full contents; the caller's builder is changed.
    */
   public static String appendEncodedName(encoding.TextEncoder name, int key, StringBuilder builder) {
      String encoded = encoding.TextEncoder.encode(name.text, key);
      builder.append(encoded);
      return builder.toString();
   }

   /**
    * For example, ("abc", 2, 5) gives 3 + 2 + 5 = 10; a null text throws NullPointerException.
    */
   public static int sumLengths(String text, int offset, int length) {
      int textLength = text.length();
      return textLength + offset + length;
   }

   /**
    * Java string concatenation, so ("x", 1, "y", 2) gives "x1y2".
    */
   public static String concatValues(String prefix, int mid, String suffix, int end) {
      return prefix + mid + suffix + end;
   }

   /**
    * extraLength is only the builder's starting capacity; the warning text is text followed by
    * number, logged under tag.
    */
   public static void logWarning(int extraLength, String text, int number, String tag) {
      StringBuilder builder = (new StringBuilder(extraLength)).append(text).append(number);
      Log.w(tag, builder.toString());
   }

   /**
    * The params are applied to the window only after the dialog is shown.
    */
   public static void showDialogWithParams(Dialog dialog, WindowManager.LayoutParams params) {
      dialog.show();
      Window window = dialog.getWindow();
      window.setAttributes(params);
   }

   /**
    * Compares by BigInteger value; a null value throws NullPointerException because equals is
    * called on it.
    */
   public static boolean matchesCurveB(ECParameterSpec spec, BigInteger value) {
      EllipticCurve curve = spec.getCurve();
      BigInteger curveB = curve.getB();
      return value.equals(curveB);
   }
}
