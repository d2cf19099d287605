/*
 * Inflates the invite layout through data binding and fills its single text view with the stored
 * user_id, reading the value once each time the view is created.
 */
package app.reward.bonus.com.myapplication;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.reward.bonus.com.myapplication.databinding.FragmentInviteBinding;
import app.reward.bonus.com.myapplication.util.StoreUserData;

/**
 * Invite tab: shows the user's referral code, the stored user_id that Home's invite texts carry.
 */
public class InviteFragment extends Fragment {
    FragmentInviteBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite, container, false);
        // getActivity() is non-null while onCreateView runs, and the text is not refreshed if
        // user_id changes while this view lives.
        binding.referralCode.setText(new StoreUserData(getActivity()).getString("user_id"));
        return binding.getRoot();
    }
}
