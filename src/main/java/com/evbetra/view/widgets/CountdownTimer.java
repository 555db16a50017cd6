package com.evbetra.view.widgets;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Schedule a countdown until a time in the future, with regular notifications on intervals along the way.<br>
 * Example of showing a 30 second countdown in a text field:
 * <pre class="prettyprint">
 * countdown = new CountdownTimer(1000, 30000) {
 *     public void onTick() {
 *         mTextField.setText("seconds remaining: " + getRemainingTime() / 1000);
 *     }
 *     public void onFinish() {
 *         mTextField.setText("done!");
 *     }
 * };
 * countdown.start();
 * </pre>
 * <p>
 * The Timer will stop itself when complete and pause/resume will allow you
 * to proceed based on how much time was remaining on the timer
 * 
 */
public abstract class CountdownTimer {
	/* Total time meaning the timer never finishes, so it acts as a count-up timer */
	public static final int UNLIMITED_TIME = -1;
	
	/**
	 * Milliseconds in the future from the call to {@link #start()} until the countdown is done
	 * and {@link #onFinish()} is called.
	 */
	private long totalMillis;
	/**
	 * The interval in millis that {@link #onTick()} will be called during the countdown
	 */
	private long intervalMillis;
	/**
	 * Millis elapsed onto the countdown timer
	 */
	private volatile long elapsedMillis;
	
	/**
	 * Whether the timer is currently running
	 */
	private volatile boolean running = false;
	
	/**
	 * Executor service for the timed events. Finishing or cancelling shuts it down, so its thread
	 * ends, and start makes a new one.
	 */
	private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	
	/**
	 * Handle to the current tick countdown so we can pause/resume/cancel our current schedule events
	 */
	private Future<?> tickFuture = null;
	
	/**
	 * Callback fired on regular interval
	 */
	protected abstract void onTick();

	/**
	 * Callback fired when the time is up.
	 */
	protected abstract void onFinish();

	/**
	 * Create a CountdownTimer object
	 */
	public CountdownTimer() {
		// 1s ticks with no end, so it acts as a count-up timer.
		this(1000, UNLIMITED_TIME);
	}

	/**
	 * Create a CountdownTimer object.
	 *
	 * @param intervalMillis The interval along the way to receive
	 *   {@link #onTick()} callbacks.
	 * @param totalMillis The total time before {@link #onFinish()} is called
	 */
	public CountdownTimer(long intervalMillis, long totalMillis) {
		this.intervalMillis = intervalMillis;
		this.totalMillis = totalMillis;
		this.elapsedMillis = 0;
	}

	/**
	 * Cancel the countdown.
	 * Resuming will allow the timer to proceed with the full millis countdown as if it were new
     */
	public synchronized void cancel() {
		pause();
		// Reset after pausing so the next start counts from zero.
		elapsedMillis = 0;
		executor.shutdown();
	}

    /**
     * Get the elapsed time on the timer
     * @return elapsed millis
     */
    public long getElapsedTime() {
        return this.elapsedMillis;
    }

    /**
     * Get the remaining time on the timer
     * @return remaining millis, or -1 for an unlimited timer
     */
    public long getRemainingTime() {
    	if(totalMillis < 0) {
    		return -1;
    	} else {
    		return totalMillis - elapsedMillis;
    	}
    }


    /**
     * Check the status of the timer
     * @return true while the timer is running
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * Pause the count down
     */
    public void pause() {
        if ( !running ) {
            return;
        }

        // cancel(false) lets a tick already in progress finish, and that tick still adds its
        // interval.
        tickFuture.cancel(false);
        running = false;
    }
    
    /**
     * Resume a paused countdown
     */
    public void resume() {
    	// elapsedMillis is kept, so counting continues from where pause left it.
    	start();
    }

    /**
     * Start the countdown
     */
    public void start() {
        if ( running ) {
            return;
        }
	    
        // Set before scheduling so a repeated start returns early.
        running = true;
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        
        Runnable timerCallback = new Runnable() {
			@Override
			public void run() {
				onTick();
				// Time advances by the nominal interval per tick, not by measured time. With fixed
				// delay, the real spacing is the interval plus the callback's run time.
				synchronized (CountdownTimer.this) {
					elapsedMillis += intervalMillis;
				}
				
				// Only positive totals finish, so 0 or UNLIMITED_TIME tick forever. With
				// 1000/30000, onFinish follows the 30th tick. running is cleared afterwards, so
				// start or resume can run the timer again.
				if(totalMillis > 0 && elapsedMillis >= totalMillis) {
					onFinish();
					tickFuture.cancel(false);
					executor.shutdown();
					running = false;
				}
			}
        };
        
        // Zero initial delay makes the first onTick fire at once. All callbacks run on the single
        // executor thread, not the caller's.
        tickFuture = executor.scheduleWithFixedDelay(
        		timerCallback, 
        		0, 
        		intervalMillis, 
        			TimeUnit.MILLISECONDS);
    }
}
