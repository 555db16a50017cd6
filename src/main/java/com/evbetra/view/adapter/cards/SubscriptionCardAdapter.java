/*
 * Pages one active-subscription card per KSCDatumDetails item for a ViewPager, and exposes each
 * live CardView and a base elevation through CardStack. addCardItem appends the item along with a
 * null CardView slot. instantiateItem inflates active_subscribe_adapter, fills it through
 * bindDetails, then records the card and sets its maximum elevation. destroyItem removes the page
 * and nulls the slot. bindDetails shows the service type and name, the expiry date localised for
 * the saved language, and job post counts for featured-profile services.
 */
package com.evbetra.view.adapter.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.evbetra.base.CardStack;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.servicemodel.KSCDatumDetails;
import com.evbetra.utils.DateHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionCardAdapter extends PagerAdapter implements CardStack {

    private List<KSCDatumDetails> details = new ArrayList<>();
    private List<CardView> cardViews = new ArrayList<>();
    private List<String>  benefitTexts = new ArrayList<>();
    private float baseElevation;

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return cardViews.get(position);
    }

    public void addCardItem(KSCDatumDetails item) {
        // The null placeholder keeps cardViews index-aligned with details until that page is
        // built.
        cardViews.add(null);
        details.add(item);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.active_subscribe_adapter, container, false);
        container.addView(view);
        bindDetails(details.get(position), view);
        CardView cardView = (CardView) view.findViewById(R.id.activeSubcardView);

        // The first card built fixes baseElevation, and later cards reuse it; for example, a base
        // of 4 sets each card's maximum to 32.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(baseElevation * 8.0F);
        cardViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The page is gone, so its slot returns to null and getCardViewAt reports no card there.
        cardViews.set(position, null);
    }

    private void bindDetails(KSCDatumDetails item, View view) {

        TextView typeTitle = (RoboTextView) view.findViewById(R.id.subscriptionTypeTxt);
        TextView nameOfType = (RoboTextView) view.findViewById(R.id.subscriptionNameTxt);
        TextView expierdate = (RoboTextView) view.findViewById(R.id.expireDateTxt);
        TextView jobPost = (RoboTextView) view.findViewById(R.id.jobPostTxt);
        TextView jobremainingpost = (RoboTextView) view.findViewById(R.id.jobPostRemainingTxt);
        LinearLayout jobPostLayout=view.findViewById(R.id.jobPostLt);
        LinearLayout jobpostremainingLt=view.findViewById(R.id.jobpostremainingLt);

        // getService() must be non-null. Only the type may be missing, in which case the layout's
        // own text remains.
        if(item.getService().getType()!=null) {
            typeTitle.setText(item.getService().getType());
        }
        nameOfType.setText(item.getService().getName());
        // The language saved in session preferences decides how the expiry date is formatted.
        SessionPreferences preferences=new SessionPreferences(view.getContext());
        String localisedDate =DateHelper.getLocalisedDate(item.getExpiryDate(),preferences.getSelectedLanguage());

        expierdate.setText(localisedDate);
        // The job post rows are made visible only for featured-profile services. Otherwise they
        // keep whatever visibility the layout gives them.
        if(item.getService().getIsFeaturedProfile()) {
            jobPostLayout.setVisibility(View.VISIBLE);
            jobpostremainingLt.setVisibility(View.VISIBLE);
            jobPost.setText(item.getService().getJobCredits().toString());
            jobremainingpost.setText(item.getJobCreditsRemaining());
        }

    }
}
