package com.evbetra.start;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Maps renderer that Google Play services brings on a device and Robolectric
 * lacks: the loader of the Maps module (zzbz) hands out in-memory delegates, so MapView,
 * CameraUpdateFactory and BitmapDescriptorFactory work and the map screen's own code runs. Nothing
 * is drawn; the markers on the map are kept for the start code to read. Used with
 * instrumentedPackages = "com.google.android.gms.maps.internal" in the test's @Config.
 */
@Implements(zzbz.class)
public class MapsStandIn {

    /** The markers on the map that was made last. */
    public static final List<MarkerOptions> MARKERS = new ArrayList<>();
    private static CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);

    @Implementation
    protected static zze zza(Context context) {
        return delegate(zze.class, context);
    }

    /** Any delegate interface: calls answer the type's default, or another delegate. */
    private static <T> T delegate(Class<T> type, Context context) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> returns = method.getReturnType();
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? proxy == args[0]
                        : name.equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            if (name.equals("getView")) {
                return ObjectWrapper.wrap(new FrameLayout(context));
            } else if (name.equals("getMapAsync")) {
                // a device answers later, on the main thread
                IGoogleMapDelegate map = delegate(IGoogleMapDelegate.class, context);
                new Handler(Looper.getMainLooper()).post(() -> ready((zzap) args[0], map));
            } else if (name.equals("addMarker")) {
                MARKERS.add((MarkerOptions) args[0]);
            } else if (name.equals("clear")) {
                MARKERS.clear();
            } else if (name.equals("newLatLngZoom")) {
                camera = CameraPosition.fromLatLngZoom((LatLng) args[0], (Float) args[1]);
            }
            if (returns == CameraPosition.class) {
                return camera;
            }
            if (returns.isInterface() && returns != IBinder.class) {
                return delegate(returns, context);
            }
            return returns.isPrimitive() && returns != void.class ? Array.get(Array.newInstance(returns, 1), 0) : null;
        }));
    }

    private static void ready(zzap callback, IGoogleMapDelegate map) {
        MARKERS.clear();
        try {
            callback.zza(map);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
