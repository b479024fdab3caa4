/*
 * Binds ticket data to Android views through Data Binding: each public method is a @BindingAdapter
 * that turns one or two attribute values into a drawable, bitmap, size, margin or text size on the
 * target view. Status codes and sentinel strings pick bundled resources, remote URLs are loaded
 * with Picasso, Base64 strings become circular face images, and QR text is drawn by QrCodeEncoder.
 * Thumbnail and ticket images load twice, handing the first bitmap to CropTransformation once the
 * second load succeeds. setFullTicketImage alone keeps shared state: fullTicketTargets tracks the
 * newest off-screen loader per view so that earlier loads and layout callbacks can be cancelled or
 * ignored.
 */
package jp.soltara.tixpluslib.ticket

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.databinding.BindingAdapter

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.database.table.TicketType

import qrcode.QrCodeEncoder

import java.lang.ref.WeakReference
import java.util.WeakHashMap

object BindingAdapters {

    // Latest off-screen Picasso target for each view bound through setFullTicketImg.
    private val fullTicketTargets = WeakHashMap<View, WeakReference<ImageView>>()

    @JvmStatic
    @BindingAdapter("statusImage")
    fun setStatusImage(view: ImageView, status: Int) {
        // Any status other than 0, 1 or 2 leaves the previous image in place because there is no
        // else branch, which matters when a recycled view is rebound.
        when(status) {
            1 -> view.setImageDrawable(getDrawable(view.context, R.drawable.gatepass_selected))
            0 -> view.setImageDrawable(getDrawable(view.context, R.drawable.gatepass_used))
            2 -> view.setImageDrawable(getDrawable(view.context, R.drawable.gatepass_unselect))
        }
    }

    @JvmStatic
    @BindingAdapter("vaccineImage")
    fun setVaccineImage(view: ImageButton, status: Int) {
        when (status) {
            2 -> view.setImageDrawable(getDrawable(view.context, R.drawable.vaccine_green))
            1 -> view.setImageDrawable(getDrawable(view.context, R.drawable.vaccine_yellow))
            0 -> view.setImageDrawable(getDrawable(view.context, R.drawable.vaccine_gray))
            else -> view.setImageDrawable(getDrawable(view.context, R.color.transparent_white_tix))
        }
    }

    @JvmStatic
    @BindingAdapter("vaccineImageEnter")
    fun setVaccineImageEnter(view: ImageButton, status: Int) {
        when (status) {
            2 -> view.setImageDrawable(getDrawable(view.context, R.drawable.vaccine_green_enter))
            1 -> view.setImageDrawable(getDrawable(view.context, R.drawable.vaccine_yellow_enter))
            0 -> view.setImageDrawable(getDrawable(view.context, R.drawable.vaccine_gray_enter))
            else -> view.setImageDrawable(getDrawable(view.context, R.color.transparent_white_tix))
        }
    }

    @JvmStatic
    @BindingAdapter("facePicture")
    fun setFacePicture(view: ImageView, facePic: String?) {
        // Null or empty input clears the face to the transparent color; the literal "default"
        // selects the bundled placeholder; anything else is treated as Base64 image data.
        if(facePic.isNullOrEmpty()) {
            view.setImageDrawable(getDrawable(view.context, R.color.transparent_white_tix))
            return
        }

        if (facePic == "default"){
            view.setImageDrawable(getDrawable(view.context, R.drawable.user_default))
            return
        }

        // Base64.decode throws IllegalArgumentException on malformed input, and this method does
        // not catch it.
        val decodedByteArray = Base64.decode(facePic,Base64.DEFAULT)
        val userImage = BitmapFactory.decodeByteArray(decodedByteArray,0,decodedByteArray.size)

        // isCircular clips the bitmap to a circle whose diameter is the shorter side of the
        // bitmap.
        val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(view.context.resources, userImage)
        roundedBitmapDrawable.isCircular = true
        roundedBitmapDrawable.paint.isAntiAlias = true
        roundedBitmapDrawable.invalidateSelf()

        view.setImageDrawable(roundedBitmapDrawable)
    }

