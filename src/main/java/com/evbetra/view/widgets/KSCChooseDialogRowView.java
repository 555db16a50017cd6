/*
 * One row of the choose dialog, showing an icon next to a label. ButterKnife binds the two child
 * views after inflation. setModel then sets the label text, its color and the icon.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbetra.i12wrkphone.R;

public class KSCChooseDialogRowView extends LinearLayout {
    @BindView(R.id.choose_img_vw)
    ImageView chooseImgVw;
    @BindView(R.id.choose_txt_vw)
    TextView chooseTxtVw;
    private Unbinder unbinder;

    public KSCChooseDialogRowView(Context context) {
        super(context);
    }

    public KSCChooseDialogRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KSCChooseDialogRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding needs the child views, so it runs only after inflation. Calling setModel earlier
        // finds null fields.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * titleColor is passed to setTextColor, so it must be a resolved color value, not a resource
     * id. icon is a drawable resource id.
     */
    public void setModel(String item, int icon, int titleColor) {
        chooseTxtVw.setText(item);
        chooseTxtVw.setTextColor(titleColor);
        chooseImgVw.setImageResource(icon);
    }
}
