/*
 * Renders a home screen as a vertical list of sections from a LayoutResponse, picking each row's
 * layout from the section's layout-type string. getItemViewType maps that string to a view-type
 * constant, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * dispatches on the holder's type to a bind method that fills it. Carousel and button rows get a
 * fresh nested adapter on every bind. A button background colour held by the adapter is applied to
 * button rows when they bind, and updateButtonBackground forces that rebind.
 */
package com.evbetra.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetra.base.ModelItemClickListener;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.LayoutColorItem;
import com.evbetra.model.LayoutResponse;
import com.evbetra.model.LayoutSection;
import com.evbetra.view.widgets.RoboTextView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class KSCHomeListAdapter extends RecyclerView.Adapter<KSCHomeListAdapter.HomeViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder; VIEW_TYPE_EXTRA gets the text-layout holder in both.
     */
    public static final int VIEW_TYPE_SMALL_CAROUSEL = 0;
    public static final int VIEW_TYPE_BIG_CAROUSEL = 1;
    public static final int VIEW_TYPE_TEXT_DECORATION = 2;
    public static final int VIEW_TYPE_TEXT_LAYOUT = 3;
    public static final int VIEW_TYPE_BUTTON_DECORATION = 4;
    public static final int VIEW_TYPE_EXTRA = 5;

    /**
     * Must be an AppCompatActivity whenever a big-carousel row binds, because bindBigCarousel
     * casts it.
     */
    private Context context;
    private LayoutResponse homeList;
    /**
     * Colour string read only by bindButtonDecoration; it stays null until updateButtonBackground
     * is called.
     */
    private String buttonBackgroundColor;
    /**
     * Handed unchanged to every nested carousel and button adapter.
     */
    ModelItemClickListener listener;

    public KSCHomeListAdapter(Context context, LayoutResponse homeList, ModelItemClickListener listener) {
        this.context = context;
        this.homeList = homeList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null response, a null data list or an empty list all give zero rows, so the other
        // methods are only asked about positions inside a non-empty list.
        if (homeList != null && homeList.getData() != null && homeList.getData().size() > 0)
            return homeList.getData().size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Matching ignores case, so "Big_Carousel" and "big_carousel" both give
        // VIEW_TYPE_BIG_CAROUSEL.
        if (homeList.getData().get(position).getLayoutType().equalsIgnoreCase("small_carousel")) {
            return VIEW_TYPE_SMALL_CAROUSEL;
        } else if (homeList.getData().get(position).getLayoutType().equalsIgnoreCase("big_carousel")) {
            return VIEW_TYPE_BIG_CAROUSEL;
        } else if (homeList.getData().get(position).getLayoutType().equalsIgnoreCase("text_decoration")) {
            return VIEW_TYPE_TEXT_DECORATION;
        } else if (homeList.getData().get(position).getLayoutType().equalsIgnoreCase("text_layout")) {
            return VIEW_TYPE_TEXT_LAYOUT;
        } else if (homeList.getData().get(position).getLayoutType().equalsIgnoreCase("button_decoration")) {
            return VIEW_TYPE_BUTTON_DECORATION;
        } else {
            // An unrecognised layout type is created and bound as a text layout.
            return VIEW_TYPE_EXTRA;
        }
    }

    /**
     * The colour is only read while binding, so notifyDataSetChanged is needed to repaint button
     * rows already on screen.
     */
    public void updateButtonBackground(String buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // The holder's own view type is the one onCreateViewHolder built it for, so each cast
        // below matches the holder class created there.
        if (holder.getItemViewType() == VIEW_TYPE_SMALL_CAROUSEL) {
            bindSmallCarousel((SmallCarouselViewHolder) holder, position);
        } else if (holder.getItemViewType() == VIEW_TYPE_BIG_CAROUSEL) {
            bindBigCarousel((BigCarouselViewHolder) holder, position);
        } else if (holder.getItemViewType() == VIEW_TYPE_TEXT_DECORATION) {
            bindTextDecoration((TextDecorationViewHolder) holder, position);
        } else if (holder.getItemViewType() == VIEW_TYPE_TEXT_LAYOUT) {
            bindTextLayout((TextLayoutViewHolder) holder, position);
        } else if (holder.getItemViewType() == VIEW_TYPE_BUTTON_DECORATION) {
            bindButtonDecoration((ButtonDecorationViewHolder) holder, position);
        } else {
            // VIEW_TYPE_EXTRA ends up here, and onCreateViewHolder gives it a
            // TextLayoutViewHolder, so the cast holds.
            bindTextLayout((TextLayoutViewHolder) holder, position);
        }
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because RecyclerView attaches each row itself.
        if (viewType == VIEW_TYPE_SMALL_CAROUSEL) {
            return new SmallCarouselViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_small_carousel, parent, false));
        } else if (viewType == VIEW_TYPE_BIG_CAROUSEL) {
            return new BigCarouselViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_big_carousel, parent, false));
        } else if (viewType == VIEW_TYPE_TEXT_DECORATION) {
            return new TextDecorationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_decoration, parent, false));
        } else if (viewType == VIEW_TYPE_TEXT_LAYOUT) {
            return new TextLayoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_layout, parent, false));
        } else if (viewType == VIEW_TYPE_BUTTON_DECORATION) {
            return new ButtonDecorationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_button_decoration, parent, false));
        } else {
            return new TextLayoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_layout, parent, false));
        }
    }

    /**
     * A new layout manager and adapter are set on every bind, so a recycled row shows this
     * section's items and not those of the section it held before.
     */
    private void bindSmallCarousel(SmallCarouselViewHolder holder, int position) {
        ArrayList<LayoutColorItem> smallCarouselList = homeList.getData().get(position).getData();
        // Declares that item changes do not alter the list's own size, which lets RecyclerView
        // skip re-measuring itself.
        holder.mSmallCarouselList.setHasFixedSize(true);
        holder.mSmallCarouselList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        KSCSmallCarouselAdapter mKSCSmallCarouselAdapter = new KSCSmallCarouselAdapter(context, smallCarouselList, listener);
        holder.mSmallCarouselList.setAdapter(mKSCSmallCarouselAdapter);
    }

    private void bindBigCarousel(BigCarouselViewHolder holder, int position) {
        ArrayList<LayoutColorItem> bigCarouselList = homeList.getData().get(position).getData();
        // Casting to AppCompatActivity supplies the support FragmentManager the pager adapter
        // needs; any other Context type throws ClassCastException here.
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        BigCarouselPagerAdapter pagerAdapter = new BigCarouselPagerAdapter(fm, bigCarouselList);
        // Only the pager is null-checked; the indicator is attached after the adapter is set,
        // since setViewPager expects the pager to already have one.
        if (holder.mViewPager != null) {
            holder.mViewPager.setAdapter(pagerAdapter);
            holder.mPagerIndicator.setViewPager(holder.mViewPager);
        }
    }

    /**
     * Text-decoration rows show their inflated layout unchanged; nothing from the section is read.
     */
    private void bindTextDecoration(TextDecorationViewHolder holder, int position) {

    }

    /**
     * Serves both text_layout sections and unrecognised types, setting the section's inline text
     * on the row.
     */
    private void bindTextLayout(TextLayoutViewHolder holder, int position) {
        LayoutSection model = homeList.getData().get(position);
        holder.mInlineText.setText(model.getInline_text());

    }

    private void bindButtonDecoration(ButtonDecorationViewHolder holder, int position) {
        // TextUtils.isEmpty treats null like an empty string, so nothing is painted until a
        // non-empty colour is set, and a recycled row then keeps its earlier background;
        // parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException for an
        // unknown colour.
        if (!TextUtils.isEmpty(buttonBackgroundColor)) {
            holder.mBtnRootLyt.setBackgroundColor(Color.parseColor(buttonBackgroundColor));
        }
        // Same horizontal-list setup as bindSmallCarousel, but the section's items go to a
        // KSCButtonListAdapter.
        ArrayList<LayoutColorItem> smallCarouselList = homeList.getData().get(position).getData();
        holder.mButtonList.setHasFixedSize(true);
        holder.mButtonList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        KSCButtonListAdapter mKSCSmallCarouselAdapter = new KSCButtonListAdapter(context, smallCarouselList, listener);
        holder.mButtonList.setAdapter(mKSCSmallCarouselAdapter);
    }

    /**
     * Common base type that lets the adapter return any of its five row holder classes from one
     * method.
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder {
        public HomeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class SmallCarouselViewHolder extends HomeViewHolder {
        @BindView(R.id.small_carousel_list)
        RecyclerView mSmallCarouselList;

        public SmallCarouselViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView field through the matching ViewBinding class
            // and throws if the row layout lacks the id.
            ButterKnife.bind(this, itemView);
        }
    }

    public class BigCarouselViewHolder extends HomeViewHolder {
        @BindView(R.id.pager)
        ViewPager mViewPager;
        @BindView(R.id.pager_indicator)
        CirclePageIndicator mPagerIndicator;

        public BigCarouselViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound views, since bindTextDecoration reads none.
     */
    public class TextDecorationViewHolder extends HomeViewHolder {

        public TextDecorationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Also used for VIEW_TYPE_EXTRA, so any layout-type string not matched in getItemViewType
     * lands in this holder.
     */
    public class TextLayoutViewHolder extends HomeViewHolder {
        @BindView(R.id.inlineText)
        RoboTextView mInlineText;

        public TextLayoutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ButtonDecorationViewHolder extends HomeViewHolder {

        @BindView(R.id.btn_root_lyt)
        RelativeLayout mBtnRootLyt;
        @BindView(R.id.btn_list)
        RecyclerView mButtonList;

        public ButtonDecorationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
