/*
 * Adapts the current-location task callback to a LocationResetListener, calling onLocationReset
 * when the fetch ends; a null listener does nothing.
 */
package com.evbetra.utils.location;

class CurrentLocationForwarder implements LocationUtils.CurrentLocationTask.CurrentLocationListener {

    final private LocationUtils.LocationResetListener listener;

    CurrentLocationForwarder(LocationUtils.LocationResetListener listener){
        this.listener = listener;
    }

    @Override
    public void onCurrentLocationFetched() {
        if (listener!=null)
            listener.onLocationReset();
    }
}
