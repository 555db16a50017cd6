/*
 * Lets the user choose up to five key skills and send them to the server. The starting choices
 * come from the fragment arguments, the suggestions from session preferences, and extra skills
 * from a text field. Two tag layouts render the same `selectedKeySkills` list: the top one shows
 * chosen skills with a remove icon, and the bottom one shows suggestions, highlighted when chosen.
 * Edits call `notifyDataChanged` to rebuild the tags. The lifecycle order matters: `onCreate`
 * injects the session, `onCreateView` binds the views, `onActivityCreated` creates the presenter
 * and fills the lists, and `onDestroyView` unbinds. The update button sends the list through the
 * presenter; on success the screen pops back and the host listener is told.
 */
package com.evbetra.view.fragment;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbetra.KSCApplication;
import com.evbetra.contract.KeySkillsContract;
import com.evbetra.contract.ProfileEditContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.InterestList;
import com.evbetra.model.MetaOnlyWrapper;
import com.evbetra.model.SkillsSet;
import com.evbetra.model.settings.KSCKeySkills;
import com.evbetra.presenter.KeySkillsPresenter;
import com.evbetra.utils.AnalyticsHelper;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.widgets.RoboEditText;
import com.evbetra.view.widgets.RoboTextView;
import com.evbetra.view.widgets.customLayout.FlowLayout;
import com.evbetra.view.widgets.customLayout.TagFlowLayout;
import com.evbetra.view.widgets.customLayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class KSFKeySkillsFragment extends BaseFragment implements KeySkillsContract.KeySkillsView {

    @BindView(R.id.tag_flow_layout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.suggested_hobbies)
    TagFlowLayout mSuggestedHobbiesView;
    @BindView(R.id.hobbies_interests_edt_txt)
    RoboEditText mHobbiesInterestsTextView;
    @BindView(R.id.btn_update)
    Button mUpdateView;
    @BindView(R.id.progress_view_frame)
    LinearLayout mProgressLayout;
    @BindView(R.id.title_toolbar)
    RoboTextView titleToolbar;


    @BindView(R.id.btn_back)
    ImageView backBtn;

    /**
     * The argument key carrying the initial selection. It is written by `newInstance` and read by
     * `loadArguments`.
     */
    private static final String RESPONSE_KEY = "response";

    /**
     * Injected in `onCreate`, which runs before `init()` reads the suggested skills from it.
     */
    @Inject
    SessionPreferences userSession;
    private KeySkillsPresenter presenter;
    /**
     * The single list both adapters read. It is changed in place so both views see every edit.
     * Both add paths keep it at five entries or fewer.
     */
    private ArrayList<String> selectedKeySkills;
    /**
     * Localized display names of the suggestions. Selection is matched by these exact strings, so
     * a chosen suggestion is stored in this localized form.
     */
    private ArrayList<String> suggestedNames;
    private ArrayList<KSCKeySkills> suggestedKeySkills;
    private String currentText;

    /**
     * Set only when the host activity implements the listener interface; otherwise it stays null
     * and successful updates are not forwarded.
     */
    private ProfileEditContract.ProfileFieldListener listener;
    private Unbinder unbinder;

    /**
     * <p> Enables the update button when at least one key skill is selected.</p>
     *
     *
     */
    private void enableUpdateIfSelected() {

        // This only ever enables the button; a list that becomes empty leaves the button's enabled
        // state as it was.
        if (selectedKeySkills.size() > 0) {
            mUpdateView.setEnabled(true);
        }
    }

    /**
     * Replaces the field only when the key exists and its list is non-null. For example,
     * `newInstance(null)` stores the key with a null value, `getStringArrayList` returns null, and
     * the empty list from `init()` is kept.
     */
    private void loadArguments() {
        if (getArguments() != null && getArguments().containsKey(RESPONSE_KEY)) {
            ArrayList<String> selectedKeySkills = getArguments().getStringArrayList(RESPONSE_KEY);
            if (selectedKeySkills != null) {
                this.selectedKeySkills = selectedKeySkills;
            }
        }
    }

    /**
     * Joins the interests with a leading comma before each one, so `["music","chess"]` is posted
     * as `",music,chess"`, and an empty list posts `""`. A null form or a null interest list posts
     * nothing.
     */
    private void postInterestEvent(InterestList form) {
        if (form != null && form.getInterest() != null) {
            HashMap<String, Object> eventParam = new HashMap<>();
            String interest = "";
            for (int i = 0; i < form.getInterest().size(); i++) {
                interest = interest.concat(",").concat(form.getInterest().get(i));
            }
            eventParam.put("interest", interest);
            AnalyticsHelper.postEvent("Interest", eventParam);
        }
    }

    /**
     * <p>initialise the data.</p>
     *
     */
    private void init() {
        backBtn = AppUtils.flipImage(getActivity(), backBtn);
        selectedKeySkills = new ArrayList<>();
        suggestedNames = new ArrayList<>();
        titleToolbar.setText(getResources().getString(R.string.add_key_skill_heading));
        // Order is required: the list must be allocated first, then possibly replaced by the
        // arguments, and only then handed to `setupSelectedAdapter`, which keeps that exact list
        // reference.
        loadArguments();
        loadSuggestedKeySkills();
        setupSelectedAdapter();
        setupSuggestedAdapter();
    }

    private void loadSuggestedKeySkills() {

        suggestedKeySkills = userSession.getSuggestedKeySkills();
        // A null or empty result leaves `suggestedNames` empty, so the suggestion layout shows no
        // tags.
        if (suggestedKeySkills != null && suggestedKeySkills.size() > 0) {
            for (KSCKeySkills keyskill : suggestedKeySkills) {
                suggestedNames.add(keyskill.getName().getLocalizedString(getContext()));
            }
        }
    }

    /**
     * The given list becomes the initial selection. It is not checked against the five-skill limit
     * enforced on later additions.
     */
    public static KSFKeySkillsFragment newInstance(ArrayList<String> suggestion) {
        Bundle args = new Bundle();
        args.putStringArrayList(RESPONSE_KEY, suggestion);
        KSFKeySkillsFragment fragment = new KSFKeySkillsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * <p>Initialises the Suggested Adapter on the Flow Layout </p>
     *
     */
    private void setupSuggestedAdapter() {
        TagAdapter<String> tagAdapter = new TagAdapter<String>(suggestedNames) {
            @Override
            public View getView(FlowLayout parent, int position, String keySkill) {
                final RelativeLayout tagLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.item_tag_text_suggested_hobbies, mSuggestedHobbiesView, false);
                final RoboTextView tagText = (RoboTextView) tagLayout.findViewById(R.id.hobbies);
                tagText.setText(keySkill);
                // Highlights a suggestion already in the selection when its tag is built, for
                // example one passed in through the arguments.
                if (selectedKeySkills != null && selectedKeySkills.contains(keySkill))
                    setSelectOrUnselectTag(tagLayout, tagText, true);

                tagLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (mUpdateView != null)
                            mUpdateView.setVisibility(View.VISIBLE);
                        // Toggles the tapped suggestion. If it is unselected and fewer than five
                        // are chosen, it is added and highlighted. With five already chosen, a
                        // toast is shown instead. A selected suggestion is removed and
                        // unhighlighted, so with five chosen, tapping a selected one leaves four.
                        if (selectedKeySkills != null && !selectedKeySkills.contains(keySkill)) {
                            if (selectedKeySkills.size() < 5) {
                                selectedKeySkills.add(keySkill);
                                setSelectOrUnselectTag(tagLayout, tagText, true);
                            } else {
                                Toast.makeText(getActivity(), getString(R.string.you_can_add_max_5_key_skills), Toast.LENGTH_LONG).show();
                            }
                        } else if (selectedKeySkills != null) {
                            selectedKeySkills.remove(keySkill);
                            setSelectOrUnselectTag(tagLayout, tagText, false);
                        }
                        // Only the top layout is rebuilt; the tapped suggestion's style was
                        // already changed directly above.
                        mTagFlowLayout.getAdapter().notifyDataChanged();
                    }
                });

                return tagLayout;
            }
        };
        mSuggestedHobbiesView.setAdapter(tagAdapter);
    }


    /**
     * <p>Initialises the Main Adapter on the Flow Layout </p>
     *
     */
    private void setupSelectedAdapter() {
        // Built over the same list object that the suggestion taps and `addHobbies` modify.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(selectedKeySkills) {
            @Override
            public View getView(FlowLayout parent, int position, String keySkill) {
                RelativeLayout view = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.item_tag_text, mTagFlowLayout, false);
                RoboTextView tagText = (RoboTextView) view.findViewById(R.id.hobbies);
                ImageView removeIcon = (ImageView) view.findViewById(R.id.remove_hobbies);
                tagText.setText(keySkill);

                removeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mUpdateView != null)
                            mUpdateView.setVisibility(View.VISIBLE);
                        // Removes by the position captured when this tag was built. Rebuilding
                        // both layouts right after each removal keeps the captured positions in
                        // line with the list.
                        selectedKeySkills.remove(position);

                        mTagFlowLayout.getAdapter().notifyDataChanged();
                        // Rebuilding the suggestions clears the highlight of a removed skill that
                        // came from them.
                        mSuggestedHobbiesView.getAdapter().notifyDataChanged();
                    }
                });

                return view;
            }

        };

        mTagFlowLayout.setAdapter(tagAdapter);
    }

    /**
     * <p> adds the entered hobbies to the selected list</p>
     *
     */
    @OnClick(R.id.btn_add)
    public void addHobbies() {
        // Accepts only text that is non-empty after trimming, while fewer than five skills are
        // chosen and the untrimmed text is not already present. For example, input that is only
        // spaces is ignored, and at five skills the input is ignored without any message.
        if (!TextUtils.isEmpty(mHobbiesInterestsTextView.getText().toString().trim()) && selectedKeySkills.size() < 5
                && !selectedKeySkills.contains(mHobbiesInterestsTextView.getText().toString())) {
            selectedKeySkills.add(mHobbiesInterestsTextView.getText().toString());
            // Rebuilding the suggestions highlights one whose name matches the typed text exactly.
            mSuggestedHobbiesView.getAdapter().notifyDataChanged();
            mHobbiesInterestsTextView.setText("");
            mTagFlowLayout.getAdapter().notifyDataChanged();
            enableUpdateIfSelected();
            AppUtils.hideKeyboard(getActivity());
        }

    }

    @OnClick(R.id.btn_back)
    public void backPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * <p>hides the progress bar</p>
     *
     */
    @Override
    public void hideProgress() {
        try {
            // `requireActivity()` throws when the fragment is not attached; the empty catch turns
            // that case into a no-op.
            if (requireActivity() != null) {
                requireActivity().runOnUiThread(() -> {
                    // Returns early only when the fragment is neither added nor visible.
                    if (!isAdded() && !isVisible()) {
                        return;
                    }
                    if (mProgressLayout != null && getActivity() != null && isAdded() && isVisible()) {
                        requireActivity().runOnUiThread(() -> mProgressLayout.setVisibility(View.GONE));

                    }
                });
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created here, after the view exists and before `init()`, so any later
        // update tap finds it set.
        presenter = new KeySkillsPresenter(networkManager, this);
        init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast runs only after the `instanceof` check succeeds.
            if (context instanceof ProfileEditContract.ProfileFieldListener)
                this.listener = (ProfileEditContract.ProfileFieldListener) context;
        } catch (Exception e) {
            Log.d("Exception", "Exception");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so `userSession` is ready for `init()` in `onActivityCreated`.
        if (getActivity() != null) {
            ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_keskills, container, false);
        // The views must be bound before `init()` touches them; the unbinder is kept so
        // `onDestroyView` can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The unbinder is nulled after use because calling `unbind()` a second time throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * <p>Post the result of key skills data updation server to app.</p>
     *
     * @param result result of key skills data updation server to app.
     *
     */
    @Override
    public void onKeySkillsUpdatedSuccess(MetaOnlyWrapper result) {
        // Leaves the screen first, then hands the raw result to the host listener's
        // `onEducationUpdated`.
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity());
            getActivity().onBackPressed();
        }
        if (listener != null)
            this.listener.onEducationUpdated(result);

    }

    @OnClick(R.id.btn_update)
    public void onUpdateClicked() {
        // Sends the whole current selection as the other-skills field; when offline, only an alert
        // is shown and nothing is sent.
        SkillsSet updateHobbies = new SkillsSet();
        updateHobbies.setOtherSkills(selectedKeySkills);
        boolean isOnline = AppUtils.isOnline(getContext());
        if (isOnline) {
            presenter.updateKeySkillsContentData(userSession.getUserId(), userSession.getAccessToken(), updateHobbies);
        } else {
            if (getContext() != null)
                showAlert("", getContext().getResources().getString(R.string.no_network_alert));
        }
    }

    /**
     * <p>Applies the selected or unselected style to a tag.</p>
     */
    public void setSelectOrUnselectTag(RelativeLayout relativeLayout, RoboTextView textView, boolean isSelect) {

        // Called from tag taps and while building suggestion tags; it changes only the text color
        // and background.
        if (isSelect) {
            textView.setTextColor(getResources().getColor(R.color.white_for_day_night));
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.hobbies_tag_background_selected));
        } else {
            textView.setTextColor(getResources().getColor(R.color.tag_text_color));
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.hobbies_tag_background));
        }

    }

    /**
     * <p>shows the server error alert.</p>
     *
     */
    @Override
    public void showError(int code) {
        // The code argument is ignored; every failure shows the same generic server message on the
        // UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (!isAdded() && !isVisible()) {
                    return;
                }
                showAlert("", getResources().getString(R.string.server_error_message));
            });
        }
    }

    /**
     * <p>shows the progress bar.</p>
     *
     */
    @Override
    public void showProgress() {
        // The null check covers calls that arrive after `onDestroyView` has unbound the views.
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * <p>shows the error on the screen and alert.</p>
     *
     * @param errorMessage error text to show on screen and alert.
     *
     */
    @Override
    public void showError(String errorMessage) {
        if (getActivity() != null) {
            // Visibility is checked both here and again inside the posted task, because the
            // fragment may be removed before that task runs; null or empty messages show nothing.
            if (!isAdded() && !isVisible()) {
                return;
            }
            requireActivity().runOnUiThread(() -> {
                if (errorMessage != null &&
                        !errorMessage.isEmpty() &&
                        isAdded() &&
                        isVisible() &&
                        errorMessage != null) {
                    showAlert("",errorMessage);
                }
            });
        }
    }
}
