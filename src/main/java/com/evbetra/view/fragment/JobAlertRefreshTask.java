/*
 * Runnable that, when run, passes the fragment's current placeSuggestions to its
 * showPlaceSuggestions method.
 */
package com.evbetra.view.fragment;

class JobAlertRefreshTask implements Runnable {
  final KSFJobAlertFragment fragment;

  JobAlertRefreshTask(KSFJobAlertFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // The field is read when run executes, so any change made after construction is the value
    // shown.
    fragment.showPlaceSuggestions(fragment.placeSuggestions);
  }
}
