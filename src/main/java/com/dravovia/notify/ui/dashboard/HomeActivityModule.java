/*
 * Declares seventeen fragment types as abstract Dagger module methods, each marked @FragmentScope.
 * Each method name matches the suffix of a HomeActivityModule_ class in this package. That class
 * binds a subcomponent builder for the fragment into the AndroidInjector.Factory map, under the
 * fragment's class key.
 */
package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.chatkit.messages.PDFDocDetailFragment;
import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.conversation.ChatFragment;
import com.dravovia.notify.ui.dashboard.group.GroupMemberFragment;
import com.dravovia.notify.ui.dashboard.group.GroupSettingFragment;
import com.dravovia.notify.ui.dashboard.homepage.AboutFragment;
import com.dravovia.notify.ui.dashboard.homepage.AlertsFragment;
import com.dravovia.notify.ui.dashboard.homepage.CoworkersFragment;
import com.dravovia.notify.ui.dashboard.homepage.HomeFragment;
import com.dravovia.notify.ui.dashboard.homepage.LocationWebFragment;
import com.dravovia.notify.ui.dashboard.homepage.PrivacyPolicyFragment;
import com.dravovia.notify.ui.dashboard.homepage.ProfileFragment;
import com.dravovia.notify.ui.dashboard.homepage.ZoneFragment;
import com.dravovia.notify.ui.dashboard.patient.PatientDocDetailFragment;
import com.dravovia.notify.ui.group.AssignNewAdminFragment;
import com.dravovia.notify.ui.group.ChangeGroupNameFragment;
import com.dravovia.notify.ui.group.InviteMemberFragment;
import com.dravovia.notify.ui.group.RemoveMemberFragment;

import dagger.Module;

/**
 * The class is abstract and its methods have no bodies, so nothing here constructs a fragment.
 */
@Module
public abstract class HomeActivityModule {

    @FragmentScope
    abstract ZoneFragment zoneFragment();

    @FragmentScope
    abstract HomeFragment homeFragment();

    /**
     * The name myFragment differs from its return type. Its matching class is
     * HomeActivityModule_MyFragment, whose map key is ProfileFragment.class.
     */
    @FragmentScope
    abstract ProfileFragment myFragment();

    @FragmentScope
    abstract AboutFragment aboutFragment();

    @FragmentScope
    abstract PrivacyPolicyFragment privacyPolicyFragment();

    /**
     * Returns AlertsFragment, and HomeActivityModule_ImportFragment keys its subcomponent by
     * AlertsFragment.class. Map lookups go by type, not by this method name.
     */
    @FragmentScope
    abstract AlertsFragment importFragment();

    @FragmentScope
    abstract CoworkersFragment coworkersFragment();

    @FragmentScope
    abstract GroupSettingFragment groupSettingFragment();

    @FragmentScope
    abstract GroupMemberFragment groupMemberFragment();

    @FragmentScope
    abstract LocationWebFragment locationWebFragment();

    @FragmentScope
    abstract ChatFragment chatFragment();

    @FragmentScope
    abstract PatientDocDetailFragment patientDocDetailFragment();

    @FragmentScope
    abstract InviteMemberFragment inviteMemberFragment();

    @FragmentScope
    abstract RemoveMemberFragment removeMemberFragment();

    @FragmentScope
    abstract ChangeGroupNameFragment changeGroupNameFragment();

    @FragmentScope
    abstract AssignNewAdminFragment assignNewAdminFragment();

    /**
     * Pairs with HomeActivityModule_PdfDocDetailFragment, keyed by PDFDocDetailFragment.class,
     * which comes from the chatkit messages package rather than ui.
     */
    @FragmentScope
    abstract PDFDocDetailFragment pdfDocDetailFragment();
}
