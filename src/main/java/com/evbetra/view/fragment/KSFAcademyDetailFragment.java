/*
 * Shows one academy article: its title, an image or a video thumbnail, the HTML content and the
 * publish date. When the arguments carry an article_id, populateDetails asks an
 * ArticleDetailPresenter to fetch the article, and onArticleDetail later fills the views from the
 * response. Without an article_id, the views are filled at once from the academy data cached in
 * SessionPreferences. Either way the item ends up in academyData, which onPlayClicked reads to
 * launch the video player. onCreate must run first, because it injects the session and creates the
 * FirebaseAnalytics instance that both paths use.
 */
package com.evbetra.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbetra.KSCApplication;
import com.evbetra.contract.ArticleDetailContract;
import com.evbetra.i12wrkphone.R;
import com.evbetra.model.KSCAcademyItem;
import com.evbetra.model.KSCGetAcademyResponse;
import com.evbetra.presenter.ArticleDetailPresenter;
import com.evbetra.utils.AppUtils;
import com.evbetra.utils.SessionPreferences;
import com.evbetra.view.activity.KSCVideoPlayerActivity;
import com.evbetra.view.widgets.RoboTextView;

import javax.inject.Inject;

public class KSFAcademyDetailFragment extends BaseFragment implements ArticleDetailContract.ArticleDetailView {
    /**
     * Keys under which newInstance stores its two strings; populateDetails reads only the separate
     * article_id key.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstArg;
    private String secondArg;

    private Unbinder unbinder;

    private FragmentInteractionListener listener;
    /**
     * Holds the item on screen, whichever path supplied it. It is null until one path has run, and
     * a play tap then does nothing.
     */
    private KSCGetAcademyResponse.KSCAcademyData academyData;

    @Inject
    SessionPreferences userSession;

    /**
     * Set only when the arguments hold an article_id.
     */
    String articleId;

    private ArticleDetailPresenter articleDetailPresenter;

    /**
     * Created in onCreate; both fill paths use it to record the screen name.
     */
    private FirebaseAnalytics analytics;

    @BindView(R.id.back_img_vw)
    ImageView backImgVw;
    @BindView(R.id.content_img_vw)
    ImageView contentImgVw;
    @BindView(R.id.content_txt_vw)
    RoboTextView contentTxtVw;
    @BindView(R.id.date_txt_vw)
    RoboTextView dateTxtVw;
    @BindView(R.id.play_layout)
    FrameLayout playLayout;
    @BindView(R.id.play_video_img_vw)
    ImageView playVideoImgVw;
    @BindView(R.id.progress_view_frame)
    LinearLayout progressFrame;
    @BindView(R.id.title_txt_vw)
    RoboTextView titleTxtVw;

