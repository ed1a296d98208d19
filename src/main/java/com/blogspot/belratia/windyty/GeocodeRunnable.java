package com.blogspot.belratia.windyty;

/**
 * Holds a ReverseGeocodeTask and starts a GeocodeTask with its activity, index and coordinates.
 */
class GeocodeRunnable implements Runnable {
    final ReverseGeocodeTask params;

    GeocodeRunnable(ReverseGeocodeTask params) {
        this.params = params;
    }

    @Override
    public void run() {
        new HttpReverseGeocodeTask(params.activity, params.index).execute(params.latitude, params.longitude);
    }
}
