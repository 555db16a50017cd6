package com.evbetra.view.fragment;

import android.view.View;

/**
 * KSFSetUpAccountClickListener
 *
 * WHERE THIS CLASS USED
 *  1.It used to perform the click event over the dialog.
 *  2.Used in KSFSetUpAccountFragment.class.
 *
 * PURPOSE
 *   This class is used to dismiss the fragment's dialog when clicked.
 */
class KSFSetUpAccountClickListener implements View.OnClickListener{
    final KSFSetUpAccountFragment fragment;

    KSFSetUpAccountClickListener(KSFSetUpAccountFragment fragment){
        this.fragment=fragment;
    }
      @Override
    public void onClick(View v) {
        // alertDialog is read when the click happens, so it must be assigned on the fragment
        // before the first click.
        fragment.alertDialog.dismiss();
    }


}
