/*
 * Static helpers for building strings, registering a provider algorithm, building a two-entry map
 * and showing a dialog with a dismiss handler. Each method is independent, and several of them
 * append to the caller's StringBuilder in place.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenlanex.data.model.media.Resume;

import java.util.HashMap;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class DialogHelpers {
   /**
    * Returns position minus the saved resume position, for example 300 − 120 = 180; the result is
    * negative when the resume point is past position.
    */
   public static int remainingPosition(Resume resume, int position) {
      return position - resume.getPosition();
   }

   /**
    * Appends the boolean as "true" or "false", then the text, and returns the builder's full
    * contents. The caller's builder keeps both additions.
    */
   public static String appendFlagAndText(StringBuilder builder, boolean flag, String text) {
      builder.append(flag);
      builder.append(text);
      return builder.toString();
   }

   /**
    * length is only the initial capacity, not a limit; for example ("a", 1, "b", 2) yields "a1b2".
    */
   public static StringBuilder newBuilderWithParts(int length, String first, int number, String second, int third) {
      return new StringBuilder(length).append(first).append(number).append(second).append(third);
   }

   /**
    * The algorithm is registered under the builder's whole contents after prefix is appended. A
    * new empty builder is returned, while the caller's builder still holds the appended prefix.
    */
   public static StringBuilder addProviderAlgorithm(StringBuilder builder, String prefix, ConfigurableProvider provider, String algorithmName, ASN1ObjectIdentifier oid) {
      builder.append(prefix);
      String name = builder.toString();
      provider.addAlgorithm(algorithmName, oid, name);
      return new StringBuilder();
   }

   /**
    * Raw HashMap with two entries; if both keys are equal, the second value replaces the first.
    */
   public static HashMap mapOfPairs(String curveKey, String curveValue, String hCurveKey, String hCurveValue) {
      HashMap map = new HashMap();
      map.put(curveKey, curveValue);
      map.put(hCurveKey, hCurveValue);
      return map;
   }

   /**
    * Attaches a DismissClickListener2 built from dialog and kind to clickView, shows the dialog,
    * and only then applies the layout params to its window.
    */
   public static void showDialogWithClick(Dialog dialog, int kind, View clickView, WindowManager.LayoutParams params) {
      DismissClickListener2 clickListener = new DismissClickListener2(dialog, kind);
      clickView.setOnClickListener(clickListener);
      dialog.show();
      Window window = dialog.getWindow();
      window.setAttributes(params);
   }
}
