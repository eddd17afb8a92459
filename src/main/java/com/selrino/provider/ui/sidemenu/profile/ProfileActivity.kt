/*
 * Profile screen that shows the stored user and offers account deletion, driving both through the
 * profile presenter. onCreate asks for the saved user, which comes back through onGetSavedUser to
 * fill the name, email and phone fields. The delete button opens a confirmation dialog whose OK
 * button calls the presenter. The presenter's result arrives in onDeleteAccount, which shows the
 * returned message in an alert.
 */
package com.selrino.provider.ui.sidemenu.profile

import android.os.Bundle
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.deleteAccount.DeleteAccountResponse
import com.selrino.provider.data.model.user.User
import com.selrino.provider.databinding.ActivityProfileBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AlertFragment
import com.selrino.provider.utils.CustomDialog
import com.selrino.provider.utils.extensions.onClick

class ProfileActivity : BaseActivityImpl<ActivityProfileBinding, ProfileContract.View, ProfileContract.Presenter>(), ProfileContract.View {

    /**
     * Built with the repository from Injection when the activity object is created.
     */
    override var presenter: ProfileContract.Presenter = ProfilePresenter(Injection.provideRepository())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.getSavedUser()
    }

    override fun onBindView(): ActivityProfileBinding = ActivityProfileBinding.inflate(layoutInflater)

    override fun setOnClickListeners(): ActivityProfileBinding? {
        return binding?.apply {
            // Deletion is requested only from the dialog's button listener, never directly from
            // this click.
            btnDeleteAccount.onClick {
                CustomDialog.Builder()
                    .withContext(this@ProfileActivity)
                    .withFirstText(getString(R.string.delete_account))
                    .withFirstTextBold(true)
                    .withSecondText(getString(R.string.txt_permenant_delete))
                    .withButtonText(getString(R.string.txt_ok))
                    .withButtonListener {
                        presenter.deleteAccount()
                    }
                    .show()
            }
        }
    }

    override fun setUpViews(): ActivityProfileBinding? {
        return binding?.apply {
            ActivityUtil.setUpToolbar(this@ProfileActivity, R.id.toolbar, getString(R.string.title_profile), true)
        }
    }

    override fun onDeleteAccount(response: DeleteAccountResponse?) {
        // A null response or null message shows an empty alert body instead of failing.
        val message = response?.message ?: ""
        AlertFragment.newInstance(
            "",
            message,
            false,
            false,
            getString(R.string.txt_ok),
            getString(R.string.txt_cancel),
            object : AlertFragment.DialogListener {
                // Both buttons have empty handlers, so the alert only informs.
                override fun onNegativeClickListener() {

                }

                override fun onPositiveClickListener() {
                }

            }).show(this)
    }

    override fun onGetSavedUser(user: User?) {
        // The fields are left untouched when either the binding or the user is null.
        binding?.let { views ->
            user?.let {
                views.edtUserName.setText(it.firstName + " " + it.lastName)
                views.edtUserEmail.setText(it.email)
                views.edtUserNumber.setText(it.phoneNumber)
            }
        }
    }

}
