package com.blogspot.belratia.windyty;

/**
 * Holds a ReverseGeocodeTask and starts an HttpReverseGeocodeTask with its activity, index and
 * coordinates.
 */
class GeocodeRunnable implements Runnable {
    final ReverseGeocodeTask task;

    GeocodeRunnable(ReverseGeocodeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        new HttpReverseGeocodeTask(task.activity, task.index).execute(task.latitude, task.longitude);
    }
}
