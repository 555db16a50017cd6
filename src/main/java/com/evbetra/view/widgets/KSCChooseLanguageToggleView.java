/*
 * A row with a label and a toggle button for choosing a language. onFinishInflate looks up the two
 * children. setModel sets the label, uses the icon as the toggle's background, and checks the
 * toggle only when the tag is the Arabic code.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evbetra.i12wrkphone.R;

public class KSCChooseLanguageToggleView extends LinearLayout {

    private static final String ARABIC_CODE = "ar";
    private static final String ENGLISH_CODE = "en";

    public ToggleButton toggleButton;
    public TextView textView;

    public KSCChooseLanguageToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        toggleButton = findViewById(R.id.choose_toggle_btn);
        textView = findViewById(R.id.item_txt_vw);
    }

    /**
     * tag must not be null. Every tag other than "ar", including "en", leaves the toggle
     * unchecked.
     */
    public void setModel(String item, int icon, String tag) {
        textView.setText(item);
        toggleButton.setBackgroundResource(icon);
        toggleButton.setChecked(tag.equals(ARABIC_CODE));
        // Empty on and off texts leave only the background image visible in both states.
        toggleButton.setTextOff("");
        toggleButton.setTextOn("");
    }
}
