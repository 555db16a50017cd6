/*
 * A stateless lookup: getFragmentTag switches on the screen number and returns the fully qualified
 * name of a fragment class, or null. Callers use that one string as class name, tag and back stack
 * name. So the number that picks a class also fixes that screen's tag and back stack name, and
 * numbers that share a class share those too.
 */
package com.evbetra.utils;

import com.evbetra.view.fragment.JobDetailFragmentRevamp;
import com.evbetra.view.fragment.KSFAboutComapnyFragment;
import com.evbetra.view.fragment.KSFAboutMeFragment;
import com.evbetra.view.fragment.KSFAcademyDetailFragment;
import com.evbetra.view.fragment.KSFAcademyFilterFragment;
import com.evbetra.view.fragment.KSFAcademyListFragment;
import com.evbetra.view.fragment.KSFAddCurrentSalaryFragment;
import com.evbetra.view.fragment.KSFAddEditWorkHistoryFragment;
import com.evbetra.view.fragment.KSFAddEducationFragment;
import com.evbetra.view.fragment.KSFAddPreferredLocationsFragment;
import com.evbetra.view.fragment.KSFBillingHistoryFragment;
import com.evbetra.view.fragment.KSFBookMarkListFragment;
import com.evbetra.view.fragment.KSFCaptureVideoFragment;
import com.evbetra.view.fragment.KSFChangeLocationFragment;
import com.evbetra.view.fragment.KSFChangeMobileNumberFragment;
import com.evbetra.view.fragment.KSFChangePasswordFragment;
import com.evbetra.view.fragment.KSFContactUsFragment;
import com.evbetra.view.fragment.KSFForgotPasswordFragment;
import com.evbetra.view.fragment.KSFHobbiesIntrestFragment;
import com.evbetra.view.fragment.KSFImageViewerFragment;
import com.evbetra.view.fragment.KSFInfoFragment;
import com.evbetra.view.fragment.KSFJobAlertFragment;
import com.evbetra.view.fragment.KSFJobsFilterFragment;
import com.evbetra.view.fragment.KSFKeySkillsFragment;
import com.evbetra.view.fragment.KSFLoginViewPagerFragment;
import com.evbetra.view.fragment.KSFMapFragment;
import com.evbetra.view.fragment.KSFMyApplicationFragment;
import com.evbetra.view.fragment.KSFPDFFragment;
import com.evbetra.view.fragment.KSFPaymentGatwayFragment;
import com.evbetra.view.fragment.KSFPlayVideoFragment;
import com.evbetra.view.fragment.KSFRecentlyVisitedFragment;
import com.evbetra.view.fragment.KSFRecommendedJobFragment;
import com.evbetra.view.fragment.KSFRegisterationFragment;
import com.evbetra.view.fragment.KSFResetPasswordFragment;
import com.evbetra.view.fragment.KSFSelectionProfileItem;
import com.evbetra.view.fragment.KSFServiceFragment;
import com.evbetra.view.fragment.KSFServiceListFragment;
import com.evbetra.view.fragment.KSFSetUpAccountFragment;
import com.evbetra.view.fragment.KSFUpdateEmailFragment;
import com.evbetra.view.fragment.KSFUserProfileFragmentRevamp;
import com.evbetra.view.fragment.KSFVideoCVFragment;
import com.evbetra.view.fragment.VerifyOtpFragment;

/**
 * Maps the screen numbers passed to setFragment / setCurrentFragment to fragment class names.
 * The name is handed to Fragment.instantiate and also serves as the transaction tag and back stack
 * name. A number that no screen uses gives null.
 */
public class FragmentTags {

