package unnamed

import androidx.annotation.DrawableRes
import st.babyli.babylist.R

/**
 * The picture a one-step notice shows beside its text, chosen by the notice's icon type (`value`,
 * the API's icon_type); an icon type not listed here shows no picture.
 */
enum class NoticeImage(val value: String, @DrawableRes val resourceId: Int) {
    BlDiscount("blDiscount", R.drawable.ic_discount_status),
    HelloBabyBox("hbb", R.drawable.ic_hello_baby_box_status),
    Checklist("checklist", R.drawable.ic_checklist),
    PartnerAdd("partnerAdd", R.drawable.ic_partner_name),
    SurpriseGift("surpriseGift", R.drawable.surprise_gift),
}
