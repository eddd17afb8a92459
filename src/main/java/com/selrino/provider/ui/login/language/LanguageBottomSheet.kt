/*
 * Bottom sheet listing two fixed entries, with ids "1" and "4", each with a string title and a
 * flag drawable. The entry matching selectedLanguageId is marked as checked. Tapping an entry
 * stores its id locally and asks the presenter to save it. It then signals callback, or the host
 * activity if that implements BottomSheetCallback, and dismisses the sheet. newInstance supplies
 * both the callback and the starting selection; a sheet built any other way starts from
 * currentCountryId().
 */
package com.selrino.provider.ui.login.language

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrino.provider.R
import com.selrino.provider.base.bottomSheet.BaseBottomSheetImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.language.LanguageModel
import com.selrino.provider.databinding.LanguageBottomSheetBinding
import com.selrino.provider.utils.extensions.currentCountryId

class LanguageBottomSheet :
    BaseBottomSheetImpl<LanguageBottomSheetBinding, LanguageContract.View, LanguageContract.Presenter>(),
    LanguageContract.View {
    /**
     * Set only by newInstance. A sheet the system recreates without it reports to its activity.
     */
    private var callback: BottomSheetCallback? = null

    companion object {
        val TAG = "LanguageBottomSheet"
        fun newInstance(
            callback: BottomSheetCallback,
            selectedLanguageId: String?,
        ): LanguageBottomSheet {
            val myFragment = LanguageBottomSheet()
            myFragment.callback = callback
            myFragment.selectedLanguageId = selectedLanguageId
            return myFragment
        }
    }

    /**
     * Initialised from currentCountryId() when the sheet is constructed; newInstance then
     * overwrites it, even with null.
     */
    private var selectedLanguageId: String? = currentCountryId()
    private val languageList: ArrayList<LanguageModel> by lazy { arrayListOf() }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LanguageBottomSheetBinding {
        // Inflates against the container so the layout gets its parameters, but leaves attaching
        // the view to the caller.
        return LanguageBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun onBindView(): LanguageBottomSheetBinding {
        return LanguageBottomSheetBinding.inflate(layoutInflater)
    }

    override fun setUpViews(): LanguageBottomSheetBinding? {
        binding?.apply {
            languageList.add(
                LanguageModel(
                    "1",
                    resources.getString(R.string.txt_saudi_arabia),
                    R.drawable.ic_flag_ksa
                )
            )
            languageList.add(
                LanguageModel(
                    "4",
                    resources.getString(R.string.txt_united_arab_emiratis),
                    R.drawable.ic_flag_uae
                )
            )
            // Selecting a country saves it, notifies the caller and closes the sheet
            rcLanguage.adapter =
                LanguageAdapter(languageList, selectedLanguageId) {
                    // Order matters here: the local selection is set, saveCountryId is called and
                    // the host is notified, all before dismiss closes the sheet.
                    onClickLanguage(it)
                    presenter.saveCountryId(it.id)
                    (callback ?: activity as? BottomSheetCallback)?.onDataReceived()
                    dismiss()
                }
            // The list size is fixed once the adapter is set, so RecyclerView can skip measuring
            // itself again when the items change.
            rcLanguage.setHasFixedSize(true)
        }
        return binding
    }

    private fun onClickLanguage(languageModel: LanguageModel) {
        selectedLanguageId = languageModel.id;
    }

    override fun setOnClickListeners(): LanguageBottomSheetBinding? {
        return binding
    }

    /**
     * Created together with the sheet, using the repository returned by
     * Injection.provideRepository().
     */
    override var presenter: LanguageContract.Presenter =
        LanguagePresenter(Injection.provideRepository())
}
