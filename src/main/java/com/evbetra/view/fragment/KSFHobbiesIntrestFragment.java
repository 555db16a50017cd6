/*
 * Lets the user choose up to five hobbies and interests, either by tapping suggestions read from
 * the session or by typing free text, and then sends the list to the server. One list,
 * selectedHobbies, backs the row of chosen chips and also decides which suggestion tags are
 * highlighted, so each change to it is followed by notifyDataChanged on one or both TagFlowLayout
 * adapters. The lifecycle sets the order: onCreate injects the session, onCreateView binds the
 * views, and onActivityCreated builds the presenter and runs init. Tapping update passes the list
 * to the presenter, whose success callback closes the screen and informs the host listener.
 */
package com.evbetra.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.contract.HobbiesInterestsContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.InterestList;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.settings.KSCHobbies;
import com.evbetra.presenter.HobbiesInterestsPresenter;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextView;
import com.evbetra.view.widgets.customLayout.FlowLayout;
import com.evbetra.view.widgets.customLayout.TagAdapter;
import com.evbetra.view.widgets.customLayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class KSFHobbiesIntrestFragment extends BaseFragment implements HobbiesInterestsContract.View2 {

    /**
     * Bundle key under which newInstance stores the preselected hobby names and
     * loadSelectedFromArguments reads them back.
     */
    private static final String RESPONSE_KEY = "response";
    private Unbinder unbinder;
    @Inject
    SessionPreferences userSession;
    @BindView(R.id.hobbies_interests_edt_txt)
    RoboEditText mHobbiesInterestsTextView;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.progress_view_frame)
    LinearLayout mProgressLayout;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;
    @BindView(R.id.suggested_hobbies)
    TagFlowLayout mSuggestedHobbiesView;
    @BindView(R.id.btn_update)
    Button mUpdateView;
    /**
     * Shared by both adapters and by the update request; setupSelectedAdapter wraps this exact
     * reference, so it must not be reassigned once init has built the adapters.
     */
    private ArrayList<String> selectedHobbies;
    private HobbiesInterestsPresenter hobbiesPresenter;
    private ProfileEditContract.ProfileFieldListener educationListener;
    private  String hobbiesText;
    /**
     * Suggestions as read from the session; suggestedHobbyNames holds their localized names in the
     * same order and is the data of the suggestion adapter.
     */
    private ArrayList<KSCHobbies> suggestedHobbies;
    private ArrayList<String>  suggestedHobbyNames;

    /**
     * Only ever turns the button on; removing chips elsewhere does not turn it off again.
     */
    private void enableUpdateIfSelected() {
        if(selectedHobbies.size() > 0 ){
            mUpdateView.setEnabled(true);
        }
    }

    /**
     * A missing key or a null list leaves the empty list from init in place; otherwise the
     * returned list is used directly rather than copied.
     */
    private void loadSelectedFromArguments() {
        Bundle arg = getArguments();
        if(arg !=null && arg.containsKey(RESPONSE_KEY)){
            ArrayList<String> hobbies  = arg.getStringArrayList(RESPONSE_KEY);
            if(hobbies != null){
                this.selectedHobbies  = hobbies;
            }
        }
    }

    /**
     * Puts a comma before every name, so ["music", "chess"] becomes ",music,chess", and posts that
     * as the interest parameter of an Interest analytics event; a null list or interest list posts
     * nothing.
     */
    private void logInterestsEvent(InterestList interestList) {
        if(interestList!=null && interestList.getInterest()!=null){
            HashMap<String,Object> params  = new HashMap<>();
            String interests ="";
            for(int i=0;i<interestList.getInterest().size();i++){
                interests = interests.concat(",").concat(interestList.getInterest().get(i));
            }
            params.put("interest",interests);
            AnalyticsHelper.postEvent("Interest",params);
        }
    }

    /**
     * The calls keep a fixed order: the selected list must be final before setupSelectedAdapter
     * captures it, and the suggestion names must be filled before setupSuggestedAdapter hands them
     * to its adapter.
     */
    private void init() {
        backBtn = AppUtils.flipImage(getActivity(), backBtn);
        this.selectedHobbies = new ArrayList<>();
        this.suggestedHobbyNames = new ArrayList<>();
        titleToolbar.setText(getString(R.string.label_hobbies_title));
        loadSelectedFromArguments();
        loadSuggestedHobbyNames();
        setupSelectedAdapter();
        setupSuggestedAdapter();
    }

    /**
     * Relies on userSession having been injected in onCreate; a null or empty result leaves the
     * suggestion row empty.
     */
    private void loadSuggestedHobbyNames() {
        suggestedHobbies  = userSession.getSuggestedHobbies();
        if(suggestedHobbies !=null && suggestedHobbies.size()>0){
            for(KSCHobbies mHobbies:suggestedHobbies){
                this.suggestedHobbyNames.add(mHobbies.getName().getLocalizedString(getContext()));
            }
        }

    }

    /***
     * Creates new instance of this fragment class
     * @return KSFHobbiesIntrestFragment object
     */
    public static KSFHobbiesIntrestFragment newInstance( ArrayList<String> response) {
        // A null list is stored as is, and the fragment then starts with no preselected hobbies.
        Bundle args = new Bundle();
        args.putStringArrayList(RESPONSE_KEY,response);
        KSFHobbiesIntrestFragment fragment = new KSFHobbiesIntrestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupSuggestedAdapter() {
        TagAdapter<String> suggestedTagAdapter = new TagAdapter<String>(suggestedHobbyNames) {
            @Override
            public View getView(FlowLayout parent, int position, final String hobby) {
                final RelativeLayout tagLayout = (RelativeLayout) getActivity().getLayoutInflater()
                        .inflate(R.layout.item_tag_text_suggested_hobbies, mSuggestedHobbiesView, false);
                final RoboTextView name = tagLayout.findViewById(R.id.hobbies);
                name.setText(hobby);
                // Each suggestion tag starts highlighted when its name is already selected, so
                // refreshing this row after a chip is removed restores the plain look.
                if(selectedHobbies!=null && selectedHobbies.contains(hobby)){
                    setSelectOrUnselectTag(tagLayout, name, true);
                }
                tagLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View tagView) {
                        if(mUpdateView!=null){
                            mUpdateView.setVisibility(View.VISIBLE);
                        }

                        // Tapping a selected tag removes it; tapping an unselected one adds it
                        // unless five are already chosen. With five selected, tapping a sixth only
                        // shows the toast and changes nothing.
                        if (selectedHobbies == null || selectedHobbies.contains(hobby)) {
                            if (selectedHobbies != null) {
                                //De-select
                                selectedHobbies.remove(hobby);
                                setSelectOrUnselectTag(tagLayout, name, false);
                            }
                        } else {
                            if (selectedHobbies.size() < 5) {
                                selectedHobbies.add(hobby);
                                setSelectOrUnselectTag(tagLayout, name, true);
                            } else {
                                //maximum of 5 can be added
                                Toast.makeText(getActivity(),
                                        getString(R.string.you_can_add_max_5_hobbies_and_interests), Toast.LENGTH_LONG).show();
                            }
                        }
                        // Only the chip row is refreshed; this tag's own colours were already
                        // switched directly above.
                        mTagFlowLayout.getAdapter().notifyDataChanged();

                    }
                });
                return tagLayout;
            }
        };
        mSuggestedHobbiesView.setAdapter(suggestedTagAdapter);
    }

    private void setupSelectedAdapter() {
        TagAdapter<String> tagAdapter = new TagAdapter<String>(selectedHobbies) {
            @Override
            public View getView(FlowLayout parent, final int position, String  hobby) {
                final RelativeLayout tagLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.item_tag_text, mTagFlowLayout, false);
                TextView name = tagLayout.findViewById(R.id.hobbies);
                ImageView removeTag = tagLayout.findViewById(R.id.remove_hobbies);
                name.setText(hobby);
                removeTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mUpdateView!=null){
                            mUpdateView.setVisibility(View.VISIBLE);
                        }
                        // Removes by the index this chip was bound at, then refreshes both rows so
                        // the chip disappears and the matching suggestion loses its highlight.
                        selectedHobbies.remove(position);
                        mTagFlowLayout.getAdapter().notifyDataChanged();
                        mSuggestedHobbiesView.getAdapter().notifyDataChanged();

                    }
                });
                return tagLayout;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);
    }

    @OnClick(R.id.add_hobbies)
    public void addHobbies(){
        // Accepts the text only when its trimmed form is not empty, fewer than five items are
        // chosen and the untrimmed text is not already listed; the untrimmed text is what gets
        // stored, so "  golf" is added with its leading spaces.
        if (!TextUtils.isEmpty(mHobbiesInterestsTextView.getText().toString().trim()) && selectedHobbies.size() < 5
                && !selectedHobbies.contains(mHobbiesInterestsTextView.getText().toString())){
            selectedHobbies.add(mHobbiesInterestsTextView.getText().toString());
            mSuggestedHobbiesView.getAdapter().notifyDataChanged();
            mHobbiesInterestsTextView.setText("");
            mTagFlowLayout.getAdapter().notifyDataChanged();
            enableUpdateIfSelected();
            AppUtils.hideKeyboard(getActivity());
        }
    }

    @OnClick(R.id.btn_back)
    public void backPressed(){
        if(getActivity() !=null){
            getActivity().onBackPressed();
        }
    }

    @Override
    public void hideProgress() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // Returns early only when the fragment is neither added nor visible; the inner
                // check then requires both before posting the hide to the UI thread.
                if (!isAdded() && !isVisible()) return;

                if (mProgressLayout != null
                        && getActivity() != null
                        && isAdded()
                        && isVisible()) {
                    requireActivity().runOnUiThread(() -> mProgressLayout.setVisibility(View.GONE));
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every view that init touches is already bound.
        hobbiesPresenter = new HobbiesInterestsPresenter(networkManager, this);
        init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener is accepted; a successful update then
            // only closes the screen.
            if (context instanceof ProfileEditContract.ProfileFieldListener) {
                educationListener = (ProfileEditContract.ProfileFieldListener) context;
            }
        } catch (Exception e) {
            Log.d("Exception", "Exception");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills userSession through the application's component; init reads the suggestions from
        // it later.
        if (getActivity() != null) {
            ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewRoot = inflater.inflate(R.layout.fragment_hobbies_interests, container, false);
        unbinder = ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onDestroyView() {
        // unbind nulls the bound view fields, which is why the click handlers check mUpdateView
        // for null.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onHobbiesInterestsUpdatedSuccess(MetaOnlyWrapper responseWrapper) {
        // The screen is closed first, then the host listener receives the server response.
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity());
            getActivity().onBackPressed();
        }
        if (educationListener != null) {
            educationListener.onEducationUpdated(responseWrapper);
        }
    }

    @OnClick(R.id.btn_update)
    public void onUpdateClicked() {
        InterestList interestList = new InterestList();
        // The request carries the same list object the chips display, not a copy.
        interestList.setInterest(selectedHobbies);
        // When offline, no analytics event or request is sent and a no-network alert is shown
        // instead.
        if (AppUtils.isOnline(getContext())){
            logInterestsEvent(interestList);
            hobbiesPresenter.updateHobbiesInterestsContent(userSession.getUserId(),userSession.getAccessToken(),interestList);
        }else {
            if (getContext() != null) {
                String noNetworkAlert = getContext().getResources().getString(R.string.no_network_alert);
                showAlert("", noNetworkAlert);
            }
        }
    }

    /**
     * Function to set the selection state of tag
     * @param tagLayout Layout of the tag
     * @param name TextView in the tag
     * @param setSelectTag show selected UI
     */

    public void setSelectOrUnselectTag(RelativeLayout tagLayout, RoboTextView name , boolean setSelectTag ) {
        if (setSelectTag) {
            name.setTextColor(getResources().getColor(R.color.white_for_day_night));
            tagLayout.setBackground(getResources().getDrawable(R.drawable.hobbies_tag_background_selected));
        } else {
            name.setTextColor(getResources().getColor(R.color.tag_text_color));
            tagLayout.setBackground(getResources().getDrawable(R.drawable.hobbies_tag_background)); }
    }

    @Override
    public void showError(int resId) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // resId is not read; the generic server error string is shown whenever the
                // fragment is added or visible.
                if (!isAdded() && !isVisible()) return;
                String error = getResources().getString(R.string.server_error_message);
                showAlert("", error);
            });

        }
    }

    @Override
    public void showProgress() {
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String errMessage) {
        Activity activity = getActivity();
        if (activity != null) {
            // Checked once before posting and again, more strictly, inside the runnable, since the
            // fragment may detach in between.
            if (!isAdded() && !isVisible()) return;
            activity.runOnUiThread(() -> {
                if (errMessage != null && !errMessage.isEmpty()
                        && isAdded()
                        && isVisible()) {
                    if (errMessage != null) {
                        showAlert("", errMessage);
                    }
                }
            });

        }
    }
}
