/*
 * Builds a search screen for academy content: one RecyclerView that mixes trending and suggested
 * category rows read from SessionPreferences, plus a free-text search box. onAttach captures the
 * host as a FragmentSetter, onCreate injects preferenceUtils, and onCreateView binds the views and
 * then runs init() to fill the list. Tapping a category row or the search icon packs a Bundle with
 * a "from" key and either "catId" or "token". It then hands the bundle to
 * fragmentListener.setFragment with 28 and MODE_FIVE. KSFAcademyListFragment.onCreate checks
 * exactly those keys.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.base.FragmentSetter;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.CategoryItem;
import com.evbetra.model.KSCArticleTrendingCategory;
import com.evbetra.model.settings.KSCArticleCategory;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.adapter.AcademyFilterAdapter;
import com.evbetra.view.widgets.KSCAcademyFilterItemView;
import com.evbetra.view.widgets.RecyclerItemClickListener;
import com.evbetra.view.widgets.RoboEditText;

import java.util.ArrayList;

import javax.inject.Inject;

public class KSFAcademyFilterFragment extends BaseFragment {
    private String param1Value;
    private String param2Value;
    private FilterFragmentListener listener;
    /**
     * Set by the injection call in onCreate and null before it, so anything reading it must run
     * after onCreate.
     */
    @Inject
    SessionPreferences preferenceUtils;

    /**
     * These views are assigned by ButterKnife.bind in onCreateView and set back to null by
     * unbinder.unbind in onDestroyView, so they can be used only between those two calls.
     */
    @BindView(R.id.btn_back)
    ImageView backImgVw;
    @BindView(R.id.search_edt_txt)
    RoboEditText searchEdtTxt;
    @BindView(R.id.search_type_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.search_img_vw)
    ImageView searchImgVw;

    /**
     * Holds the binding made in onCreateView; calling unbind on the same binding a second time
     * throws IllegalStateException.
     */
    private Unbinder unbinder;
    /**
     * The host activity, cast in onAttach; both navigation paths, row tap and search, go through
     * it.
     */
    private FragmentSetter fragmentListener;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * The framework recreates fragments through this no-argument constructor, so any state has to
     * arrive through setArguments, as newInstance does.
     */
    public KSFAcademyFilterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment KSFAcademyFilterFragment.
     */

    public static KSFAcademyFilterFragment newInstance(String param1, String param2) {
        KSFAcademyFilterFragment fragment = new KSFAcademyFilterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here are kept by the framework and survive the fragment being recreated.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the flat row list in a fixed order: trending header, trending rows, one "view" row,
     * suggested header, then every suggested category. Example: 3 trending ids, 2 of them found
     * among 4 suggested categories, give 1 + 2 + 1 + 1 + 4 = 9 rows. It needs preferenceUtils
     * injected and the views bound, so it runs only from onCreateView.
     */
    private void init() {
        // Suggested categories serve two purposes: they are the lookup table for trending ids and
        // the rows of the second section.
        ArrayList<KSCArticleCategory> suggestedSearchAcademyList = preferenceUtils.getSuggestedSearchAcademyData();
        // Trending entries supply only a category id; the display name is taken from the matching
        // suggested category.
        ArrayList<KSCArticleTrendingCategory> trendingSearchAcademyList = preferenceUtils.getTrendingSearchAcademyData();
        ArrayList<CategoryItem> filterData = new ArrayList<>();

        CategoryItem categoryItem = new CategoryItem();
        categoryItem.setHeader(true);
        categoryItem.setType("header");
        categoryItem.setHeaderTitle(getString(R.string.label_academy_trending_search));
        filterData.add(categoryItem);

        // flipImage returns the view to use, so the field is reassigned with its result.
        backImgVw = AppUtils.flipImage(getActivity(), backImgVw);

        // Each trending id is compared against the suggested ids in order, and the first match
        // wins because of the break. A trending id with no match adds no row. Example: trending
        // [a, c] and suggested [a, b] give one trending row, a. With an empty suggested list the
        // trending section is only its header.
        for (KSCArticleTrendingCategory trendingArticleCat : trendingSearchAcademyList) {
            CategoryItem paymentItem = new CategoryItem();
            String catId = trendingArticleCat.getCategoryId();
            for (KSCArticleCategory category : suggestedSearchAcademyList) {
                // equals is called on catId, so a trending id must be non-null; a null suggested
                // id simply fails to match.
                if (catId.equals(category.getId())) {
                    paymentItem.setHeader(false);
                    paymentItem.setType("item");
                    paymentItem.setCategoryId(category.getId());
                    // The name is localized for the current context when the list is built, so a
                    // locale change shows only after init runs again.
                    paymentItem.setCategoryName(category.getName().getLocalizedString(getContext()));
                    filterData.add(paymentItem);
                    break;

                }
            }
        }

        // A row of type "view" with no id or name sits between the two sections; it is added even
        // when no trending row matched.
        CategoryItem view = new CategoryItem();
        view.setHeader(false);
        view.setType("view");
        filterData.add(view);

        // Reassigning the variable is harmless because the first header object is already stored
        // in the list.
        categoryItem = new CategoryItem();
        categoryItem.setHeader(true);
        categoryItem.setType("header");
        categoryItem.setHeaderTitle(getString(R.string.label_academy_suggested_search));
        filterData.add(categoryItem);

        // Every suggested category is listed, including those already matched as trending, so a
        // matched category appears in both sections.
        for (KSCArticleCategory category : suggestedSearchAcademyList) {
            CategoryItem paymentItem = new CategoryItem();
            paymentItem.setHeader(false);
            paymentItem.setCategoryName(category.getName().getLocalizedString(getContext()));
            paymentItem.setCategoryId(category.getId());
            paymentItem.setType("item");
            filterData.add(paymentItem);
        }
        AcademyFilterAdapter adapter = new AcademyFilterAdapter(filterData);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Only taps whose view is a KSCAcademyFilterItemView navigate, and any other row view is
        // ignored. The id comes from that view's model, not from filterData at the position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view instanceof KSCAcademyFilterItemView) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "academy_filter");
                    bundle.putString("catId", ((KSCAcademyFilterItemView) view).getModal().getCategoryId());
                    // The keys "from" = "academy_filter" and "catId" are the pair
                    // KSFAcademyListFragment.onCreate checks first.
                    fragmentListener.setFragment(bundle, 28, MODE_FIVE);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement FragmentSetter, so fragmentListener
        // is set whenever the fragment is attached.
        if (context instanceof FragmentSetter) {
            fragmentListener = (FragmentSetter) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must  implement listener");
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens here, before onCreateView, because init() reads preferenceUtils.
        super.onCreate(savedInstanceState);
        ((KSCApplication) getContext().getApplicationContext()).getRSAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_academy_filter_layout, container, false);
        // Binding must come before init(), which dereferences backImgVw and recyclerView.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and both click listeners; after this the view fields are
        // null.
        unbinder.unbind();
    }

    @OnClick(R.id.search_img_vw)
    public void onSearchClicked() {
        // Only non-empty text navigates; whitespace-only text still passes because
        // TextUtils.isEmpty checks length only.
        if (!TextUtils.isEmpty(searchEdtTxt.getText().toString())) {
            Bundle bundle = new Bundle();
            // Together with "token", this "from" value selects the search-token branch in
            // KSFAcademyListFragment.
            bundle.putString("from", "academy_filter_search_token");
            bundle.putString("token", searchEdtTxt.getText().toString());
            fragmentListener.setFragment(bundle, 28, MODE_FIVE);
        }
    }


    public interface FilterFragmentListener {
        void onFragmentInteraction(Uri uri);
    }
}
