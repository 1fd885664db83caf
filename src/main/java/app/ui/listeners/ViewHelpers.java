/*
 * Static helpers that build strings, including the parser's current position description, and show
 * a dialog after wiring a dismiss or cancel click handler to a view.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.xmlpull.v1.XmlPullParser;

public final class ViewHelpers {
   /**
    * capacity only sizes the builder; for example ("id", 7) gives "id7".
    */
   public static String newBuilderText(int capacity, String part1, int part2) {
      return new StringBuilder(capacity).append(part1).append(part2).toString();
   }

   /**
    * Appends the parser's description of its current position, then text, and returns the
    * builder's full contents.
    */
   public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String text) {
      String position = parser.getPositionDescription();
      builder.append(position);
      builder.append(text);
      return builder.toString();
   }

   /**
    * Returns the builder rather than a string, so callers can keep appending.
    */
   public static StringBuilder newBuilderWithLong(int capacity, String part1, long number, String part2) {
      return new StringBuilder(capacity).append(part1).append(number).append(part2);
   }

   /**
    * Attaches a DismissClickListener2 for kind, shows the dialog, then applies params to its
    * window.
    */
   public static void showDialogWithClick(Dialog dialog, int kind, View clickView, WindowManager.LayoutParams params) {
      DismissClickListener2 clickListener = new DismissClickListener2(dialog, kind);
      clickView.setOnClickListener(clickListener);
      dialog.show();
      Window window = dialog.getWindow();
      window.setAttributes(params);
   }

   /**
    * Same order of steps as showDialogWithClick, but the handler is a DismissClickListener3 built
    * from action.
    */
   public static void showDialogWithCancel(Dialog dialog, int action, View clickView, WindowManager.LayoutParams params) {
      DismissClickListener3 cancelClickListener = new DismissClickListener3(dialog, action);
      clickView.setOnClickListener(cancelClickListener);
      dialog.show();
      Window window = dialog.getWindow();
      window.setAttributes(params);
   }
}
