package app.image;

import android.content.Context;

import java.security.MessageDigest;

import k6.l_2;

import m6.u_2;

public final class IdentityTransformation<T> implements l_2<T> {
    /**
     * Holds no state, so one shared instance serves every resource type.
     */
    public static final l_2<?> IDENTITY = new IdentityTransformation<>();

    @Override
    public u_2<T> a(Context context, u_2<T> resource, int outWidth, int outHeight) {
        // Returns the input unchanged whatever the context and target size.
        return resource;
    }

    /**
     * Writes nothing to the digest.
     */
    @Override
    public void b(MessageDigest messageDigest) { /*Nothing to do*/ }
}
