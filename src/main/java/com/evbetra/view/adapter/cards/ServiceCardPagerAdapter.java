/*
 * Pages one service plan card per KSCDatumDetails item for a ViewPager, and exposes each live
 * CardView and a base elevation through CardStack. addCardItem queues an item and keeps cardViews
 * the same length as details by adding a null slot. instantiateItem inflates and fills a page,
 * stores its CardView in that slot and wires the buy button to the listener, and destroyItem
 * clears the slot again. bindPlan fills the title, amount, per-kind text and one check-marked row
 * per benefit, then shows either the active block or the buy button.
 */
package com.evbetra.view.adapter.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.evbetra.base.BuyPlanListener;
import com.evbetra.base.CardStack;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.servicemodel.KSCDatumDetails;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.DateHelper;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboTextView;

import java.util.ArrayList;
import java.util.List;

public class ServiceCardPagerAdapter extends PagerAdapter implements CardStack {
    /**
     * Holds the buy button of the page bound last. bindPlan sets it and instantiateItem attaches
     * the click listener right after, so those two steps must stay in that order.
     */
    Button buyPlanButton;
    BenefitsAdapter benefitsAdapter;
    /**
     * Set true by bindPlan when a bound item is an active service, and handed to the listener on
     * each buy click as it stands at click time.
     */
    private boolean activeService=false;
    private List<KSCDatumDetails> details = new ArrayList<>();
    private List<CardView> cardViews = new ArrayList<>();
    /**
     * Scratch buffer for one item's benefits, filled and emptied within each bindPlan call.
     */
    private List<String>  benefitTexts = new ArrayList<>();
    /**
     * Stays zero until the first page is built, then holds the elevation read from that page's
     * card.
     */
    private float baseElevation;
    private BuyPlanListener planListener;

    public ServiceCardPagerAdapter(BuyPlanListener planListener) {
        this.planListener = planListener;
    }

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
        // The null placeholder keeps cardViews index-aligned with details, so getCardViewAt
        // returns null for any page not currently built.
        cardViews.add(null);
        details.add(item);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.service_card_pager_item, container, false);
        container.addView(view);
        bindPlan(details.get(position), view);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // Only the first built page sets baseElevation. If the layout's card elevation is 0, the
        // value is read again on later pages.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }

        // The maximum elevation is eight times the base; for example, a base of 2 gives 16.
        cardView.setMaxCardElevation(baseElevation * 8.0F);
        cardViews.set(position, cardView);
        // buyPlanButton is the button bindPlan just found in this page. The listener captures
        // position and reads details.get(position) only when clicked.
        buyPlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                planListener.buyplanClickInteraction(details.get(position), activeService);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Nulling the slot keeps getCardViewAt from returning a card that has been removed.
        cardViews.set(position, null);
    }

    private void bindPlan(KSCDatumDetails item, View view) {

        TextView titleTextView = (RoboTextView) view.findViewById(R.id.titleTextView);
        TextView totalamount = (RoboTextView) view.findViewById(R.id.totalAmountPlan);
        TextView tvCurrency = (RoboTextView) view.findViewById(R.id.tvCurrency);
        TextView tvItemOne = (RoboTextView) view.findViewById(R.id.tvItemOne);
        TextView tvItemTwo = (RoboTextView) view.findViewById(R.id.tvItemTwo);
        TextView expiredate= (RoboTextView) view.findViewById(R.id.expireDate);

        buyPlanButton = view.findViewById(R.id.buyplan);

        RelativeLayout greenRelativeLayout = view.findViewById(R.id.cardViewActive);
        LinearLayout activeLayout = view.findViewById(R.id.activeLayout);
        LinearLayout benifitsLayout = view.findViewById(R.id.benifitsLayout);
     // A null activeService counts as not active, so the card gets no green background and no
     // expiry text.
     if(item.getActiveService()!=null){
        if(item.getActiveService()) {
            greenRelativeLayout.setBackgroundResource(R.drawable.cardview_active_service_bg);
            SessionPreferences preferences = new SessionPreferences(view.getContext());
            // The expiry text is the expireDateOn string, a space, then the expiry date formatted
            // for the language saved in session preferences.
            expiredate.setText(view.getResources().getString( R.string.expireDateOn)+" "+DateHelper.getLocalisedDate(item.getExpiryDate(),preferences.getSelectedLanguage()));
        }}
        titleTextView.setText(item.getName());
        // The amount is turned into a string with String.valueOf and then formatted by AppUtils.
        totalamount.setText(AppUtils.getDecimalFormattedString(String.valueOf(item.getAmount())));
        tvCurrency.setText(item.getCurrency());

        RecyclerView recList = (RecyclerView) view.findViewById(R.id.benifitsList);
        // getBenefits must return a non-null list, or this loop throws.
        for (String benefitdata: item.getBenefits()) {
            benefitTexts.add(benefitdata);
        }


        // The kind flags are checked in sequence, and a later match overwrites tvItemTwo with the
        // same duration text. Only the featured-profile and CV review kinds write tvItemOne.
        if(item.getIsFeaturedProfile()){
            if(item.getJobCredits() !=null){
                tvItemOne.setText(item.getJobCredits().toString()+" "+view.getResources().getString(R.string.job_post));
            }
            if(item.getDuration() !=null){
                tvItemTwo.setText(item.getDuration().toString()+" "+view.getResources().getString(R.string.duration));
            }

        }
        if(item.getIsVideoCVReview()) {
            if(item.getDuration() !=null)
                tvItemTwo.setText(item.getDuration().toString()+" "+view.getResources().getString(R.string.duration));

        }
        if(item.getIsInterview()) {

            if(item.getDuration() !=null)
                tvItemTwo.setText(item.getDuration().toString()+" "+view.getResources().getString(R.string.duration));
        }
        if(item.getIsCVReview()) {
            // The CV review text always uses the English form of the experience level, whatever
            // language is selected.
            tvItemOne.setText(item.getCvExperience().getText().getEn());
            if(item.getDuration() !=null)
                tvItemTwo.setText(item.getDuration().toString()+" "+view.getResources().getString(R.string.duration));

        }
        // Each benefit becomes a horizontal row holding a check mark in rich_ele_blue and the text
        // in black. The two sit 20 pixels apart, and each row is padded 20 pixels from the one
        // above.
        for (String accept:benefitTexts) {
            LinearLayout linearLayoutSub = new LinearLayout(view.getContext());
            linearLayoutSub.setOrientation(LinearLayout.HORIZONTAL);
            linearLayoutSub.setPadding(0,20,0,0);
            TextView textView = new TextView(view.getContext());
            textView.setTextColor(view.getResources().getColor(R.color.rich_ele_blue));
            textView.setText("\u2714");


            TextView acceptTextView = new TextView(view.getContext());
            acceptTextView.setPadding(20,0,0,0);
            acceptTextView.setTextColor(view.getResources().getColor(R.color.black));
            acceptTextView.setText(accept);
            linearLayoutSub.addView(textView);
            linearLayoutSub.addView(acceptTextView);
            benifitsLayout.addView(linearLayoutSub);
        }

        // Emptying the buffer stops the next page from repeating this item's benefits.
        benefitTexts.clear();
        // Active items show the active block and hide the buy button. Inactive or null items do
        // the reverse.
        if (item.getActiveService() != null && item.getActiveService()) {
            activeLayout.setVisibility(View.VISIBLE);
            buyPlanButton.setVisibility(View.GONE);
            activeService = true;
        } else {
            activeLayout.setVisibility(View.GONE);
            buyPlanButton.setVisibility(View.VISIBLE);
        }
    }
}
