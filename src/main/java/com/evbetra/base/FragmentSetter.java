package com.evbetra.base;

import android.os.Bundle;

/**
 * Implemented by hosts that open a screen by its numeric id.
 */
public interface FragmentSetter {

  /**
   * add next fragment to the host display list
   *
   * @param data     : data that should be carried to next fragment
   * @param screen   : which fragment to open
   * @param transactionType : how the fragment is added (add or replace, with or without back stack)
   */
  void setFragment(Bundle data, int screen, int transactionType);

}
