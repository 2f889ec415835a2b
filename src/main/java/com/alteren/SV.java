/*
 * Gathers small platform helpers behind one class: handing a ParcelFileDescriptor to media
 * readers, reading and setting view alpha, applying matrices and frames to views, rewriting view
 * flags by reflection, and creating a SHA-256 digest wrapper. Each call that may be missing on a
 * device is tried, and after a NoSuchMethodError a static flag turns it off for every instance.
 * Reflective members are looked up once and cached in static fields. The instance field b only
 * changes what toString returns.
 */
package com.alteren;

import android.graphics.Matrix;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SV implements ht, EH, dJ, D70 {
    public static SV c;
    /**
     * Shared by d and h: a failure in either the getter or the setter path disables both.
     */
    public static boolean d = true;
    public static Method e;
    /**
     * Marks that the setFrame lookup was tried, even when it failed, so a missing method is not
     * looked up again.
     */
    public static boolean f;
    public static Field g;
    public static boolean h;
    public static boolean i = true;
    public static boolean j = true;
    public static boolean k = true;
    public final int b;

    public SV(int type) {
        this.b = type;
    }

    @Override
    public void a(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // obj must be a ParcelFileDescriptor; anything else fails the cast, here and in c.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    @Override
    public void b(NestedScrollView nestedScrollView) {
    }

    @Override
    public void c(MediaExtractor mediaExtractor, Object obj) throws IOException {
        mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    public float d(View view) {
        if (d) {
            try {
                return C90.a(view);
            } catch (NoSuchMethodError unused) {
                d = false;
            }
        }
        // Fallback once the call above has failed on this device.
        return view.getAlpha();
    }

    public boolean e(CharSequence charSequence) {
        return false;
    }

    public void f(View view, Matrix matrix) {
        // Unlike the alpha methods there is no fallback: once disabled, this method and the matrix
        // methods j and l do nothing.
        if (i) {
            try {
                D90.a(view, matrix);
            } catch (NoSuchMethodError unused) {
                i = false;
            }
        }
    }

    public void g(View view, int left, int top, int right, int bottom) {
        if (!f) {
            try {
                Method declaredMethod = View.class.getDeclaredMethod("setFrame", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                e = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException unused) {
            }
            f = true;
        }
        Method method = e;
        if (method != null) {
            try {
                method.invoke(view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom));
            } catch (IllegalAccessException unused2) {
            } catch (InvocationTargetException ex) {
                // Exceptions thrown by setFrame itself are rethrown unchecked with their original
                // cause; a denied access is ignored.
                throw new RuntimeException(ex.getCause());
            }
        }
    }

    public void h(View view, float f) {
        if (d) {
            try {
                C90.b(view, f);
                return;
            } catch (NoSuchMethodError unused) {
                d = false;
            }
        }
        view.setAlpha(f);
    }

    // Replaces the visibility bits (0xc) of the view's mViewFlags.
    public void i(View view, int flags) {
        if (!h) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                g = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
            }
            h = true;
        }
        if (g != null) {
            try {
                int current = g.getInt(view);
                // & binds tighter than |, so only current loses the 0xc bits: for current 0x1004
                // and flags 0x8 the result is 0x1008.
                g.setInt(view, flags | current & ~0xc);
            } catch (IllegalAccessException unused2) {
            }
        }
    }

    public void j(View view, Matrix matrix) {
        if (j) {
            try {
                D90.b(view, matrix);
            } catch (NoSuchMethodError unused) {
                j = false;
            }
        }
    }

    @Override
    public Object k() {
        try {
            // A new digest per call, since a MessageDigest keeps running state; every Java
            // platform must provide SHA-256, so the catch is not expected to run.
            return new TV(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void l(View view, Matrix matrix) {
        if (k) {
            try {
                D90.c(view, matrix);
            } catch (NoSuchMethodError unused) {
                k = false;
            }
        }
    }

    @Override
    public DH p(UX ux) {
        return new j20(ux.d(Uri.class, InputStream.class), 0);
    }

    @Override
    public String toString() {
        switch (this.b) {
            // Only type 2 has its own text; any other b falls back to Object.toString.
            case 2:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }
}
