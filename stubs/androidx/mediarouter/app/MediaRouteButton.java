// Stand-in for AndroidX mediarouter's MediaRouteButton (androidx.mediarouter is not served): a small drawn cast-screen icon for the player controls.
package androidx.mediarouter.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MediaRouteButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MediaRouteButton(Context context) {
        this(context, null);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        // Clickable, yet a click does nothing here, unlike AndroidX's button, which opens the
        // route chooser dialog.
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(w * 0.2f, h * 0.25f, w * 0.8f, h * 0.7f, paint);
        canvas.drawLine(w * 0.35f, h * 0.8f, w * 0.65f, h * 0.8f, paint);
    }
}
