/*
 * Takes one reading from the owning MetricsSampler for the timer given at construction and appends
 * it to the sampler's readings, skipping a null reading. Type 0 and every other type run these
 * same steps.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

public final class TimerRunnable implements Runnable {
    public final int type;
    public final MetricsSampler owner;
    public final Timer timer;

    @Override
    public final void run() {
        switch (this.type){
            case 0:
                MetricReading reading = this.owner.sample(timer);
                if (reading != null) {
                    this.owner.readings.add(reading);
                }
                return;
            default:
                MetricReading sampled = this.owner.sample(timer);
                if (sampled != null) {
                    this.owner.readings.add(sampled);
                }
        }
    }

    public TimerRunnable(MetricsSampler sampler, Timer timer, int type) {
        this.type = type;
        this.owner = sampler;
        this.timer = timer;
    }
}
