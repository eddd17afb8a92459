/*
 * Shows the details of one request and lets the user rate it once. onCreate reads the request id
 * from the extras and asks the presenter for the details, which come back through
 * onGetRequestDetails. That method fills the toolbar, images, texts and receipt list, and locks
 * the rating controls if a review already exists. Tapping a rating icon stores its id in
 * rateValue, and Done sends the id, rating and notes to the presenter. The success callback
 * onRateRequest shows a dialog whose OK button locks the controls through preventRating, which
 * reuses setSelectedRate with enabled false.
 */
package com.selrino.provider.ui.requetsdetails

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.ReceiptElement
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.databinding.ActivityRequestDetailsBinding
import com.selrino.provider.notification.DeviceNotificationHelper
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AlertFragment
import com.selrino.provider.utils.LocationUtil
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.disable
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.remove
import com.selrino.provider.utils.extensions.show
import com.selrino.provider.utils.extensions.showText
import com.selrino.provider.utils.toDateFormat

class RequestDetailsActivity :
    BaseActivityImpl<ActivityRequestDetailsBinding, RequestDetailsContract.View, RequestDetailsContract.Presenter>(),
    RequestDetailsContract.View {

    override var presenter: RequestDetailsContract.Presenter = RequestDetailsPresenter(Injection.provideRepository())
    /**
     * Null when the extras or the key are missing; then onCreate requests no details.
     */
    private val requestId by lazy { intent?.extras?.getString("KEY_OBJECT") }
    /**
     * The adapter holds this same list, so onGetRequestDetails clears and refills it in place
     * rather than replacing it.
     */
    private val receiptElementsList by lazy { arrayListOf<ReceiptElement>() }
    /**
     * Stays null until an icon is tapped, so pressing Done with no selection passes null to
     * rateRequest.
     */
    private var rateValue: Int? = null
    /**
     * Turns a rate id back into its icon, both for a stored review's ratingValue and for the value
     * just sent. It is lazy so the binding exists when the map is first built; an unknown or null
     * id looks up null, and no icon gets filled.
     */
    private val mapIcons by lazy {
        mapOf(
            Rates.BAD.id to binding?.ivBadRate,
            Rates.LOW.id to binding?.ivLowRate,
            Rates.MEDIUM.id to binding?.ivMediumRate,
            Rates.GOOD.id to binding?.ivGoodRate,
            Rates.EXCELLENT.id to binding?.ivExcellentRate
        )
    }

    override fun onBackPressed() {
        val fromRequestListScreen = intent?.extras?.getBoolean(
            "FROM_REQUEST_LIST_SCREEN", false
        )
        // Coming from the request list only finishes this screen. Any other entry clears the
        // notification center and opens HomeActivity, finishing the whole affinity.
        if (fromRequestListScreen == true) {
            finish()
        } else {
            DeviceNotificationHelper.clearNotificationCenter()
            ActivityUtil.goToWithFinishAffinity(this@RequestDetailsActivity, HomeActivity::class.java, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestId?.let {
            presenter.getRequestDetails(it)
        }
    }

    override fun onBindView() = ActivityRequestDetailsBinding.inflate(layoutInflater)

    override fun setUpViews() = binding?.apply {
        rcvReceiptElements.adapter = ReceiptElementsAdapter(receiptElementsList)
        rcvReceiptElements.layoutManager = LinearLayoutManager(this@RequestDetailsActivity)
        rcvReceiptElements.setHasFixedSize(true)
    }

    override fun setOnClickListeners() = binding?.apply {
        ivBadRate.onClick { setSelectedRate(ivBadRate, true) }
        ivLowRate.onClick { setSelectedRate(ivLowRate, true) }
        ivMediumRate.onClick { setSelectedRate(ivMediumRate, true) }
        ivGoodRate.onClick { setSelectedRate(ivGoodRate, true) }
        ivExcellentRate.onClick { setSelectedRate(ivExcellentRate, true) }
        // requestId and rateValue may both be null here; they are passed on unchecked.
        btnDone.onClick { presenter.rateRequest(requestId, rateValue, edtNotes.text.toString()) }
    }

    override fun onGetRequestDetails(request: Request?) {
        binding?.apply {
            request?.let {
                ActivityUtil.setUpToolbar(
                    this@RequestDetailsActivity,
                    R.id.toolbar,
                    getString(R.string.title_request_id).plus(request.id),
                    true
                )
                WidgetUtil.loadImage(ivRequestMap, request.tripMapUrl, this@RequestDetailsActivity)
                WidgetUtil.loadImage(ivServiceIcon, request.service?.iconUrl, this@RequestDetailsActivity)
                // With service name "A" and fuelType "B" the label reads "A - B"; a null or blank
                // fuelType shows just "A".
                tvServiceName.text = if (request.service?.fuelType.isNullOrBlank()) {
                    request.service?.name
                } else {
                    buildString {
                        append(request.service?.name)
                        append(" - ${request.service?.fuelType}")
                    }
                }
                tvRequestStatus.text = request.localizedStatus
                tvRequestDate.text = request.createdAt?.toDateFormat()
                tvPickUpLocation.text =
                    LocationUtil.getLocationName(request.pickUpLocation?.latitude, request.pickUpLocation?.longitude)
                val dropOffLocation =
                    LocationUtil.getLocationName(request.dropOffLocation?.latitude, request.dropOffLocation?.longitude)
                // The destination row is only shown here when a name resolves, and nothing in this
                // class hides it again.
                if (dropOffLocation.isNotBlank()) {
                    layDestinationLineContainer.show()
                    tvDestinationLocation.showText(dropOffLocation)
                }
                // A null receipt or element list leaves the current rows untouched.
                request.receipt?.elements?.let { elements ->
                    receiptElementsList.clear()
                    receiptElementsList.addAll(elements)
                    rcvReceiptElements.adapter?.notifyDataSetChanged()
                }
                // An existing review puts the screen straight into its read-only state, filling
                // its icon and showing its notes.
                request.providerReview?.let { review ->
                    preventRating(review.notes, mapIcons[review.ratingValue])
                }
                // The root view is only shown once a non-null request has been bound.
                llRootView.show()
            }
        }
    }

    override fun onRateRequest() {
        AlertFragment.newOneButtonDialog(
            "",
            getString(R.string.msg_rate_sent_successfully),
            false,
            getString(R.string.txt_ok),
            object : AlertFragment.DialogListener {
                override fun onPositiveClickListener() {
                    // Passing null notes keeps whatever the user typed in the disabled field.
                    preventRating(null, mapIcons[rateValue])
                }

                override fun onNegativeClickListener() {

                }
            }
        ).show(this)
    }

    /**
     * Resets all five icons to the empty drawable with silver text, then fills the matching icon,
     * makes its text black and records its id. Example: tapping ivGoodRate leaves four icons empty
     * and sets rateValue to Rates.GOOD.id. An icon that matches none of the five, such as null,
     * leaves all of them empty and rateValue unchanged. isEnabled applies to all five icons.
     */
    private fun setSelectedRate(iv: AppCompatImageView?, isEnabled: Boolean) = binding?.apply {
        setImageAndTextColor(ivBadRate, R.drawable.ic_bad_empty, isEnabled, tvBadRate, R.color.silver)
        setImageAndTextColor(ivLowRate, R.drawable.ic_low_empty, isEnabled, tvLowRate, R.color.silver)
        setImageAndTextColor(ivMediumRate, R.drawable.ic_medium_empty, isEnabled, tvMediumRate, R.color.silver)
        setImageAndTextColor(ivGoodRate, R.drawable.ic_good_empty, isEnabled, tvGoodRate, R.color.silver)
        setImageAndTextColor(ivExcellentRate, R.drawable.ic_excellent_empty, isEnabled, tvExcellentRate, R.color.silver)
        when (iv) {
            ivBadRate -> {
                setImageAndTextColor(ivBadRate, R.drawable.ic_bad_fill, isEnabled, tvBadRate, R.color.black)
                rateValue = Rates.BAD.id
            }

            ivLowRate -> {
                setImageAndTextColor(ivLowRate, R.drawable.ic_low_fill, isEnabled, tvLowRate, R.color.black)
                rateValue = Rates.LOW.id
            }

            ivMediumRate -> {
                setImageAndTextColor(ivMediumRate, R.drawable.ic_medium_fill, isEnabled, tvMediumRate, R.color.black)
                rateValue = Rates.MEDIUM.id
            }

            ivGoodRate -> {
                setImageAndTextColor(ivGoodRate, R.drawable.ic_good_fill, isEnabled, tvGoodRate, R.color.black)
                rateValue = Rates.GOOD.id
            }

            ivExcellentRate -> {
                setImageAndTextColor(ivExcellentRate, R.drawable.ic_excellent_fill, isEnabled, tvExcellentRate, R.color.black)
                rateValue = Rates.EXCELLENT.id
            }
        }
    }

    private fun setImageAndTextColor(
        imageView: AppCompatImageView, iconRes: Int, isEnabled: Boolean,
        textView: AppCompatTextView, textColorRes: Int
    ) {
        imageView.setImageResource(iconRes)
        imageView.isEnabled = isEnabled
        textView.setTextColor(ContextCompat.getColor(this@RequestDetailsActivity, textColorRes))
    }

    /**
     * Locks rating for good: every icon is disabled, Done is removed and the notes field is
     * disabled. The text replaces the notes only when it is non-empty.
     */
    private fun preventRating(text: String?, ivIcon: AppCompatImageView?) = binding?.apply {
        setSelectedRate(ivIcon, false)
        btnDone.remove()
        edtNotes.disable()
        if (!text.isNullOrEmpty()) edtNotes.setText(text)
    }

    /**
     * Every menu item, the toolbar's home button included, is treated as back and reported as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }
}
