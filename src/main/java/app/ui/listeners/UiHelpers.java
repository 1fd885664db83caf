/*
 * Unrelated static helpers that append values to builders, show a dialog with a dismiss handler
 * and window params, and compare a value with an elliptic curve's a coefficient. Several of them
 * change the caller's StringBuilder in place before returning its contents.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.EllipticCurve;

public final class UiHelpers {
   /**
    * Returns the finished string; length is only the initial capacity. For example, ("a", 1, "b",
    * 2) gives "a1b2".
    */
   public static String newBuilderWithParts(int length, String first, int number, String second, int third) {
      return new StringBuilder(length).append(first).append(number).append(second).append(third).toString();
   }

   /**
    * For example, a builder holding "n=" and a three-element collection give "n=3".
    */
   public static String appendSize(java.util.Collection<?> collection, StringBuilder builder) {
      int size = collection.size();
      builder.append(size);
      return builder.toString();
   }

   /**
    * Appends the output of TextEncoder.encode for text and key, then returns the builder's full
    * contents.
    */
   public static String appendEncodedText(String text, int key, StringBuilder builder) {
      String encoded = encoding.TextEncoder.encode(text, key);
      builder.append(encoded);
      return builder.toString();
   }

   /**
    * For example, a builder holding "x", with 5 and "y", returns "x5y".
    */
   public static String appendIntAndText(StringBuilder builder, int number, String text) {
      builder.append(number);
      builder.append(text);
      return builder.toString();
   }

   /**
    * Attaches a DismissClickListener2 built from dialog and kind, shows the dialog, then applies
    * params to its window.
    */
   public static void showDialogWithClick(Dialog dialog, int kind, View clickView, WindowManager.LayoutParams params) {
      DismissClickListener2 clickListener = new DismissClickListener2(dialog, kind);
      clickView.setOnClickListener(clickListener);
      dialog.show();
      Window window = dialog.getWindow();
      window.setAttributes(params);
   }

   /**
    * Compares by BigInteger value; a null value throws NullPointerException.
    */
   public static boolean matchesCurveA(ECParameterSpec spec, BigInteger value) {
      EllipticCurve curve = spec.getCurve();
      BigInteger curveA = curve.getA();
      return value.equals(curveA);
   }
}