    public KSFAcademyDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment KSFAcademyDetailFragment.
     */
    public static KSFAcademyDetailFragment newInstance(String param1, String param2) {
        // No article id is set here, so populateDetails shows the cached academy data, as for a
        // fragment created without arguments.
        KSFAcademyDetailFragment fragment = new KSFAcademyDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideProgress() {
        // Returns early when detached. The posted runnable hides the frame only while the fragment
        // is added and visible and progressFrame is still bound.
        if (getActivity() == null) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            if (!isAdded() && !isVisible())
                return;
            if (progressFrame != null) {
                if (getActivity() != null && isAdded() && isVisible()) {
                    requireActivity().runOnUiThread(() -> progressFrame.setVisibility(View.GONE));
                }
            }
        });
    }

    /**
     * Errors reported by resource id are not shown on this screen.
     */
    @Override
    public void showError(int messageId) {
        // do nothing
    }

    @Override
    public void showError(String errorMessage) {
        // The lifecycle checks run both before posting and inside the runnable, where a null or
        // empty message shows nothing.
        if (getActivity() != null) {
            if (!isAdded() && !isVisible())
                return;
            requireActivity().runOnUiThread(() -> {
                if (errorMessage != null && !errorMessage.isEmpty() && isAdded() && isVisible()) {
                    if (errorMessage != null) {
                        showAlert("", errorMessage);
                    }
                }
            });
        }
    }


    @Override
    public void showProgress() {
        // Has no lifecycle guard and needs the view to still be bound.
        progressFrame.setVisibility(View.VISIBLE); // show progress bar
    }

    // Loads the article by id when the arguments give one, otherwise shows the cached academy data
    private void populateDetails() {
        // The presenter exists only on this branch. Its answer arrives later through
        // onArticleDetail, not here.
        if (getArguments() != null && getArguments().getString("article_id") != null) {
            articleId = getArguments().getString("article_id");
            articleDetailPresenter = new ArticleDetailPresenter(networkManager, this);
            articleDetailPresenter.getArticleDetail(articleId, userSession.getAccessToken());
        } else {
            analytics.setCurrentScreen(getActivity(), "Article Details Screen", null);
            academyData = userSession.getAcademyData();

            // A null urlType leaves the image and the play icon as the layout defines them.
            if (academyData.getUrlType() != null) {
                // With urlType "image" the full url is loaded and the play icon hidden. Any other
                // type, for example "video", loads thumbnailUrl and shows the icon.
                Glide.with(getContext()).load(academyData.getUrlType().equals("image") ? academyData.getUrl() : academyData.getThumbnailUrl()).into(contentImgVw);
                playVideoImgVw.setVisibility(academyData.getUrlType().equals("image") ? View.GONE : View.VISIBLE);
            }
            titleTxtVw.setText(academyData.getTitle());

            // flipImage runs once now and again from a Handler post, which runs after the current
            // main-thread work has finished.
            backImgVw = AppUtils.flipImage(getContext(), backImgVw);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    backImgVw = AppUtils.flipImage(getActivity(), backImgVw);
                }
            });

            if (academyData.getContent() != null) {
                // Html.fromHtml with a mode flag exists from API 24 (N); older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentTxtVw.setText(Html.fromHtml(academyData.getContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    contentTxtVw.setText(Html.fromHtml(academyData.getContent()));
                }
            }

            // The publish date is handed to AppUtils to be formatted as day, month and year.
            dateTxtVw.setText(AppUtils.formatDateInddMMyyyy(academyData.getPublishDate()));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @OnClick(R.id.back_img_vw)
    public void onBackClicked() {
        getActivity().onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((KSCApplication) getActivity().getApplicationContext()).getRSAppComponent().inject(this); // dagger injection

        /* Obtain the FirebaseAnalytics instance. */
        analytics = FirebaseAnalytics.getInstance(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_academy_detail_layout, container, false);
        // The views must be bound before populateDetails writes to them.
        unbinder = ButterKnife.bind(this, view);
        populateDetails();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.play_layout)
    public void onPlayClicked() {

        // Starts the player only when urlType is exactly "video", and adds the videoUrl extra only
        // for a non-null url. A type other than "image" or "video" shows the play icon but starts
        // nothing here.
        if (academyData != null && academyData.getUrlType() != null && academyData.getUrlType().equals("video")) {
            Intent videoIntent = new Intent(getActivity(), KSCVideoPlayerActivity.class);
            if (academyData != null && academyData.getUrl() != null) {
                videoIntent.putExtra("videoUrl", academyData.getUrl());
            }
            startActivity(videoIntent);
        }
    }

    /**
     * Callback a host may implement to receive a Uri; the listener field has this type and is
     * cleared in onDetach.
     */
    public interface FragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onArticleDetail(KSCAcademyItem response) {
        analytics.setCurrentScreen(getActivity(), "Article Details Screen", null);
        // Replaces academyData with the fetched item, so a later play tap uses the fetched url.
        academyData = response.getData();

        if (academyData.getUrlType() != null) {
            Glide.with(getContext()).load(academyData.getUrlType().equals("image") ? academyData.getUrl() : academyData.getThumbnailUrl()).into(contentImgVw);
            playVideoImgVw.setVisibility(academyData.getUrlType().equals("image") ? View.GONE : View.VISIBLE);
        }
        titleTxtVw.setText(academyData.getTitle());

        backImgVw = AppUtils.flipImage(getContext(), backImgVw);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                backImgVw = AppUtils.flipImage(getActivity(), backImgVw);
            }
        });

        if (academyData.getContent() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentTxtVw.setText(Html.fromHtml(academyData.getContent(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                contentTxtVw.setText(Html.fromHtml(academyData.getContent()));
            }
        }

        dateTxtVw.setText(AppUtils.formatDateInddMMyyyy(academyData.getPublishDate()));

    }
}
