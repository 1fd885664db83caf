/*
 * Glide hands the decoded bitmap to setResource, which wraps it in a circular
 * RoundedBitmapDrawable and puts it on imageView. The view given to the superclass is the one
 * Glide tracks for sizing and the request, so it may be the same view as imageView or a different
 * one.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide target that shows the loaded bitmap cropped to a circle in imageView.
 */
public class ImageTarget extends BitmapImageViewTarget {
    private final Context context;
    private final ImageView imageView;

    public ImageTarget(ImageView view, Context context, ImageView imageView) {
        super(view);
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // The context's resources give the drawable the screen density, so the bitmap is drawn at
        // the right size.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        drawable.setCircular(true);
        imageView.setImageDrawable(drawable);
    }
}