    @JvmStatic
    @BindingAdapter("facePicture2")
    fun setFacePicture2(view: ImageView, facePic: String?) {
        if(facePic.isNullOrEmpty()) {
            view.setImageDrawable(getDrawable(view.context, R.color.transparent_white_tix))
            return
        }

        if (facePic == "default"){
            view.setImageDrawable(getDrawable(view.context, R.drawable.user_default))
            return
        }

        val decodedByteArray = Base64.decode(facePic,Base64.DEFAULT)
        val userImage = BitmapFactory.decodeByteArray(decodedByteArray,0,decodedByteArray.size)

        val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(view.context.resources, userImage)
        roundedBitmapDrawable.isCircular = true
        roundedBitmapDrawable.paint.isAntiAlias = true
        roundedBitmapDrawable.invalidateSelf()

        view.setImageDrawable(roundedBitmapDrawable)
    }

    @JvmStatic
    @BindingAdapter("ticketTypeIcon","isFacePic")
    fun setTicketTypeIcon(view: ImageView, type: Int, isFacePic: Boolean) {
        // The face-picture flag overrides the type for every type except SMART: isFacePic=true
        // with STAMP shows fp_stamp, but with SMART still shows smart_ticket. Unknown types clear
        // the image.
        if (isFacePic && type != TicketType.SMART.value) view.setImageDrawable(getDrawable(view.context, R.drawable.fp_stamp)) else
            when (type) {
                TicketType.STAMP.value -> view.setImageDrawable(getDrawable(view.context, R.drawable.stamp_ticket))
                TicketType.SMART.value -> view.setImageDrawable(getDrawable(view.context, R.drawable.smart_ticket))
                TicketType.QR.value -> view.setImageDrawable(getDrawable(view.context, R.drawable.qr_ticket))
                else -> view.setImageDrawable(null)
            }
    }

    @JvmStatic
    @BindingAdapter("setThumbnailImg","backColor")
    fun setThumbnailImage(view: ImageView, thumbnail: String?, @ColorInt backColor: Int) {
            // Without a thumbnail the view gets the gray logo, the default list tint and inset
            // padding; this padding stays until a later successful load clears it.
            if(thumbnail.isNullOrEmpty()) {
                view.setImageDrawable(getDrawable(view.context, R.drawable.gray_logo))
                view.backgroundTintList = ColorStateList.valueOf(getColor(view.context, R.color.ticket_list_default))
                val padding = view.resources.getDimensionPixelSize(R.dimen.ticket_list_default_thumbnail_padding)
                view.setPadding(padding, padding, padding, padding)
            } else{
                view.backgroundTintList = ColorStateList.valueOf(backColor)
                // fit() waits until the view is measured before decoding, so the image is sized to
                // the view's final bounds.
                Picasso.get()
                    .load(thumbnail)
                    .placeholder(R.drawable.gray_logo)
                    .error(R.drawable.gray_logo)
                    .fit()
                    .centerInside()
                    .into(
                        view,
                        object : Callback.EmptyCallback() {
                            override fun onSuccess() {
                                // The first successful load supplies the source bitmap; if the
                                // result is not a BitmapDrawable the chain stops here and the
                                // centered image remains.
                                if(view.drawable !is BitmapDrawable) return

                                val bitmap = (view.drawable as BitmapDrawable).bitmap
                                view.setPadding(0, 0, 0, 0)

                                // A second request into the same view fires after the first has
                                // drawn; only when it succeeds is the image replaced by the
                                // CropTransformation result built from the first bitmap, the
                                // view's current size and backColor.
                                Picasso.get()
                                    .load(thumbnail)
                                    .fit()
                                    .into(
                                        view,
                                        object : Callback.EmptyCallback() {
                                            override fun onSuccess() {
                                                val bitmap2 = CropTransformation().transform(bitmap, R.drawable.ticket_list_thumbnail_bg, CropTransformation.Companion.ScaleType.FIT_CENTER, view.width, view.height, view.context, backColor)
                                                view.setImageBitmap(bitmap2)
                                            }
                                        })
                        }
                    })
                }
            }


