// Stand-in for the smartmaterialspinner library's SmartMaterialSpinner (not served): a dialog spinner over a list of items that tells its listener after each change of selection.
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

public class SmartMaterialSpinner<T> extends Spinner {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdapterView.OnItemSelectedListener listener;
    private int notifiedPosition = INVALID_POSITION;

    public SmartMaterialSpinner(Context context) {
        this(context, null);
    }

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.spinnerStyle);
    }

    public SmartMaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, MODE_DIALOG);
    }

    /** Shows the items (by toString) and selects the first one. */
    public void setItem(List<T> items) {
        ArrayAdapter<T> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        notifiedPosition = INVALID_POSITION;
        notifyLater();
    }

    /** Kept here and told after each change, like a Spinner does after layout. */
    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        notifyLater();
    }

    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        notifyLater();
    }

    /** Posted, so a listener set right after setItem or setSelection still hears of the selection. */
    private void notifyLater() {
        handler.post(() -> {
            int position = getSelectedItemPosition();
            if (listener == null || position == notifiedPosition) {
                return;
            }
            notifiedPosition = position;
            if (position == INVALID_POSITION) {
                listener.onNothingSelected(this);
            } else {
                listener.onItemSelected(this, getSelectedView(), position, getItemIdAtPosition(position));
            }
        });
    }
}
