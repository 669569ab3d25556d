/*
 * Data-binding adapters and small view helpers. Two adapters load images through Glide with the
 * same sizing, caching, decode-format and cross-fade settings; the rounded variant adds
 * center-crop and 8dp corners. Two adapters build styled text that colors a price with
 * color_FF9B1A, and one of them also swaps a placeholder word for an icon. The remaining vararg
 * helpers apply one setting to every passed view.
 */
package com.midatix.cleaner.weight

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.midatix.cleaner.R

import com.bumptech.glide.load.resource.gif.GifOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

object ViewUtils {

    /**
     * With requireAll = false, the adapter fires when any subset of these attributes is set in a
     * layout.
     */
    @JvmStatic
    @BindingAdapter(
        *["imageUrl", "placeholder", "error", "fallback", "loadWidth", "loadHeight", "cacheEnable"],
        requireAll = false
    )
    fun setImageUrl(
        view: ImageView,
        imageUrl: Any? = null,
        placeholder: Drawable? = null,
        error: Drawable? = null,
        fallback: Drawable? = null,
        loadWidth: Int? = -1,
        loadHeight: Int? = -1,
        cacheEnable: Boolean? = true
    ) {
        // A positive loadWidth wins; otherwise the view's current width is used, which is 0 before
        // layout. For example, -1 with a 300px view gives 300.
        val width = loadWidth?.takeIf { it > 0 } ?: view.width
        val height = loadHeight?.takeIf { it > 0 } ?: view.height
        // A null cacheEnable is treated like false and disables disk caching.
        val strategy = if (cacheEnable == true) {
            DiskCacheStrategy.AUTOMATIC
        } else {
            DiskCacheStrategy.NONE
        }
        // The thumbnail loads a third-size preview first, and sizeMultiplier halves the target
        // size, so a 300x300 override decodes at about 150x150.
        Glide.with(view.context)
            .asDrawable()
            .load(imageUrl)
            .placeholder(placeholder)
            .error(error)
            .fallback(fallback)
            .thumbnail(0.33f)
            .override(width, height)
            .skipMemoryCache(false)
            .sizeMultiplier(0.5f)
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            .set(BitmapEncoder.COMPRESSION_QUALITY, 80)
            .diskCacheStrategy(strategy)
            .transition(DrawableTransitionOptions.withCrossFade(
                DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build()
            ))
            .into(view)
    }

    @JvmStatic
    @BindingAdapter(
            *["imageRoundUrl", "placeholder", "error", "fallback", "loadWidth", "loadHeight", "cacheEnable"],
            requireAll = false
    )
    /**
     * Uses the same sizing and caching rules as setImageUrl, then applies center-crop and an 8dp
     * rounded-corner transformation on all four corners.
     */
    fun setRoundImageUrl(
            view: ImageView,
            imageUrl: Any? = null,
            placeholder: Drawable? = null,
            error: Drawable? = null,
            fallback: Drawable? = null,
            loadWidth: Int? = -1,
            loadHeight: Int? = -1,
            cacheEnable: Boolean? = true
    ) {
        val width = loadWidth?.takeIf { it > 0 } ?: view.width
        val height = loadHeight?.takeIf { it > 0 } ?: view.height
        val strategy = if (cacheEnable == true) {
            DiskCacheStrategy.AUTOMATIC
        } else {
            DiskCacheStrategy.NONE
        }
        Glide.with(view.context)
                .asDrawable()
                .load(imageUrl)
                .placeholder(placeholder)
                .error(error)
                .fallback(fallback)
                .thumbnail(0.33f)
                .override(width, height)
                .skipMemoryCache(false)
                .sizeMultiplier(0.5f)
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .set(BitmapEncoder.COMPRESSION_QUALITY, 80)
                .diskCacheStrategy(strategy)
                .transition(DrawableTransitionOptions.withCrossFade(
                    DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build()
                ))
                .apply((RequestOptions().transform(CenterCrop())
                        .transform(RoundedCornersTransformation(SizeUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.ALL))))
                .into(view)
    }

    //"Consume xxx gold coins"
    @JvmStatic
    @BindingAdapter("spannableText")
    fun spannableText(view: TextView, price: String) {
        // Builds "Consume <price> gold coins" and colors only the price. For example, "50" gets
        // the span over indices 8 to 10.
        val spannableStringBuilder = SpannableStringBuilder("")
        spannableStringBuilder.append("Consume ")
        spannableStringBuilder.append(price)
        spannableStringBuilder.append(" gold coins")
        // indexOf returns the first occurrence, which here is the appended price because the fixed
        // prefix holds no digits.
        val indexStart = spannableStringBuilder.indexOf(price)
        val indexEnd = indexStart + price.length
        // EXCLUSIVE_INCLUSIVE means text later inserted right after the price takes the color too.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(view.context,R.color.color_FF9B1A)),
            indexStart,
            indexEnd,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        view.text = spannableStringBuilder
    }

    @JvmStatic
    @BindingAdapter("taskText")
    fun taskText(textView: TextView, price: String) {
        // Builds the earn string, then "image ", the price, a space and the every_time string.
        val spannableStringBuilder = SpannableStringBuilder("")
        spannableStringBuilder.append(
            textView.context.getString(R.string.earn)
        )

        // "image" is a placeholder word that is covered below by the icon span, so it never shows
        // as text.
        spannableStringBuilder.append("image ")
        spannableStringBuilder.append(price)
        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(
            textView.context.getString(R.string.every_time)
        )
        // The color goes on the first match of price in the whole text, including the earn string
        // that precedes it.
        val indexStart = spannableStringBuilder.indexOf(price)
        val indexEnd = indexStart + price.length
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(textView.context,R.color.color_FF9B1A)),
            indexStart,
            indexEnd,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val drawable = ContextCompat.getDrawable(textView.context, R.drawable.ic_integral)
        drawable?.let {
            // An image span draws using the drawable's bounds, so the icon is fixed at a 12dp
            // square before the span is attached.
            it.setBounds(0, 0, SizeUtils.dp2px(12f), SizeUtils.dp2px(12f))
            val span =
                CenterAlignImageSpan(it)
            spannableStringBuilder.setSpan(
                span,
                spannableStringBuilder.indexOf("image"),
                spannableStringBuilder.indexOf("image") + "image".length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        textView.text = spannableStringBuilder
    }

    /**
     * Sets the same enabled state on every passed view, and does nothing when none are given.
     */
    fun setIsEnable(enable: Boolean,vararg view: View) {
        view.forEach { view ->
            view.isEnabled = enable
        }
    }

    /**
     * The visibility argument is applied as given to each view, for example View.GONE.
     */
    fun setIsVisibility(visibility: Int, vararg view: View) {
        view.forEach { view ->
            view.visibility = visibility
        }
    }

    /**
     * One listener instance is shared by all the passed views.
     */
    fun setOnClickListeners(listener: View.OnClickListener, vararg view: View) {
        view.forEach { view ->
            view.setOnClickListener(listener)
        }
    }

    /**
     * Each view's current hint is used as a format string. A hint of "Enter %s" with "name"
     * becomes "Enter name", and because the placeholder is then gone, calling this again leaves
     * the hint unchanged.
     */
    fun setTextHint(replaceText: String, vararg view: TextView) {
        view.forEach { view ->
            view.hint = String.format(view.hint.toString(), replaceText)
        }
    }
}