    @JvmStatic
    @BindingAdapter("setTicketImage", "setTicketBackColor")
    fun setTicketImage(view: ImageView, ticketImg: String?, @ColorInt backColor: Int?) {
        // This drawable is used for an empty URL, as the fallback background on load failure, and
        // as the background resource passed to CropTransformation.
        val defaultImage = R.drawable.top_radius_10_black

        if(ticketImg.isNullOrEmpty()) {
            view.setImageDrawable(getDrawable(view.context, defaultImage))
        } else{
            Picasso.get()
                    .load(ticketImg)
                    .fit()
                    .centerInside()
                    .into(
                            view,
                            object : Callback.EmptyCallback() {
                                // Same two-stage load as setThumbnailImage, except that padding is
                                // not touched and backColor may be null when passed to
                                // CropTransformation.
                                override fun onSuccess() {
                                    if(view.drawable !is BitmapDrawable) return

                                    val bitmap = (view.drawable as BitmapDrawable).bitmap

                                    Picasso.get()
                                        .load(ticketImg)
                                        .fit()
                                        .into(
                                            view,
                                            object : Callback.EmptyCallback() {
                                                override fun onSuccess() {
                                                    val bitmap2 = CropTransformation().transform(bitmap, defaultImage, CropTransformation.Companion.ScaleType.FIT_CENTER, view.width, view.height, view.context, backColor)
                                                    view.setImageBitmap(bitmap2)
                                                }
                                            })
                                        }

                                // Only the first request has an error handler; on failure the
                                // default sets the view's background, while the image content
                                // keeps whatever Picasso shows on error.
                                override fun onError(e: Exception) {
                                    super.onError(e)
                                    view.background = getDrawable(view.context, defaultImage)
                                }
                            })
        }

    }

