package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;

import java.util.List;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * Small helpers for function arguments, string building, provider registration and dialogs.
 */
public final class ScriptUtils {

    /** Passes the function's name, offset and arguments to {@code zzh}, then returns the argument at {@code index}. */
    public static Object callFunction(zzbl fnCall, int fnOffset, List args, int index) {
        // zzh is called before the lookup, so it runs even when index is out of range and args.get
        // then throws IndexOutOfBoundsException.
        zzh.zzh(fnCall.name(), fnOffset, args);
        return args.get(index);
    }

    /** Appends a long then a String onto a builder. */
    public static String appendLongAndString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Registers {@code prefix + key} under {@code factoryClass}, then starts a new builder with {@code algoName}. */
    public static StringBuilder addAlgorithmAndAppend(String prefix, String key, ConfigurableProvider jca,
                                                      String factoryClass, String algoName) {
        // The concatenated prefix + key is the second addAlgorithm argument here.
        // BufferUtils.appendAndAddAlgorithm passes its built string as the first argument instead.
        jca.addAlgorithm(factoryClass, prefix + key);
        // The returned builder is new and holds only algoName, not the registered string.
        return new StringBuilder().append(algoName);
    }

    /** Attaches a close listener to the view, shows the dialog and applies the layout params. */
    public static void showDialogWithListener(Dialog dlg, int what, View closeBtn, WindowManager.LayoutParams p) {
        closeBtn.setOnClickListener(new DismissClickListener3(dlg, what));
        dlg.show();
        // Set after show(), so these params replace whatever the window had when it was first
        // displayed.
        dlg.getWindow().setAttributes(p);
    }
}
