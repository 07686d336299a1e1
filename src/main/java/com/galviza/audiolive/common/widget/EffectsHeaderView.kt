/*
 * Shows a circular avatar with an optional animated border in svgaBorder, sized from XML
 * attributes or from code. Setting the size resizes the inflated content and makes the border 1.44
 * times the height. It also enlarges the root view's layout params and gives them negative
 * margins, so the border can spread past the avatar. effectsUrl chooses the border: a string that
 * parses as a URL loads and shows svgaBorder and hides the stroke, and anything else hides
 * svgaBorder and restores the stroke width.
 */
package com.galviza.audiolive.common.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.core.AttrIds
import app.support.GlideImageLoader
import com.tencent.qcloud.tuicore.R
import com.galviza.audiolive.common.databinding.EffectsHeaderViewBinding
import java.net.URL
import kotlin.math.ceil

class EffectsHeaderView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0, 0) {
    companion object {
        const val DEFAULT_INT = 0
    }
    /**
     * The binding is inflated without a parent, so binding.root has no layout params until addView
     * in init gives it FrameLayout defaults.
     */
    val binding: EffectsHeaderViewBinding by lazy {
        EffectsHeaderViewBinding.inflate(LayoutInflater.from(context))
    }

    var eHeight = DEFAULT_INT
        set(value) {
            field = value
            setRootViewLp(value)
            binding.root.layoutParams.height = eHeight
            binding.root.layoutParams.width = eWidth
            // The border square is 1.44 times the height, rounded up: an eHeight of 100 gives a
            // 144 by 144 svgaBorder.
            binding.svgaBorder.layoutParams.height = ceil(eHeight * 1.44).toInt()
            binding.svgaBorder.layoutParams.width = ceil(eHeight * 1.44).toInt()
        }
    var eWidth = DEFAULT_INT
        set(value) {
            field = value
            setRootViewLp(value)
            binding.root.layoutParams.height = eHeight
            binding.root.layoutParams.width = eWidth
        }
    /**
     * A null value leaves the avatar's current border color untouched.
     */
    var strokeColor: Int? = null
        set(value) {
            field = value
            value?.let {
                binding.ivHeader.setBorderColor(value)
            }
        }
    var strokeWidth: Float = 0f
        set(value) {
            field = value
            // The width is cut down to whole pixels, so 2.7f becomes 2.
            binding.ivHeader.setBorderWidth(value.toInt())
        }
    var effectsUrl: String? = ""
        set(value) {
            // Setting the same value again returns early, so the animation is not reloaded.
            if (TextUtils.equals(field, value)) {
                return
            }
            field = value
            binding.svgaBorder.setOnLoadedPlay(true)
            var isUrl = true
            // The parse is only a format check: any string java.net.URL cannot parse, such as an
            // empty one, throws and counts as not a URL.
            try {
                val url = URL(value)
            } catch (e: Exception) {
                isUrl = false
            }
            if (isUrl) {
                binding.svgaBorder.loadUrl(value)
                binding.ivHeader.setBorderWidth(0)
            } else {
                binding.ivHeader.setBorderWidth(strokeWidth.toInt())
            }
            binding.svgaBorder.visibility = if (isUrl) View.VISIBLE else View.GONE
        }
    var headerUrl: String? = ""
        set(value) {
            field = value
            // ic_default is shown while the image loads and also when the load fails.
            GlideImageLoader.loadImageWithPlaceholder(context, value, binding.ivHeader, R.drawable.ic_default, R.drawable.ic_default)
        }
    var placeholderResId: Int = 0

    init {
        // This lets the enlarged border draw outside this view's bounds.
        clipChildren = false
        post {
            requestLayout()
        }
        // This must run before the size attributes are applied, because their setters write into
        // binding.root's layout params.
        addView(binding.root)
        if (headerUrl.isNullOrEmpty()) {
            binding.ivHeader.setImageResource(placeholderResId)
        }
        binding.svgaBorder.setClearsAfterDetached(false)

        context.obtainStyledAttributes(
            attr, AttrIds.attrIdsPrimary,
            0, 0
        ).apply {
            try {
                // The stroke values are set before effectsUrl below, so an effect string that is
                // not a URL applies this width.
                strokeColor = getColor(12, Color.TRANSPARENT)
                strokeWidth = getDimension(13, 0f)
            } finally {
                recycle()
            }
        }
        context.obtainStyledAttributes(
            attr, AttrIds.attrIdsQuinary,
            0, 0
        ).apply {
            try {
                eHeight = getLayoutDimension(1, ViewGroup.LayoutParams.WRAP_CONTENT)
                eWidth = getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The template turns a missing attribute into the text "null", which fails the URL
                // check and hides svgaBorder.
                effectsUrl = "${getString(2)}"
                placeholderResId = getInt(3, 0)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Sets the root view's layout params to 1.44 times the given value and pulls the view up and
     * toward the start by 0.22 of it, creating the params when none exist. For 100, that gives 144
     * by 144 with margins of -22.
     */
    private fun setRootViewLp(height:Int) {
        if (rootView.layoutParams != null) {
            rootView.layoutParams.width = ceil(height * 1.44).toInt()
            rootView.layoutParams.height = ceil(height * 1.44).toInt()
            if (rootView.layoutParams is MarginLayoutParams) {
                (rootView.layoutParams as MarginLayoutParams).marginStart = -ceil(height * 0.22).toInt()
                (rootView.layoutParams as MarginLayoutParams).topMargin = -ceil(height * 0.22).toInt()
            } else {
                ViewGroup.MarginLayoutParams(rootView.layoutParams).topMargin = -ceil(height * 0.22).toInt()
                ViewGroup.MarginLayoutParams(rootView.layoutParams).marginStart = -ceil(height * 0.22).toInt()
            }
        } else {
            rootView.layoutParams = ViewGroup.MarginLayoutParams(ceil(height * 1.44).toInt(), ceil(height * 1.44).toInt())
            (rootView.layoutParams as MarginLayoutParams).marginStart = -ceil(height * 0.22).toInt()
            (rootView.layoutParams as MarginLayoutParams).topMargin = -ceil(height * 0.22).toInt()
        }
    }

    val circleImageView: ImageView
        get() = binding.ivHeader

    val overHeaderImage: ImageView
        get() = binding.ivOverHeader

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
