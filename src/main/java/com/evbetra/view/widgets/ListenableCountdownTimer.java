package com.evbetra.view.widgets;

import java.lang.ref.WeakReference;

/**
 * Countdown timer that will callback a listener after the end time passes
 * 
 */
public class ListenableCountdownTimer extends CountdownTimer {
	/**
	 * Listener that will be called when the timer completes
	 */
	private WeakReference<OnTimeUpListener> listenerRef;

	/**
	 * Uses the parent defaults: 1s ticks with no end, so onFinish never fires.
	 */
	public ListenableCountdownTimer() {
	}

	public ListenableCountdownTimer(long intervalMillis, long totalMillis) {
		super(intervalMillis, totalMillis);
	}
	
	@Override
	protected void onTick() {
	}

	@Override
	protected void onFinish() {
		if (listenerRef == null) {
			return;
		}
		OnTimeUpListener listener = listenerRef.get();
		if (listener != null) {
			// Called on the timer's executor thread.
			listener.onTimeUp();
		}
	}
	
	/**
	 * Set the listener to callback in
	 */
	public void setListener(OnTimeUpListener listener) {
		// A weak reference keeps the timer from holding the listener alive. Once the listener is
		// collected, finishing calls nothing.
		listenerRef = new WeakReference<OnTimeUpListener>(listener);
	}
	
	public interface OnTimeUpListener {
		public void onTimeUp();
	}

}
