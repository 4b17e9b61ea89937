/*
 * Shows one follow-up contact entry as a key label beside a value label.
 */
package io.channel.plugin.android.feature.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.databinding.ChViewFollowUpContactItemBinding

import io.channel.plugin.android.base.view.BaseView

internal class ChFollowUpContactItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : BaseView<ChViewFollowUpContactItemBinding>(context, attrs, defStyleAttrs) {
    /**
     * Inflating with this view as parent and attachToRoot set to true places the layout's labels
     * directly inside this view.
     */
    override fun initBinding(): ChViewFollowUpContactItemBinding =
        ChViewFollowUpContactItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each setter stores the new string and then copies it into its label, so assigning null also
     * clears the shown text.
     */
    var key: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryKey.text = value
        }

    var value: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryValue.text = value
        }
}