    /**
     * The result comes from Class.getName; for example, 4 gives
     * "com.evbetra.view.fragment.KSFMapFragment". Renaming or moving a fragment class changes the
     * string with it. Because Fragment.instantiate builds the screen from this name by reflection,
     * each listed class needs a public no-argument constructor.
     */
    public static String getFragmentTag(int fragmentType) {
        // Numbers 4 to 52 are covered except 5, 15, 20 and 39; those, and anything below 4 or
        // above 52, fall to the default. A new screen needs an unused number: a repeated case
        // label does not compile, but a second label for an existing class does, and it silently
        // shares that class's tag.
        switch (fragmentType) {
            case 4:
                return KSFMapFragment.class.getName();
            case 6:
                return KSFChangePasswordFragment.class.getName();
            case 7:
                return KSFForgotPasswordFragment.class.getName();
            case 8:
                return VerifyOtpFragment.class.getName();
            case 9:
                return KSFRegisterationFragment.class.getName();
            case 10:
                return KSFJobsFilterFragment.class.getName();
            // 11 is opened with only the "from" flag, which the profile screen reads before it
            // fetches the profile itself; 42 also passes the profile it already has.
            case 11:
            // Both numbers give the same string, so a lookup by tag or a back stack pop by name
            // matches the profile screen whichever number opened it; telling the two apart needs
            // the arguments, not the tag.
            case 42:
                return KSFUserProfileFragmentRevamp.class.getName();
            case 12:
                return KSFChangeLocationFragment.class.getName();
            case 13:
                return KSFChangeMobileNumberFragment.class.getName();
            case 14:
                return KSFUpdateEmailFragment.class.getName();
            case 16:
                // Its name is also the back stack name, so popping the back stack to this name
                // returns to the login pager when that entry is on the stack.
                return KSFLoginViewPagerFragment.class.getName();
            case 17:
                return KSFAboutComapnyFragment.class.getName();
            case 18:
                return KSFImageViewerFragment.class.getName();
            case 19:
                return JobDetailFragmentRevamp.class.getName();
            case 21:
                return KSFInfoFragment.class.getName();
            case 22:
                return KSFVideoCVFragment.class.getName();
            case 23:
                return KSFSetUpAccountFragment.class.getName();
            case 24:
                return KSFMyApplicationFragment.class.getName();
            case 25:
                return KSFResetPasswordFragment.class.getName();
            case 26:
                return KSFPlayVideoFragment.class.getName();
            case 27:
                return KSFAddEditWorkHistoryFragment.class.getName();
            case 28:
                return KSFAcademyListFragment.class.getName();
            case 29:
                return KSFAcademyDetailFragment.class.getName();
            case 30:
                return KSFContactUsFragment.class.getName();
            case 31:
                return KSFAcademyFilterFragment.class.getName();
            case 32:
                return KSFCaptureVideoFragment.class.getName();
            // 33 (preferred locations) and 38 (current location) are two modes of one screen.
            case 33:
            // As with 11 and 42, the mode cannot be read from the tag, because both numbers yield
            // one class name; the screen has to learn it from what the caller passes.
            case 38:
                return KSFAddPreferredLocationsFragment.class.getName();
            // 34 (preferred categories) and 37 (known languages) are two modes of one screen.
            case 34:
            // Same sharing as above: one tag for both modes, so two instances open at once cannot
            // be told apart by tag alone.
            case 37:
                return KSFSelectionProfileItem.class.getName();
            case 35:
                return KSFAboutMeFragment.class.getName();
            case 36:
                return KSFHobbiesIntrestFragment.class.getName();
            case 40:
                return KSFAddEducationFragment.class.getName();
            case 41:
                return KSFPDFFragment.class.getName();
            case 43:
                return KSFServiceFragment.class.getName();
            case 44:
                return KSFServiceListFragment.class.getName();
            case 45:
                return KSFPaymentGatwayFragment.class.getName();
            case 46:
                return KSFBillingHistoryFragment.class.getName();
            case 47:
                return KSFKeySkillsFragment.class.getName();
            case 48:
                return KSFAddCurrentSalaryFragment.class.getName();
            case 49:
                return KSFBookMarkListFragment.class.getName();
            case 50:
                return KSFRecentlyVisitedFragment.class.getName();
            case 51:
                return KSFRecommendedJobFragment.class.getName();
            case 52:
                return KSFJobAlertFragment.class.getName();
            default:
                // Callers get null rather than an exception and must test for it before passing
                // the result on as a class name or tag.
                return null;
        }
    }
}