    @JvmStatic
    @BindingAdapter("setFullTicketImg")
    fun setFullTicketImage(view: View, ticketImg: String?) {
        val defaultImage = R.drawable.ticket_default
        val mDrawable = getDrawable(view.context, defaultImage)
        // Rebinding first cancels the request of the previous off-screen target for this view, so
        // a slow earlier load cannot later overwrite the newer image.
        fullTicketTargets.remove(view)?.get()?.let { Picasso.get().cancelRequest(it) }
        // The default background is set before the empty check, so an empty URL both clears any
        // earlier image and ends the method.
        view.background = mDrawable

        if(ticketImg.isNullOrEmpty()) return

        val imageView = ImageView(view.context)
        // Recording the new target makes it the only one whose callbacks may update this view; a
        // later bind replaces the entry.
        fullTicketTargets[view] = WeakReference(imageView)

        // The image is cropped to the view's size, so wait for layout when the size is not known yet.
        if(!view.isLaidOut || view.isLayoutRequested) view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
            override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The listener is removed on its first call, so each bind loads at most once from
                // this path.
                v?.removeOnLayoutChangeListener(this)
                // If another bind has replaced the target since this listener was added, this
                // callback is stale and returns without loading.
                if(fullTicketTargets[view]?.get() !== imageView) return
                val width = view.width
                val height = view.height
                // A known size allows resize(width, height) with centerCrop; for example, a
                // 1080x600 view gets the image scaled to cover 1080x600 and trimmed at the
                // overflowing edges.
                if(width > 0 && height > 0) {
                    // The placeholder lands on the off-screen ImageView, not the view; the view's
                    // background changes only in onSuccess or, on failure, returns to the default.
                    Picasso.get()
                        .load(ticketImg)
                        .resize(width, height)
                        .centerCrop()
                        .placeholder(defaultImage)
                        .into(
                            imageView,
                            object : Callback.EmptyCallback() {
                                override fun onSuccess() {
                                    view.background = imageView.drawable
                                }

                                override fun onError(e: Exception) {
                                    view.background = mDrawable
                                }
                            })
                } else{
                    // With a zero width or height no resize is possible, so the image loads at its
                    // own size; this branch has no error handler, leaving the default background
                    // on failure.
                    Picasso.get()
                        .load(ticketImg)
                        .placeholder(R.drawable.ticket_default)
                        .into(
                            imageView,
                            object : Callback.EmptyCallback() {
                                override fun onSuccess() {
                                    view.background = imageView.drawable
                                }
                            })
                }
            }
        })
        else{
            // The view is already laid out with no pending layout, so its current size is used
            // immediately.
            val width = view.width
            val height = view.height
            if(width > 0 && height > 0) {
                Picasso.get()
                    .load(ticketImg)
                    .resize(width, height)
                    .centerCrop()
                    .placeholder(defaultImage)
                    .into(
                        imageView,
                        object : Callback.EmptyCallback() {
                            override fun onSuccess() {
                                view.background = imageView.drawable
                            }

                            override fun onError(e: Exception) {
                                view.background = mDrawable
                            }
                        })
            } else{
                Picasso.get()
                    .load(ticketImg)
                    .placeholder(R.drawable.ticket_default)
                    .into(
                        imageView,
                        object : Callback.EmptyCallback() {
                            override fun onSuccess() {
                                view.background = imageView.drawable
                            }
                        })
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setTourImage")
    fun setTourImage(view: ImageView, image: String?){
        // Null or empty input shows the transparent color; otherwise Picasso fits the image inside
        // the view's bounds without cropping.
        if (image.isNullOrEmpty()){
            view.setImageDrawable(getDrawable(view.context, R.color.transparent_white_tix))
        }
        else{
            Picasso.get()
                    .load(image)
                    .fit()
                    .centerInside()
                    .into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("setQr")
    fun setQRCodeImage(view: ImageView, value: String?) {
        try {
            // Throwing on empty input routes it to the same fallback as any encoder failure, so
            // both cases end with the transparent color.
            if(value.isNullOrEmpty()) throw Exception()

            val bitmap = QrCodeEncoder.encode(value)
            view.setImageBitmap(bitmap)
        } catch (e: Exception){
            view.setImageDrawable(getDrawable(view.context, R.color.transparent_white_tix))
        }
    }

    @JvmStatic
    @BindingAdapter("setStampImage")
    fun setStampImage(view: ImageView, stamp: String?) {
        // Null leaves the current image untouched, unlike the empty string, which clears it to the
        // transparent color further down.
        if(stamp == null) return
        if(stamp == "default") {
            view.setImageDrawable(getDrawable(view.context, R.drawable.stamp_dfault))
            return
        }
        if(stamp != "") {
            // A failed load falls back to the same default stamp used for the "default" sentinel.
            Picasso.get()
                .load(stamp)
                .error(R.drawable.stamp_dfault)
                .into(view)
        }else view.setImageDrawable(
            getDrawable(
                view.context,
                R.color.transparent_white_tix
            )
        )
    }

    @JvmStatic
    @BindingAdapter("thumbnailHeight")
    fun setThumbnailHeight(view: View, height: Int) {
        // The view must already have layout params; reassigning them makes the view request a new
        // layout so the height takes effect.
        val mParams = view.layoutParams
        mParams.height = height
        view.layoutParams = mParams
    }

    @JvmStatic
    @BindingAdapter("expandingBtn")
    fun setExpandingBtn(view: Button, status: String){
        // Only "up" and "down" change the end drawable; any other string leaves the current arrow.
        // The zeros mean no drawable on the other sides.
        when (status) {
            "up" -> view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
            "down" -> view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0)
        }
    }

    @JvmStatic
    @BindingAdapter("layoutHeight")
    fun setLayoutHeight(view: View, height: Float){
        val layoutParams = view.layoutParams
        // toInt truncates toward zero, so 12.9f becomes 12 pixels; -1f and -2f map to MATCH_PARENT
        // and WRAP_CONTENT.
        layoutParams.height = height.toInt()
        view.setLayoutParams(layoutParams)
    }

    @JvmStatic
    @BindingAdapter("layoutWidth")
    fun setLayoutWidth(view: View, width: Float){
        val layoutParams = view.layoutParams
        layoutParams.width = width.toInt()
        view.setLayoutParams(layoutParams)
    }

    @JvmStatic
    @BindingAdapter("dynamicMaxSizeW")
    fun setLayoutMaxWidth(view: ConstraintLayout, width: Float){
        // maxWidth is honored only when the ConstraintLayout measures itself as wrap_content;
        // toInt truncates the fraction.
        view.maxWidth = width.toInt()
    }

    @JvmStatic
    @BindingAdapter("dynamicMaxSizeH")
    fun setLayoutMaxHeight(view: ConstraintLayout, height: Float){
        view.maxHeight = height.toInt()
    }

    @JvmStatic
    @BindingAdapter("textSize")
    fun bindTextSize(textView: TextView, size: Float){
        // The size is taken as raw pixels, so the user's font scale setting is not applied.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    @JvmStatic
    @BindingAdapter("ticketListWidth")
    fun setTicketListWidth(view: View, width: Int){
        // Unlike setLayoutWidth, this takes an Int, so the width is applied with no rounding.
        val layoutParams = view.layoutParams
        layoutParams.width = width
        view.setLayoutParams(layoutParams)
    }

    @JvmStatic
    @BindingAdapter("sourceDrawable")
    fun setDrawable(view: ImageView, resId: Int?){
        // INVISIBLE keeps the view's space in the layout, so a null resource does not shift its
        // neighbors.
        if (resId == null) {
            view.visibility = View.INVISIBLE
            view.setImageDrawable(null)
        } else {
            view.visibility = View.VISIBLE
            view.setImageDrawable(getDrawable(view.context, resId))
        }

    }

    @JvmStatic
    @BindingAdapter("topMargin")
    fun bindTopMargin(view: View, margin: Float) {
        // The cast requires the parent's layout params to be MarginLayoutParams; other types throw
        // ClassCastException. The same holds for the three margin adapters below.
        val params = (view.layoutParams as ViewGroup.MarginLayoutParams)
        params.topMargin = margin.toInt()
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("bottomMargin")
    fun bindBottomMargin(view: View, margin: Float) {
        val params = (view.layoutParams as ViewGroup.MarginLayoutParams)
        params.bottomMargin = margin.toInt()
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("startMargin")
    fun bindStartMargin(view: View, margin: Float) {
        val params = (view.layoutParams as ViewGroup.MarginLayoutParams)
        // marginStart follows layout direction, so in right-to-left layouts it is the right
        // margin.
        params.marginStart = margin.toInt()
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("endMargin")
    fun bindEndMargin(view: View, margin: Float) {
        val params = (view.layoutParams as ViewGroup.MarginLayoutParams)
        params.marginEnd = margin.toInt()
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("tintColor")
    fun setTintColor(view: ImageView, colorString: String?){
        // The value must be hex without a leading '#', such as "FF5722"; Color.parseColor throws
        // IllegalArgumentException on anything else. Null or empty falls back to the theme's
        // default color.
        val mColor = if(colorString.isNullOrEmpty()) view.context.resources.getColor(R.color.default_color_tix, view.context.theme) else Color.parseColor("#$colorString")
        // The color filter tints only the image content; the white background set below is not
        // affected.
        view.setColorFilter(mColor)

        val mDrawable = GradientDrawable()
        mDrawable.setColor(ColorStateList.valueOf(Color.WHITE))
        // The radius is 27 dp converted to pixels: at density 2.0 it is 54 px, at 3.0 it is 81 px.
        mDrawable.cornerRadius = view.context.resources.displayMetrics.density * 27
        view.background = mDrawable
    }
}
